/*
 * Stand-in for com.permissionutil.PermissionListener of an outside permission library that no
 * registry serves: the answer to one PermissionUtil.requestPermissions call.
 */
package com.permissionutil;

import java.util.List;

public interface PermissionListener {
    /** Every permission asked for is granted. */
    void onGranted();

    /** These stay denied and Android will not ask for them again on its own. */
    void onDenied(List<String> deniedList);

    /** These were denied, and Android says the user should be told why they are needed. */
    void onShouldShowRationale(List<String> deniedList);
}
