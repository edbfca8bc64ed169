// Stand-in for XXPermissions' Permission constants, not served.
package com.hjq.permissions;

import android.Manifest;

public final class Permission {
    public static final class Group {
        /** The storage group: reading and writing shared storage. */
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        private Group() {
        }
    }

    private Permission() {
    }
}
