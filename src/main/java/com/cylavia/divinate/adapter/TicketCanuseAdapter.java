/*
 * Lists the user's coupons for one product, splitting them into usable rows, which can show a
 * check mark, and unusable rows, which use a separate layout. getItemViewType decides each
 * coupon's group from its dcType and the productId. getViewTypeCount reports two types, so
 * ListView keeps a separate recycle pool for each and only hands back a convertView whose layout
 * matches the row's type. getView then fills in the name, amount and expiry. productId and
 * selectPosition are fixed at construction, and the class offers no way to change them.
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
import com.cylavia.divinate.entity.Tickets;

import java.util.ArrayList;

/**
 * 可用 优惠券 适配器
 */
public class TicketCanuseAdapter extends BaseAdapter {
    /**
     * These double as ListView view types, so they must stay within 0 to getViewTypeCount() - 1.
     */
    public static final int CANUSE = 0;
    public static final int CANNOTUSE = 1;

    private Context mContext;
    private ArrayList<Tickets> tickets;
    private int productId;
    /**
     * Position of the row that shows the check mark. A value that matches no row, such as -1,
     * marks none.
     */
    private int selectPosition;

    public TicketCanuseAdapter(Context mContext, ArrayList<Tickets> tickets, int productId, int selectPosition) {
        this.mContext = mContext;
        this.tickets = tickets;
        this.productId = productId;
        this.selectPosition = selectPosition;
    }

    @Override
    public int getCount() {
        return tickets.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply the positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        ViewHolderNot viewHolderNot = null;
        // The type is computed once so that the inflate, reuse and bind switches all agree on
        // which holder is in use.
        int type = getItemViewType(position);
        if (convertView == null) {
            switch (type) {
                case CANUSE:
                    viewHolder = new ViewHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_ticket_can_use, null);
                    viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                    viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                    viewHolder.tv_disc = (TextView) convertView.findViewById(R.id.tv_disc);
                    viewHolder.iv_checked = (ImageView) convertView.findViewById(R.id.iv_checked);
                    convertView.setTag(viewHolder);
                    break;
                case CANNOTUSE:
                    viewHolderNot = new ViewHolderNot();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_ticket_cannot_use, null);
                    viewHolderNot.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                    viewHolderNot.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    viewHolderNot.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                    viewHolderNot.tv_disc = (TextView) convertView.findViewById(R.id.tv_disc);
                    convertView.setTag(viewHolderNot);
                    break;
            }
        } else {
            // The casts hold because ListView returns only views recycled from the same view type,
            // given the two types declared below.
            switch (type) {
                case CANUSE:
                    viewHolder = (ViewHolder) convertView.getTag();
                    break;
                case CANNOTUSE:
                    viewHolderNot = (ViewHolderNot) convertView.getTag();
                    break;
            }
        }

        switch (type) {
            case CANUSE:
                // 优惠券类型：如意算命通用券1，八字算命2，星座配对3，姓名算命4，八字合婚5
                switch (tickets.get(position).getDcType()) {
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
                // The amount becomes text through concatenation, and the expiry comes from
                // getDcedt. tv_disc is not set here.
                viewHolder.tv_price.setText(tickets.get(position).getDcMoney() + "");
                viewHolder.tv_time.setText(tickets.get(position).getDcedt());
                // Only the row whose position equals selectPosition shows the mark. INVISIBLE
                // rather than GONE keeps the row's layout the same size either way.
                if (selectPosition == position) {
                    viewHolder.iv_checked.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.iv_checked.setVisibility(View.INVISIBLE);
                }
                break;
            case CANNOTUSE:
                // Uses the same type-to-name mapping as usable rows, but without any check mark
                // handling.
                switch (tickets.get(position).getDcType()) {
                    case 1 :
                        viewHolderNot.tv_name.setText("如意算命通用券");
                        break;
                    case 2 :
                        viewHolderNot.tv_name.setText("八字算命抵扣券");
                        break;
                    case 3 :
                        viewHolderNot.tv_name.setText("星座配对抵扣券");
                        break;
                    case 4 :
                        viewHolderNot.tv_name.setText("姓名算命抵扣券");
                        break;
                    case 5 :
                        viewHolderNot.tv_name.setText("八字合婚抵扣券");
                        break;
                }
                viewHolderNot.tv_price.setText(tickets.get(position).getDcMoney() + "");
                viewHolderNot.tv_time.setText(tickets.get(position).getDcedt());
                break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType can return, here CANUSE and
        // CANNOTUSE.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 通用券总是可用；101、104、105 只可用对应类型的券，其他产品的券都可用
        if (tickets.get(position).getDcType() == 1) {
            return CANUSE;
        }
        // Example: for productId 101, a coupon with dcType 3 fails the type-1 test, fails the
        // type-2 test, breaks out of the switch and gets CANNOTUSE. For productId 102, the default
        // case returns CANUSE for any dcType.
        switch (productId) {
            case 101 :
                if (tickets.get(position).getDcType() == 2) {
                    return CANUSE;
                }
                break;
            case 104 :
                if (tickets.get(position).getDcType() == 4) {
                    return CANUSE;
                }
                break;
            case 105 :
                if (tickets.get(position).getDcType() == 5) {
                    return CANUSE;
                }
                break;
            default:
                return CANUSE;
        }
        // Reached only when productId is 101, 104 or 105 and the coupon type does not match that
        // product.
        return CANNOTUSE;
    }

    static class ViewHolder {
        TextView tv_price;//优惠券金额
        TextView tv_name;//优惠券名称
        TextView tv_time;
        TextView tv_disc;
        ImageView iv_checked;
    }

    /**
     * Holder for the unusable layout, which has no check mark view, so binding never touches one.
     */
    static class ViewHolderNot {
        TextView tv_price;//优惠券金额
        TextView tv_name;//优惠券名称
        TextView tv_time;
        TextView tv_disc;
    }
}
