/*
 * Shows product names as items. One selected item is drawn with a red background and white text,
 * and the others in gray with black text. getView compares each position with curPosition, and the
 * owner moves the selection with setCurPosition, which redraws the visible items.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavia.divinate.R;
import com.cylavia.divinate.entity.PriceBeen;

import java.util.ArrayList;

/**
 * 抽签类型 适配器：选中的类型标红
 */
public class ChouqianAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so changes to the owner's list appear after a refresh.
     */
    private ArrayList<PriceBeen> priceBeens;
    /**
     * 选中项的位置，默认第一项（与 ChouQianActivity 的 curPosition 初值一致）
     */
    private int curPosition;

    public ChouqianAdapter(Context mContext, ArrayList<PriceBeen> priceBeens) {
        this.mContext = mContext;
        this.priceBeens = priceBeens;
    }

    @Override
    public int getCount() {
        return priceBeens.size();
    }

    @Override
    public Object getItem(int position) {
        return priceBeens.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gv_chouqian_item, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The text is set on every call because a recycled row still shows the name from its old
        // position.
        viewHolder.tv_name.setText(priceBeens.get(position).getProductName());
        // 两个分支都设置背景和文字颜色，因为行会被复用
        if (curPosition == position) {
            viewHolder.tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.corner_red_big));
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.corner_gray_big));
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.black_normal));
        }
        return convertView;
    }

    /**
     * 选中第 curPosition 项并刷新
     */
    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
        // Without this refresh the old highlight would remain until the list redrew on its own.
        // For example, moving from 0 to 2 turns item 0 gray and item 2 red.
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView tv_name;
    }
}
