// Stand-in for StatusBarUtil's com.jaeger.library.StatusBarUtil: dark status-bar icons on light
// screens (setLightMode) and light icons on dark screens (setDarkMode).
package com.jaeger.library;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Unlike StatusBarUtil, this stub sets no vendor-specific window flags; it only toggles the
 * standard light-status-bar flag.
 */
public class StatusBarUtil {

    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    private static void setLightStatusBar(Activity activity, boolean darkIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
