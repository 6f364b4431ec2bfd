/*
 * Process-wide holder filled when the app starts: onCreate stores the application context, one
 * shared Volley request queue and the screen width in statics, so the getters return null and the
 * width is 0 until it has run.
 */
package com.cylavia.divinate.app;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MyApplication extends Application {
    private static Context mContext;
    private static RequestQueue mQueue;
    public static int screenWidth;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mQueue = Volley.newRequestQueue(mContext);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    public static Context getContext() {
        return mContext;
    }

    public static RequestQueue getmQueue() {
        return mQueue;
    }
}
