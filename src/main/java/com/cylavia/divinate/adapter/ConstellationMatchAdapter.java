/*
 * Feeds a wheel view: each row shows a ConsBeen's image resource and its name. Recycled rows reuse
 * a ViewHolder kept in their tag. The items are read from mList, which comes from
 * BaseWheelAdapter, so this class only draws rows.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylavia.divinate.R;
import com.cylavia.divinate.entity.ConsBeen;
import com.wx.wheelview.adapter.BaseWheelAdapter;

/**
 * 星座配对 滚轮适配器：星座图片和名称
 */
public class ConstellationMatchAdapter extends BaseWheelAdapter<ConsBeen> {
    private Context mContext;

    public ConstellationMatchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.wheel_cons_item, null);
            viewHolder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row keeps its views in the tag, so only the values are set again below.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // getImage is used as a drawable resource id, so it must name an existing resource.
        viewHolder.iv_image.setImageResource(mList.get(position).getImage());
        viewHolder.tv_name.setText(mList.get(position).getName());
        return convertView;
    }

    static class ViewHolder {
        ImageView iv_image;
        TextView tv_name;
    }
}
