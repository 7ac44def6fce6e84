/*
 * Reads device facts from Build and the app's own version from the package manager.
 */
package com.obveria.cityonhand.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class SystemUtil {

    public static String getSystemVersion() {
        // The user-visible Android release string, not the API level number.
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneBrand() {
        // Brand and model are returned exactly as the system build reports them, with no
        // formatting.
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * The app's versionName, or "" when the package can't be read.
     */
    public static String getVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * The app's versionCode, or 0 when the package can't be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Looks up the app's own package with no extra flags. NameNotFoundException is logged
            // and turned into null, which both version getters check.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
