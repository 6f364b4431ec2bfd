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
 * 五行 适配器：每格一个五行字
 */
public class WuXingAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> wuxings;

    public WuXingAdapter(Context mContext, ArrayList<String> wuxings) {
        this.mContext = mContext;
        this.wuxings = wuxings;
    }

    @Override
    public int getCount() {
        return wuxings.size();
    }

    @Override
    public Object getItem(int position) {
        return wuxings.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gv_char_item, null);
            viewHolder.tv_text = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_text.setText(wuxings.get(position));
        return convertView;
    }

    static class ViewHolder {
        TextView tv_text;
    }
}
