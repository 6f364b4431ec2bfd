/*
 * Supplies five fixed share-target labels for a grid, one per cell. Positions carry the meaning,
 * so a clicked position indexes whatever platform list the caller keeps in step with names.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavia.divinate.R;

/**
 * 分享平台 适配器：顺序与各页面的 platforms 数组一致
 */
public class ShareAdater extends BaseAdapter {
    private Context mContext;
    /**
     * Reordering, adding or removing an entry shifts every later position, so any array kept in
     * the same order must change with it.
     */
    private String[] names = {"微信", "朋友圈", "QQ", "QQ空间", "微博"};

    public ShareAdater(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        // Always five, the length of names.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gv_share_item, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tv_name.setText(names[position]);
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
    }
}
