/*
 * Dialog with no title and a transparent background that closes on an outside tap. The caller sets
 * its content with addContentView and its position with setDialogGravity.
 */
package com.cylavia.divinate.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 无标题、透明底的对话框，内容由调用者给出，位置由setDialogGravity决定
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context, android.R.style.Theme_Dialog);
        // Must be requested before content is set, which happens later in addContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(true);
    }

    /**
     * Calls setContentView, so each call replaces any earlier content.
     */
    public void addContentView(View view) {
        setContentView(view);
    }

    /**
     * BOTTOM时铺满屏宽贴在底部，其他位置按内容大小
     */
    public void setDialogGravity(int gravity) {
        Window window = getWindow();
        window.setGravity(gravity);
        // Window size is set together with gravity, so calling this again switches between full
        // width and content size.
        if (gravity == Gravity.BOTTOM) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
