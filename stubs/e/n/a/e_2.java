// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (obfuscated e.n.a.e_2).
package e.n.a;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public abstract class e_2 {
    /** onLoadMore */
    public void e(TwinklingRefreshLayout refreshLayout) {
    }

    // main screen
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }
}
