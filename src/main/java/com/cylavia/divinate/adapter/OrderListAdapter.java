/*
 * Lists past orders, binding each OrderBeen's product name, time and price into a row inflated
 * from lv_order_item. Rows are recycled through a holder in the view tag, and each bind overwrites
 * all three texts, so no earlier order's values remain in a reused row.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavia.divinate.R;
import com.cylavia.divinate.entity.OrderBeen;

import java.util.ArrayList;

/**
 * 我的订单 适配器
 */
public class OrderListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<OrderBeen> orders;

    public OrderListAdapter(Context mContext, ArrayList<OrderBeen> orders) {
        this.mContext = mContext;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder caches the three lookups so scrolling does not repeat findViewById for each
        // row.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_order_item, null);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Each field is read by position on every bind; the list must keep at least as many
        // entries as the count the view last saw, or get throws an index error.
        viewHolder.tv_name.setText(orders.get(position).getProductName());
        viewHolder.tv_time.setText(orders.get(position).getTime());
        // The price string is shown as received after a yuan sign, for example 19.9 becomes ￥19.9.
        viewHolder.tv_price.setText("￥" + orders.get(position).getPrice());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
        TextView tv_time;
        TextView tv_price;
    }
}
