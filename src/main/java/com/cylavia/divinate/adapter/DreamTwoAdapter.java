/*
 * Reuses DreamAdapter's list handling for dream entries, overriding getText so each row's label is
 * the Dream's title.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;

import com.cylavia.divinate.entity.Dream;

import java.util.ArrayList;

/**
 * 解梦 梦境列表 适配器
 */
public class DreamTwoAdapter extends DreamAdapter {

    public DreamTwoAdapter(Context mContext, ArrayList<Dream> dreamArrayList) {
        super(mContext, dreamArrayList);
    }

    @Override
    protected String getText(Dream dream) {
        return dream.getTitle();
    }
}
