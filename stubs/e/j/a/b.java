// Stand-in for XXPermissions' Permission constants (e.j.a.b), not served.
package e.j.a;

import android.Manifest;

public final class b {
    /** The storage group: reading and writing shared storage. */
    public static final String[] a = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private b() {
    }
}
