/*
 * Builds the sign grid straight from three static arrays in SharedPrefre, indexing consName,
 * connsBig and times by the same position. The adapter holds no data of its own, so the three
 * arrays must keep the same length and order for each cell's image, name and time text to belong
 * together.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavia.divinate.R;
import com.cylavia.divinate.app.SharedPrefre;

/**
 * 星座 适配器：SharedPrefre 中的十二星座，按数组顺序
 */
public class XingzuoAdapter extends BaseAdapter {
    private Context mContext;

    public XingzuoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // The count comes from consName alone; connsBig and times need at least as many entries or
        // getView throws an index error for the later positions.
        return SharedPrefre.consName.length;
    }

    @Override
    public Object getItem(int position) {
        return SharedPrefre.consName[position];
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gv_xingzuo_item, null);
            viewHolder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An image resource id taken at the same position as the name, keeping the arrays paired.
        viewHolder.iv_image.setImageResource(SharedPrefre.connsBig[position]);
        viewHolder.tv_name.setText(SharedPrefre.consName[position]);
        viewHolder.tv_time.setText(SharedPrefre.times[position]);
        return convertView;
    }

    static class ViewHolder {
        ImageView iv_image;
        TextView tv_name;
        TextView tv_time;
    }
}
