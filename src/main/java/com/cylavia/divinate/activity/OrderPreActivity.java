/*
 * Shows the checkout screen for one product and turns the chosen discount into a WeChat payment.
 * initData fires four independent requests for the point balance, price list, coupon list and
 * original-price and buyer feed, and each fills its own widgets when it answers. price is the
 * shared running total: the points switch subtracts or adds back the points amount, and a coupon
 * returned from the selection screen recomputes it from priceOld. Paying posts the order with the
 * chosen points or coupon and hands the signed reply to the WeChat API. The PaySuccess event,
 * delivered on the main thread, closes the screen.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cylavia.divinate.R;
import com.cylavia.divinate.entity.Constellation;
import com.cylavia.divinate.entity.PriceBeen;
import com.cylavia.divinate.entity.Tickets;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.ScoreUtil;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.LoadingFragmentDialog;
import com.cylavia.divinate.widget.UpView;
import com.cylavia.divinate.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OrderPreActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_score_total)
    TextView tvScoreTotal;
    @Bind(R.id.tv_score_canuse)
    TextView tvScoreCanuse;
    @Bind(R.id.tv_score_money)
    TextView tvScoreMoney;
    @Bind(R.id.sw_use)
    Switch swUse;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.btn_pay)
    Button btnPay;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_ticket)
    TextView tvTicket;
    @Bind(R.id.ll_tickets)
    LinearLayout llTickets;
    @Bind(R.id.tv_yuanjia1)
    TextView tvYuanjia1;
    @Bind(R.id.tv_yuanjia)
    TextView tvYuanjia;
    @Bind(R.id.tv_yuanjia3)
    TextView tvYuanjia3;
    @Bind(R.id.tv_buyer)
    TextView tvBuyer;
    @Bind(R.id.ll_yuanjia)
    LinearLayout llYuanjia;
    @Bind(R.id.marqueeView)
    UpView marqueeView;
    /**
     * One dialog instance serves every pay tap; it is shown before the order request and dismissed
     * in both of its callbacks, so a failed request does not leave it on screen.
     */
    private LoadingFragmentDialog loadingFragmentDialog = new LoadingFragmentDialog();
    /**
     * The point balance; "0" until the score request answers, so the switch refuses points until
     * then or when it failed.
     */
    private String score = "0";
    /**
     * Cap on the points one order can spend; getScore clamps canUse to it.
     */
    private int MAX = 100;
    /**
     * Points to spend, as text: the lesser of score and MAX. It stays null until getScore
     * succeeds.
     */
    private String canUse;
    IWXAPI msgApi;
    /**
     * 0 or 1; set to 1 only in onActivityResult when a coupon is accepted, and sent with
     * userDiscountId on the order.
     */
    private int isUseCoupon;
    private int userDiscountId;
    private int productId;
    /**
     * Running total shown in tvTotal; it is 0 until getPrice answers.
     */
    private double price;
    /**
     * Base price from the price list, kept as an int; coupon totals start from it.
     */
    private int priceOld;
    /**
     * The accepted coupon, or null; while it is non-null the points switch refuses to turn on.
     */
    Tickets ticket;
    /**
     * Number of coupons that fit this product, counted once by getTickets.
     */
    private int canUseTickets;
    /**
     * Rows handed to marqueeView; setView appends to this list.
     */
    List<View> views = new ArrayList<>();
    private ArrayList<Tickets> tickets = new ArrayList<>();
    private ArrayList<PriceBeen> priceBeens = new ArrayList();
    Constellation constellation;
    /**
     * Index of the accepted coupon returned by the selection screen, -1 for none; it is passed
     * back to that screen as curPosition.
     */
    private int curPosition = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_pre);
    }

    @Override
    protected void initData() {
        tvTitle.setText("订单支付");
        // 101 is used when the caller sent no productId; the id also picks the label below and the
        // coupon types counted in getTickets.
        productId = getIntent().getIntExtra("productId", 101);
        // setFlags replaces all of the paint's flags, so anti-aliasing is set again alongside the
        // strike-through that marks these two views as former prices.
        tvYuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvYuanjia3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // These four requests run concurrently and may answer in any order. The switch listener
        // reads score, price and tvScoreMoney, which hold their real values only after getScore
        // and getPrice have answered.
        getScore();
        getPrice();
        getTickets();
        getDisc();
        // Null when the caller sent no result; onEvent then only finishes.
        constellation = (Constellation) getIntent().getSerializableExtra("result");
        // Any id other than 101, 104 and 105, including every id above 105, falls to the default
        // label.
        switch (productId) {
            case 101:
                tvType.setText("八字算命");
                break;
            case 104:
                tvType.setText("姓名算命");
                break;
            case 105:
                tvType.setText("八字合婚");
                break;
            default:
                tvType.setText("抽签");
                break;
        }
        // A score is shown at once here; getScore overwrites tvScoreTotal with the server value
        // when it succeeds.
        tvScoreTotal.setText(new ScoreUtil().getScore());
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // Registered here and unregistered in onDestroy, so PaySuccess events reach onEvent only
        // while this screen exists.
        EventBus.getDefault().register(this);
        // Products above 105 take no discount: the switch and the coupon row are disabled and the
        // original-price row is hidden.
        if (productId > 105) {
            swUse.setEnabled(false);
            llTickets.setEnabled(false);
            tvTicket.setText("抽签不可使用优惠券");
            llYuanjia.setVisibility(View.GONE);
        }
        // Calling setChecked(false) inside the listener runs it again with false; the else branch
        // then adds nothing back, because its test fails in exactly the two refusal cases. For
        // example, a score of 250 gives a tvScoreMoney of 10.0, so a price of 38.0 becomes 28.0
        // when the switch turns on and 38.0 again when it turns off.
        swUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    if (ticket != null) {
                        swUse.setChecked(false);
                        ToastUtils.showShortToast(OrderPreActivity.this, "积分和优惠券不可同时使用");
                    } else if (Integer.parseInt(score) < 100) {
                        swUse.setChecked(false);
                        ToastUtils.showShortToast(OrderPreActivity.this, "积分不足100，无法抵扣");
                    } else {
                        // Subtracts the amount getScore wrote into tvScoreMoney; reaching this
                        // branch needs a score of at least 100, so that text has already been set.
                        price = price - Double.parseDouble(tvScoreMoney.getText().toString());
                    }
                } else if (ticket == null && Integer.parseInt(score) >= 100) {
                    // only give the points amount back if it was actually deducted
                    price = price + Double.parseDouble(tvScoreMoney.getText().toString());
                }
                // Runs on every change, including refusals. If the switch turns on before getPrice
                // answers, price goes to 0 minus the points amount, for example -10.0, until
                // getPrice recomputes it.
                tvTotal.setText(price + "");
            }
        });
    }

    /**
     * Fills the original-price and buyer rows and the scrolling buyer list for this product; on an
     * error or a code other than 200 they keep their layout text.
     */
    private void getDisc() {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        NetApi.JsonMethod(Url.OLDPRICE, params, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                if (response.optInt("code") == 200) {
                    tvYuanjia.setText(response.optJSONObject("data").optString("originalPrice"));
                    tvBuyer.setText(response.optJSONObject("data").optString("buyData"));
                    ArrayList<String> buyers = new ArrayList<>();
                    // The data list is read as plain strings, one per marquee row.
                    buyers.addAll(new Gson().fromJson(response.optJSONObject("data").optJSONArray("list").toString(), new TypeToken<ArrayList<String>>() {
                    }.getType()));
                    setView(buyers);
                }
            }
        });
    }

    /**
     * Inflates one order_buyer_item per string without a parent and passes the accumulated list to
     * marqueeView; an empty list adds no rows.
     */
    private void setView(ArrayList<String> datas) {
        for (int i = 0; i < datas.size(); i++) {
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.order_buyer_item, null);
            TextView tv2 = (TextView) moreView.findViewById(R.id.tv_content);
            tv2.setText(datas.get(i));
            views.add(moreView);
        }
        marqueeView.setViews(views);
    }

    /**
     * Requests coupons with status 0 and counts the ones that apply: type 1 for each of the three
     * listed products, plus type 2 for 101, 4 for 104 and 5 for 105. Other products count none.
     */
    private void getTickets() {
        Map<String, Object> params = new HashMap<>();
        params.put("status", 0);
        NetApi.JsonMethod(Url.FINDDISCOUNTCOUPON, params, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                if (response.optInt("code") == 200) {
                    tickets.addAll(new Gson().fromJson(response.optJSONObject("data").optJSONArray("list").toString(), new TypeToken<ArrayList<Tickets>>() {
                    }.getType()));
                    if (tickets.size() > 0) {
                        switch (productId) {
                            case 101:
                                for (Tickets tickets1 : tickets) {
                                    if (tickets1.getDcType() == 1 || tickets1.getDcType() == 2) {
                                        canUseTickets++;
                                    }
                                }
                                break;
                            case 104:
                                for (Tickets tickets1 : tickets) {
                                    if (tickets1.getDcType() == 1 || tickets1.getDcType() == 4) {
                                        canUseTickets++;
                                    }
                                }
                                break;
                            case 105:

                                for (Tickets tickets1 : tickets) {
                                    if (tickets1.getDcType() == 1 || tickets1.getDcType() == 5) {
                                        canUseTickets++;
                                    }
                                }
                                break;
                        }
                        // Only a count above zero changes the row's text and colour; the full list
                        // is still kept, and onViewClicked opens the picker whenever it is
                        // non-empty.
                        if (canUseTickets > 0) {
                            tvTicket.setText(canUseTickets + "张可用");
                            tvTicket.setTextColor(getResources().getColor(R.color.btn_red_cesuan));
                            llTickets.setClickable(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the whole price list and uses the entry whose productId matches; if none matches,
     * price stays 0 and the title keeps the text set in initData.
     */
    private void getPrice() {
        Map<String, Object> params = new HashMap<>();
        NetApi.JsonMethod(Url.PRICELIST, params, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                if (response.optInt("code") == 200) {
                    priceBeens.addAll(new Gson().fromJson(response.optJSONObject("data").optJSONArray("list").toString(), new TypeToken<ArrayList<PriceBeen>>() {
                    }.getType()));
                    for (PriceBeen priceBeen : priceBeens) {
                        if (priceBeen.getProductId() == productId) {
                            tvTotal.setText(priceBeen.getPrice() + "");
                            tvTitle.setText(priceBeen.getProductName());
                            // The price goes through text to a double, so a price of 38 gives
                            // 38.0; priceOld keeps the same value as an int.
                            price = Double.parseDouble(priceBeen.getPrice() + "");
                            priceOld = priceBeen.getPrice();
                            // Points switched on before this reply keep their deduction.
                            if (swUse.isChecked()) {
                                price = price - Double.parseDouble(tvScoreMoney.getText().toString());
                                tvTotal.setText(price + "");
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Reads the point balance, then derives how many points can be spent and their money value at
     * ten points per unit.
     */
    private void getScore() {
        Map<String, Object> params = new HashMap<>();
        NetApi.JsonMethod(Url.GETUSERSCORE, params, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                if (response.optInt("code") == 200) {
                    score = response.optJSONObject("data").optInt("currentScore") + "";
                    tvScoreTotal.setText(response.optJSONObject("data").optInt("currentScore") + "");
                    // Clamps at MAX: 250 points give a canUse of 100 and a tvScoreMoney of 10.0,
                    // and 80 points give 80 and 8.0, though the switch refuses any balance under
                    // 100.
                    if (Integer.parseInt(score) > MAX) {
                        canUse = MAX + "";
                    } else {
                        canUse = score;
                    }
                    tvScoreCanuse.setText(canUse);
                    // Float division keeps fractions, so 95 points would show 9.5.
                    tvScoreMoney.setText(Float.parseFloat(canUse) / 10 + "");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread when a PaySuccess event is posted; it opens the result screen only
     * when a result was passed in, then closes this screen in either case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayEntryActivity.PaySuccess paySuccess) {
        if (constellation != null) {
            Intent intent = new Intent(this, MatchResultActivity.class);
            intent.putExtra("result", constellation);
            startActivity(intent);
        }
        finish();
    }

    @OnClick({R.id.iv_back, R.id.btn_pay, R.id.ll_tickets})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_pay:
                loadingFragmentDialog.show(getFragmentManager(), "加载中");
                Map<String, Object> values = new HashMap<>();
                values.put("productId", productId);
                values.put("payType", 2);
                // With the switch on, canUse is always "100", because the switch needs at least
                // 100 points and canUse is capped at MAX. Points and coupon exclude each other
                // through the checks in the switch listener and onActivityResult, so at most one
                // of changeScore and isUseCoupon is non-zero.
                values.put("changeScore", swUse.isChecked() ? canUse : 0);
                values.put("isUseCoupon", isUseCoupon);
                values.put("userDiscountId", userDiscountId);
                NetApi.JsonMethod(Url.CREATEORDER, values, new ResponseListener<JSONObject>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingFragmentDialog.dismiss();
                        Logger.i(error.toString());
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.i(response.toString());
                        loadingFragmentDialog.dismiss();
                        if (response.optInt("code") == 200) {
                            // The signed fields under data.tenpayAppSignInfo are copied unchanged
                            // into the PayReq, with the fixed package value Sign=WXPay; this
                            // screen learns of success only through the PaySuccess event handled
                            // in onEvent.
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = response.optJSONObject("data").optJSONObject("tenpayAppSignInfo").optString("partnerid");
                            request.prepayId = response.optJSONObject("data").optJSONObject("tenpayAppSignInfo").optString("prepayid");
                            request.packageValue = "Sign=WXPay";
                            request.nonceStr = response.optJSONObject("data").optJSONObject("tenpayAppSignInfo").optString("noncestr");
                            request.timeStamp = response.optJSONObject("data").optJSONObject("tenpayAppSignInfo").optString("timestamp");
                            request.sign = response.optJSONObject("data").optJSONObject("tenpayAppSignInfo").optString("sign");
                            msgApi.sendReq(request);
                        } else {
                            ToastUtils.showShortToast(OrderPreActivity.this, "创建订单失败，请稍后再试");
                        }
                    }
                });

                break;
            // Opens the coupon picker with request code 0, but only when the coupon request
            // returned at least one coupon.
            case R.id.ll_tickets:
                if (tickets.size() != 0) {
                    Intent intent = new Intent(this, SelectTicketActivity.class);
                    intent.putExtra("productId", productId);
                    intent.putExtra("curPosition", curPosition);
                    startActivityForResult(intent, 0);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 carries a chosen coupon here; any other code, including a cancelled
        // picker, leaves the order unchanged.
        if (resultCode == 1) {
            // A coupon is refused while points are on, matching the switch listener, which refuses
            // points while a coupon is held.
            if (swUse.isChecked()) {
                ToastUtils.showShortToast(this, "积分和优惠券不可同时使用");
            } else {
                ticket = (Tickets) data.getSerializableExtra("ticket");
                curPosition = data.getIntExtra("position", -1);
                tvTicket.setText("-￥" + ticket.getDcMoney());
                // Computed from priceOld, not price, so picking a second coupon replaces the first
                // instead of stacking: a base of 38 with a coupon worth 10 gives 28.
                price = priceOld - ticket.getDcMoney();
                tvTotal.setText(price + "");
                isUseCoupon = 1;/*是否使用卡券*/
                userDiscountId = ticket.getId();
            }
        }
    }
}
