/*
 * Lists coupons shown as expired, filling each recycled row from a Tickets entry: the dcType code
 * picks a fixed coupon name, and the amount and end date come from dcMoney and dcedt. Every row
 * gets the same status text whatever its data, so which coupons belong in this list is decided by
 * the caller.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavia.divinate.R;
import com.cylavia.divinate.entity.Tickets;

import java.util.ArrayList;

/**
 * 已过期 优惠券 适配器
 */
public class TicketTimeOut extends BaseAdapter {
    private Context mContext;
    private ArrayList<Tickets> tickets;

    public TicketTimeOut(Context mContext, ArrayList<Tickets> tickets) {
        this.mContext = mContext;
        this.tickets = tickets;
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return tickets.get(position);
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
            // Inflates the layout for coupons that cannot be used, with its four text views cached
            // in the holder.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_ticket_cannot_use, null);
            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_disc = (TextView) convertView.findViewById(R.id.tv_disc);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 优惠券类型：如意算命通用券1，八字算命2，星座配对3，姓名算命4，八字合婚5
        switch (tickets.get(position).getDcType()) {
            // A type code outside 1 to 5 matches no case, so tv_name is left as it was and a
            // recycled row keeps the previous coupon's name.
            case 1 :
                viewHolder.tv_name.setText("如意算命通用券");
                break;
            case 2 :
                viewHolder.tv_name.setText("八字算命抵扣券");
                break;
            case 3 :
                viewHolder.tv_name.setText("星座配对抵扣券");
                break;
            case 4 :
                viewHolder.tv_name.setText("姓名算命抵扣券");
                break;
            case 5 :
                viewHolder.tv_name.setText("八字合婚抵扣券");
                break;
        }
        // The integer amount is turned into text by concatenation, for example 10 becomes "10",
        // because setText with a bare int would be read as a string resource id.
        viewHolder.tv_price.setText(tickets.get(position).getDcMoney() + "");
        // The end date is shown exactly as dcedt holds it, with no formatting here.
        viewHolder.tv_time.setText(tickets.get(position).getDcedt());
        // Fixed text: this adapter makes no date comparison of its own.
        viewHolder.tv_disc.setText("已过期");
        return convertView;
    }

    static class ViewHolder {
        TextView tv_price;
        TextView tv_name;
        TextView tv_time;
        TextView tv_disc;
    }
}
