// Stand-in for TwinklingRefreshLayout (lcodecore), which no served package provides: a pull up
// (startLoadMore) runs the listener once until the screen finishes it.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    protected boolean enableLoadmore = true;
    protected boolean enableRefresh = true;
    /**
     * Kept only; this stub has no over-scroll bounce, unlike the real layout.
     */
    protected boolean enableOverScroll = true;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    private RefreshListenerAdapter listener;
    private boolean loadingMore;

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    /** The user's pull up at the end of the list. */
    public void startLoadMore() {
        if (enableLoadmore && listener != null && !loadingMore) {
            loadingMore = true;
            listener.onLoadMore(this);
        }
    }

    /** The page asked for has arrived (or failed). */
    public void finishLoadmore() {
        loadingMore = false;
    }

    // The pull down that reloads the home tab
    private boolean refreshing;

    /** The user's pull down at the top of the list. */
    public void startRefresh() {
        if (enableRefresh && listener != null && !refreshing) {
            refreshing = true;
            listener.onRefresh(this);
        }
    }

    /** The reloaded first page has arrived (or failed). */
    public void finishRefreshing() {
        refreshing = false;
    }
}
