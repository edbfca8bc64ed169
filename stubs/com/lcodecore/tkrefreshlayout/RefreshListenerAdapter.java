// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }
}
