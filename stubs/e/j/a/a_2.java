// Stand-in for XXPermissions' OnPermissionCallback (e.j.a.a_2), not served.
package e.j.a;

import java.util.List;

public interface a_2 {
    /** Some permissions were refused; never: the user asked not to be asked again. */
    void a(List<String> denied, boolean never);

    /** Some permissions were granted; all: every one asked for was. */
    void b(List<String> granted, boolean all);
}
