// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface (obfuscated e.t.a.b.a.j_2).
package e.t.a.b.a;

public interface j_2 {
}
