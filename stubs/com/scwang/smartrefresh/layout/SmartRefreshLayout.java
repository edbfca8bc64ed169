// Stand-in for SmartRefreshLayout 1.x (scwang), which no served package provides: a pull down
// (autoRefresh) or up (autoLoadMore) runs its listener once until the screen finishes it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableOverScrollDrag;
    private boolean enablePureScrollMode;
    private boolean refreshing;
    private boolean loadingMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    public SmartRefreshLayout setEnablePureScrollMode(boolean enabled) {
        enablePureScrollMode = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        loadingMore = false;
        return this;
    }

    /** The user's pull down. */
    public boolean autoRefresh() {
        // In this stub the listener runs at once and no header animates, while the library
        // animates the header open first; the over-scroll and pure-scroll flags are only stored,
        // though the library's pure-scroll mode turns refresh off.
        if (!enableRefresh || refreshListener == null || refreshing) return false;
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    /** The user's pull up at the end of the list. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || loadMoreListener == null || loadingMore) return false;
        loadingMore = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }
}
