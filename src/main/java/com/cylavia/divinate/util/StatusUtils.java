/*
 * Window helpers for drawing under the status bar. One makes the bar transparent and lets content
 * lay out beneath it; the other sets whether the content root pads itself for system bars. The
 * second reads the root set by setContentView, so it must run after that call.
 */
package com.cylavia.divinate.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class StatusUtils {

    /**
     * 状态栏全透明，内容延伸到状态栏下面
     */
    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        // From API 21 the translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // added, which setStatusBarColor needs. API 19 and 20 get only the translucent flag, and
        // older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 内容布局的根view是否为状态栏留出位置，在setContentView之后调用
     */
    public static void setFitSystemWindow(boolean fitSystemWindow, Activity activity) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        // The content frame has no child before setContentView; the method then does nothing.
        View parentView = contentView.getChildAt(0);
        if (parentView != null) {
            parentView.setFitsSystemWindows(fitSystemWindow);
        }
    }
}
