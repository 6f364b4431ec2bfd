/*
 * Shows one string per cell, with the cell layout chosen by the overridable getItemLayout, so
 * subclasses such as TextAdapterLeft reuse all binding and recycling. Any layout returned must
 * contain a TextView with id tv_text.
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
 * 文字表格 适配器：每格一项，居中
 */
public class TextAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> datas;

    public TextAdapter(Context mContext, ArrayList<String> datas) {
        this.mContext = mContext;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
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
            // getItemLayout is consulted only when a new cell is inflated; recycled cells keep the
            // layout they were built from.
            convertView = LayoutInflater.from(mContext).inflate(getItemLayout(), null);
            viewHolder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_text.setText(datas.get(position));
        return convertView;
    }

    /**
     * Override point: a subclass returns another layout, which must still hold a tv_text view or
     * setText would run on a null view.
     */
    protected int getItemLayout() {
        return R.layout.gv_text_item;
    }

    static class ViewHolder {
        TextView tv_text;
    }
}
