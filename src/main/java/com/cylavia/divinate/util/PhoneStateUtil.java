/*
 * Returns the app's own version name from PackageManager, or an empty string when the package
 * lookup throws NameNotFoundException.
 */
package com.cylavia.divinate.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneStateUtil {

    /**
     * 当前应用的版本名，取不到时为空串
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
