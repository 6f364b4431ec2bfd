/*
 * A NameItemAdapter subclass that only passes on its context and list, and overrides nothing.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * 五行 适配器：每格一个五行字
 */
public class WuXingAdapter extends NameItemAdapter {

    public WuXingAdapter(Context mContext, ArrayList<String> wuxings) {
        super(mContext, wuxings);
    }
}
