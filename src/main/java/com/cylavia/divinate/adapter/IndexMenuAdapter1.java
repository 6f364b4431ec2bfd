/*
 * Shows the IndexMenu entries after the fourth, reusing the parent's cell building and recycling
 * with every position shifted by four.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;

import com.cylavia.divinate.entity.IndexMenu;

import java.util.ArrayList;

/**
 * 首页菜单 适配器：第四项之后的各项
 */
public class IndexMenuAdapter1 extends IndexMenuAdapter {

    public IndexMenuAdapter1(Context mContext, ArrayList<IndexMenu> indexMenus) {
        super(mContext, indexMenus);
    }

    @Override
    public int getCount() {
        // A list of 6 gives 2 cells; lists of four or fewer give 0 rather than a negative count.
        return Math.max(indexMenus.size() - 4, 0);
    }

    // 位置 position 对应列表中的第 4 + position 项
    @Override
    public Object getItem(int position) {
        return indexMenus.get(4 + position);
    }
}
