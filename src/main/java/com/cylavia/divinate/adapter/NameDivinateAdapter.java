/*
 * Lays out each character of a name with its stroke count in a grid cell, pairing names and bihuas
 * by index. Cells are recycled through a holder in the view tag, so every bind must set both text
 * views or a reused cell would show another character's values.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavia.divinate.R;

import java.util.ArrayList;

/**
 * 姓名解析 适配器：每个字及其笔画
 */
public class NameDivinateAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> names;
    /**
     * Stroke counts aligned with names by index: entry i belongs to character i.
     */
    private ArrayList<Integer> bihuas;

    public NameDivinateAdapter(Context mContext, ArrayList<String> names, ArrayList<Integer> bihuas) {
        this.mContext = mContext;
        this.names = names;
        this.bihuas = bihuas;
    }

    @Override
    public int getCount() {
        // Counts characters only; bihuas may hold fewer entries, and any entries beyond the length
        // of names are never shown.
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gv_name_bihua_item, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_bihua = (TextView) convertView.findViewById(R.id.tv_bihua);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_name.setText(names.get(position));
        // 笔画数比字少时不显示笔画
        if (position < bihuas.size()) {
            // For example a count of 12 is shown as 12画.
            viewHolder.tv_bihua.setText(bihuas.get(position) + "画");
        } else {
            // Cleared explicitly because a recycled cell may still carry another character's
            // stroke text.
            viewHolder.tv_bihua.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
        TextView tv_bihua;
    }
}
