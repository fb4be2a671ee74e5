package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions' OnPermissionCallback: the granted and the denied part of a request. */
public interface OnPermissionCallback {
    /** all is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when the user chose not to be asked again for one of them. */
    void onDenied(List<String> permissions, boolean never);
}
