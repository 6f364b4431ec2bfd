/*
 * Renders recommended names one per row, with each row holding a GridView that shows the name's
 * characters as separate cells. getView inflates or reuses a row, sets the grid's column count to
 * the name's length, and gives NameItemAdapter the name split into one-character strings.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.cylavia.divinate.R;
import com.cylavia.divinate.entity.NameBeen;

import java.util.ArrayList;

/**
 * 名字推荐 listview适配器
 */
public class NameRecommendAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<NameBeen> nameBeens;

    public NameRecommendAdapter(Context mContext, ArrayList<NameBeen> nameBeens) {
        this.mContext = mContext;
        this.nameBeens = nameBeens;
    }

    @Override
    public int getCount() {
        return nameBeens.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gv_recommend, null);
            viewHolder.gv_name = (GridView) convertView.findViewById(R.id.gv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Column count equals character count, so the whole name fits on a single grid line; a
        // three-character name gives three columns.
        viewHolder.gv_name.setNumColumns(nameBeens.get(position).getName().length());
        // A fresh cell adapter is built on every bind because a recycled row may have last shown a
        // different name.
        viewHolder.gv_name.setAdapter(new NameItemAdapter(mContext, String2Array(nameBeens.get(position).getName())));
        return convertView;
    }

    static class ViewHolder {
        GridView gv_name;
    }

    /**
     * Each char becomes its own string, so "李小明" yields ["李","小","明"] and an empty name yields an
     * empty list.
     */
    private ArrayList<String> String2Array(String name) {
        ArrayList<String> nameStr = new ArrayList<>();
        for (int i = 0; i < name.length(); i++) {
            nameStr.add(name.substring(i, i+1));
        }
        return nameStr;
    }
}
