// Stand-in for XXPermissions' OnPermissionCallback, not served.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** Some permissions were refused; never: the user asked not to be asked again. */
    void onDenied(List<String> denied, boolean never);

    /** Some permissions were granted; all: every one asked for was. */
    void onGranted(List<String> granted, boolean all);
}
