// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (obfuscated e.t.a.b.e.d_2).
package e.t.a.b.e;

import e.t.a.b.a.j_2;

public interface d_2 {
    /** onRefresh */
    void c(j_2 refreshLayout);
}
