// Stand-in for XXPermissions' callback (see XXPermissions): granted permissions, and whether all
// that were asked for are granted; denied ones through onDenied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
