/*
 * Shows one string per grid cell from a list held by reference, inflating the cell layout once and
 * recycling it through a holder kept in the view's tag. WuXingAdapter reuses it unchanged for
 * five-element characters.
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
 * 名字 单字 适配器：每格一个字
 */
public class NameItemAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Stored as passed, not copied, so changes the caller makes to this list are what later binds
     * read.
     */
    private ArrayList<String> names;

    public NameItemAdapter(Context mContext, ArrayList<String> names) {
        this.mContext = mContext;
        this.names = names;
    }

    @Override
    public int getCount() {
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
        // Only a fresh cell pays for inflation and findViewById; a recycled cell gets its holder
        // back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gv_char_item, null);
            viewHolder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_text.setText(names.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView tv_text;
    }
}
