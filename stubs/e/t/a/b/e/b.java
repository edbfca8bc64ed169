// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (obfuscated e.t.a.b.e.b).
package e.t.a.b.e;

import e.t.a.b.a.j_2;

public interface b {
    /** onLoadMore */
    void a(j_2 refreshLayout);
}
