/*
 * Reuses TextAdapter's binding and recycling unchanged, only supplying the lv_text_left_item
 * layout, which must contain a tv_text view.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;

import com.cylavia.divinate.R;

import java.util.ArrayList;

/**
 * 文字列表 适配器：每行一项，左对齐
 */
public class TextAdapterLeft extends TextAdapter {

    public TextAdapterLeft(Context mContext, ArrayList<String> datas) {
        super(mContext, datas);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.lv_text_left_item;
    }
}
