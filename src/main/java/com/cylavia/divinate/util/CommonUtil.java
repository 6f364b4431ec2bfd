/*
 * Static helpers: typed reads and writes on one private SharedPreferences file reached through the
 * application context, plus a login-flag check, a mainland mobile-number check, a connectivity
 * check and hiding the soft keyboard. Every preference method goes through getSP, so
 * MyApplication.getContext() must be available before the first call.
 */
package com.cylavia.divinate.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cylavia.divinate.app.MyApplication;

import java.util.regex.Pattern;

public class CommonUtil {
    //本地存储文件
    private static final String SP_NAME = "divinate";

    /**
     * Looked up on each call rather than stored; Android keeps one SharedPreferences object per
     * file name, so repeated lookups return the same instance.
     */
    private static SharedPreferences getSP() {
        return MyApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A missing key yields "", so an absent key and a stored empty string look the same.
     */
    public static String getStringFromSP(String key) {
        return getSP().getString(key, "");
    }

    public static String getStringFromSP(String key, String defValue) {
        return getSP().getString(key, defValue);
    }

    public static void putString2SP(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        getSP().edit().putString(key, value).apply();
    }

    public static int getIntFromSP(String key) {
        return getSP().getInt(key, 0);
    }

    public static void putInt2SP(String key, int value) {
        getSP().edit().putInt(key, value).apply();
    }

    public static boolean getBooleanFromSP(String key) {
        return getSP().getBoolean(key, false);
    }

    public static boolean getBooleanFromSP(String key, boolean defValue) {
        return getSP().getBoolean(key, defValue);
    }

    public static void putBoolean2SP(String key, boolean value) {
        getSP().edit().putBoolean(key, value).apply();
    }

    /**
     * False until "is_login" has been stored as true.
     */
    public static boolean isLogin() {
        return getBooleanFromSP("is_login");
    }

    /**
     * 11位大陆手机号
     */
    public static boolean isMobile(String mobile) {
        // One, then a digit 3 to 9, then nine digits, for 11 digits in all. "13812345678" matches;
        // "12812345678" fails on its second digit; null returns false.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both a missing service and no active network count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 隐藏软键盘
     */
    public static void hide(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token for the hide call.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
