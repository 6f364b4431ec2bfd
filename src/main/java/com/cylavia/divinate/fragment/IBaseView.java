/*
 * View-layer contract for showing or hiding progress with optional message and cancelability,
 * showing toasts, closing, and giving a context.
 */
package com.cylavia.divinate.fragment;

import android.content.Context;

//所有View层必须实现此接口
public interface IBaseView {

    void showProgress(String msg);

    void showProgress();

    void showProgress(boolean cancelable);

    void showProgress(boolean cancelable, String msg);

    void hideProgress();

    void showToast(String text);

    void showToast(int resId);

    void close();

    Context getContext();
}
