/*
 * Lists coupons the user can claim, showing each one's amount, a name chosen by its type, its
 * expiry text, and a claim button. getView binds a row from the Tickets entry at that position.
 * Clicking the button on an unclaimed entry sends the coupon id to the DISCOUNTCOUPON endpoint. On
 * a 200 reply the adapter sets that entry's status to 1 and calls notifyDataSetChanged, and the
 * re-bind turns the button gray. The list is the caller's own object, stored without copying, so
 * the status change is visible to the caller as well.
 */
package com.cylavia.divinate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.entity.Tickets;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 优惠券列表 适配器
 */
public class TicketAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<Tickets> tickets;

    public TicketAdapter(Context mContext, ArrayList<Tickets> tickets) {
        this.mContext = mContext;
        this.tickets = tickets;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up only once per inflated row and kept in the tag, so recycled rows
        // skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_ticket_item, null);
            viewHolder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tv_disc = (TextView) convertView.findViewById(R.id.tv_disc);
            viewHolder.btn_get = (Button) convertView.findViewById(R.id.btn_get);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Concatenating with "" turns the amount into text before it goes to setText.
        viewHolder.tv_price.setText(tickets.get(position).getMoney()+"");
        // Type 1 is the general coupon, described as valid for every product. Types 2 to 5 are
        // product-specific deduction coupons and clear the description, so a reused row does not
        // keep the general coupon's text.
        switch (tickets.get(position).getType()) {
            case 1 :
                viewHolder.tv_name.setText("如意算命通用券");
                viewHolder.tv_disc.setText("所有产品均可使用");
                break;
            case 2 :
                viewHolder.tv_name.setText("八字算命抵扣券");
                viewHolder.tv_disc.setText("");
                break;
            case 3 :
                viewHolder.tv_name.setText("星座配对抵扣券");
                viewHolder.tv_disc.setText("");
                break;
            case 4 :
                viewHolder.tv_name.setText("姓名算命抵扣券");
                viewHolder.tv_disc.setText("");
                break;
            case 5 :
                viewHolder.tv_name.setText("八字合婚抵扣券");
                viewHolder.tv_disc.setText("");
                break;
        }
        // Status 0 shows a red "claim now" button, and any other status shows a gray "claimed"
        // one. Both branches set the background, colour and text, because the row may be recycled
        // from the opposite state.
        if (tickets.get(position).getStatus() == 0) {
            viewHolder.btn_get.setBackground(mContext.getResources().getDrawable(R.drawable.corner_red_big));
            viewHolder.btn_get.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.btn_get.setText("立即领取");
        } else {
            viewHolder.btn_get.setBackground(mContext.getResources().getDrawable(R.drawable.corner_gray_big));
            viewHolder.btn_get.setTextColor(mContext.getResources().getColor(R.color.gray_text));
            viewHolder.btn_get.setText("已领取");
        }
        viewHolder.tv_time.setText(tickets.get(position).getEndDiscountTime());

        // A new listener replaces the one left by the item this recycled view showed before, so a
        // click acts on the current position.
        viewHolder.btn_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 1 stops the click here. An already-claimed coupon sends no request.
                if (tickets.get(position).getStatus() == 1) {
                    return;
                } else {
                    //领取代金券
                    Map<String, Object> values1 = new HashMap<String, Object>();
                    // The request carries the coupon's id under the key "dcid".
                    values1.put("dcid", tickets.get(position).getId());
                    NetApi.JsonMethod(Url.DISCOUNTCOUPON, values1, new ResponseListener<JSONObject>() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network failure is only logged: the status stays as it was, no
                            // toast appears, and the user may tap again.
                            Logger.i(error.toString());
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            Logger.i(response.toString());
                            // Success is judged from the JSON "code" field. optInt gives 0 when
                            // the field is absent, which takes the failure branch.
                            if (response.optInt("code") == 200) {
                                // The status is changed in the shared list before the refresh, so
                                // the re-bind draws the gray button and later clicks return early
                                // at the status check.
                                tickets.get(position).setStatus(1);
                                notifyDataSetChanged();
                                ToastUtils.showShortToast(mContext, "领取成功");
                            } else {
                                ToastUtils.showShortToast(mContext, "领取失败");
                            }
                        }
                    });
                }
            }
        });
        return convertView;
    }

    /**
     * Caches one row's views so each bind can set them directly.
     */
    static class ViewHolder {
        TextView tv_price;//优惠券金额
        TextView tv_name;//优惠券名称
        TextView tv_time;
        TextView tv_disc;
        Button btn_get;
    }
}
