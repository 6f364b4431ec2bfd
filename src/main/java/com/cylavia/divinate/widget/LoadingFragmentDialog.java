/*
 * DialogFragment that shows the loading layout in an untitled, transparent dialog that outside
 * taps cannot close. show and dismiss first flush pending fragment transactions, so isAdded
 * reflects earlier calls, and they commit allowing state loss.
 */
package com.cylavia.divinate.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.cylavia.divinate.R;

/**
 * 请求时的加载框。同一个实例可以dismiss后再show；没有show过就dismiss，或在onSaveInstanceState之后
 * show/dismiss，都不会出错。
 */
public class LoadingFragmentDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.widget_loading);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only outside taps are blocked; back still cancels, because setCancelable is not changed.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // 先执行还未执行的dismiss，再看是否已在显示
        if (!executePending(manager) || isAdded()) {
            return;
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Before any show, getFragmentManager is null, and the call does nothing.
        if (executePending(getFragmentManager()) && isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    private static boolean executePending(FragmentManager manager) {
        if (manager == null || manager.isDestroyed()) {
            return false;
        }
        manager.executePendingTransactions();
        return true;
    }
}
