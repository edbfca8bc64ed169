// Stand-in for SmartRefreshLayout 1.x (scwang), which no served package provides: a pull down
// (autoRefresh) or up (autoLoadMore) runs its listener once until the screen finishes it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.t.a.b.a.j_2;
import e.t.a.b.e.b;
import e.t.a.b.e.d_2;

public class SmartRefreshLayout extends FrameLayout implements j_2 {
    private d_2 refreshListener;
    private b loadMoreListener;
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

    /** setOnRefreshListener */
    public SmartRefreshLayout J(d_2 listener) {
        refreshListener = listener;
        return this;
    }

    /** setOnLoadMoreListener */
    public SmartRefreshLayout I(b listener) {
        loadMoreListener = listener;
        return this;
    }

    /** setEnableOverScrollDrag */
    public SmartRefreshLayout F(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    /** setEnablePureScrollMode */
    public SmartRefreshLayout G(boolean enabled) {
        enablePureScrollMode = enabled;
        return this;
    }

    /** setEnableRefresh */
    public SmartRefreshLayout g(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    /** setEnableLoadMore */
    public SmartRefreshLayout E(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** finishRefresh */
    public SmartRefreshLayout p() {
        refreshing = false;
        return this;
    }

    /** finishLoadMore */
    public SmartRefreshLayout u() {
        loadingMore = false;
        return this;
    }

    /** The user's pull down. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshListener == null || refreshing) return false;
        refreshing = true;
        refreshListener.c(this);
        return true;
    }

    /** The user's pull up at the end of the list. */
    public boolean autoLoadMore() {
        if (!enableLoadMore || loadMoreListener == null || loadingMore) return false;
        loadingMore = true;
        loadMoreListener.a(this);
        return true;
    }
}
