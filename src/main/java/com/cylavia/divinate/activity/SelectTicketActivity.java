/*
 * Shows the user's discount coupons in two tabs, unused and expired, and when opened for picking
 * returns the coupon that was tapped. initData reads a product id, a position and a show-only flag
 * from the launching Intent. It wires a two-page ViewPager to a MagicIndicator title bar and loads
 * the unused tab. getTickets asks the server for the coupons of the current status and refills one
 * shared list, shown through one of two adapters depending on the tab. The status field is shared
 * by the title taps, the page listener and the network callbacks, and it decides both what is
 * fetched and whether a reply is still wanted.
 */
package com.cylavia.divinate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.TicketCanuseAdapter;
import com.cylavia.divinate.adapter.TicketTimeOut;
import com.cylavia.divinate.app.MyApplication;
import com.cylavia.divinate.entity.Tickets;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONObject;

public class SelectTicketActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * These two plain fragments have no views of their own and only give the pager its two
     * swipeable pages; the coupons are drawn in lvTickets.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @Bind(R.id.lv_tickets)
    ListView lvTickets;
    /**
     * One list instance serves the whole activity: both adapters are built on it, and getTickets
     * refills it in place rather than replacing it.
     */
    private ArrayList<Tickets> tickets = new ArrayList<>();
    TicketCanuseAdapter ticketCanuse;
    TicketTimeOut ticketTimeOut;
    /**
     * 0 for the unused tab and 2 for the expired tab; it is sent as the request's status, and when
     * it is 2, taps on coupons do nothing.
     */
    private int status;
    private int productId;
    /**
     * Read from the Intent, -1 when absent, and only passed to the unused-coupon adapter.
     */
    private int curPosition;
    /**
     * When true the list is only for viewing, and taps return nothing.
     */
    private boolean showOnly;
    @Bind(R.id.iv_nodate)
    ImageView iv_nodate;



    @Override
    protected void initData() {
        productId = getIntent().getIntExtra("productId", 0);
        curPosition = getIntent().getIntExtra("curPosition", -1);
        tvTitle.setText("优惠券");
        // The first fetch uses status 0, the unused tab, because status still holds its default.
        getTickets();
        showOnly = getIntent().getBooleanExtra("showOnly", false);
        lvTickets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A picked coupon goes back as result code 1, with the coupon under "ticket" and
                // its list index under "position", and then the screen closes.
                if(!showOnly&&status!=2) {
                    Intent intent = new Intent();
                    // A type 1 coupon can be picked for any product, but types 2, 4 and 5 only
                    // when productId is 101, 104 or 105 in turn; for example, a type 4 coupon
                    // tapped with productId 101 does nothing, and other types are never returned.
                    switch (tickets.get(position).getDcType()) {
                        case 1:
                            intent.putExtra("ticket", tickets.get(position));
                            intent.putExtra("position", position);
                            setResult(1, intent);
                            finish();
                            break;
                        case 2:
                            if (productId == 101) {
                                intent.putExtra("ticket", tickets.get(position));
                                intent.putExtra("position", position);
                                setResult(1, intent);
                                finish();
                            }
                            break;
                        case 4:
                            if (productId == 104) {
                                intent.putExtra("ticket", tickets.get(position));
                                intent.putExtra("position", position);
                                setResult(1, intent);
                                finish();
                            }
                            break;
                        case 5:
                            if (productId == 105) {
                                intent.putExtra("ticket", tickets.get(position));
                                intent.putExtra("position", position);
                                setResult(1, intent);
                                finish();
                            }
                            break;

                    }
                }
            }
        });

        mFragments.add(new Fragment());
        mFragments.add(new Fragment());
        FragmentManager fm = getSupportFragmentManager();
        // The page count and pages are read from mFragments on each call, so the pager has exactly
        // two pages.
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
                // A swipe to the other tab loads its coupons, as a title tap does.
                if (status != (position == 0 ? 0 : 2)) {
                    status = position == 0 ? 0 : 2;
                    getTickets();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });


        // Builds one tab title per entry in mFragments, labelling index 0 as unused and any other
        // index as expired; each title is half the screen wide, so the two fill the bar.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_normal));
                colorTransitionPagerTitleView.setWidth(MyApplication.screenWidth / 2);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.red));
                if (index == 0) {
                    colorTransitionPagerTitleView.setText("未使用");
                } else {
                    colorTransitionPagerTitleView.setText("已过期");
                }
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // status is set before the page changes, so onPageSelected does not fetch
                        // a second time; a tap on the shown tab refetches it.
                        if (index == 0) {
                            status = 0;
                        } else {
                            status = 2;
                        }
                        // Passing false switches pages without the slide animation.
                        viewPager.setCurrentItem(index, false);
                        getTickets();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The red underline is sized to the title text rather than to the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Fetches coupons for the current status. On success, the shared tickets list is replaced in
     * place, so an adapter already holding it sees the new data. A reply for a tab no longer
     * shown is dropped.
     */
    private void getTickets() {
        // The status at request time is kept for the callbacks to compare on arrival. For example,
        // a request made with status 0 is ignored if the user has moved to the expired tab (status
        // 2) before it returns, because 0 does not equal 2.
        final int asked = status;
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        NetApi.JsonMethod(Url.FINDDISCOUNTCOUPON, params, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The list shown may be the other tab's: it is taken away, so none of it can be
                // picked under this tab.
                Logger.i(error.toString());
                if (asked == status) {
                    lvTickets.setAdapter(null);
                    ToastUtils.showShortToast(SelectTicketActivity.this, "请检查您的网络");
                }
            }

            @Override
            public void onResponse(JSONObject response) {

                Logger.i(response.toString());
                // A reply with any code other than 200 changes nothing on screen, so the previous
                // list and adapter stay.
                if (response.optInt("code") == 200 && asked == status) {
                    tickets.clear();
                    // The coupons come from data.list in the reply and are parsed by Gson into
                    // Tickets objects; the cast only narrows the result to the declared list type.
                    tickets.addAll((ArrayList<Tickets>) new Gson().
                            fromJson(response.optJSONObject("data").optJSONArray("list").toString(),
                                    new TypeToken<ArrayList<Tickets>>() {
                                    }.getType()));

                    // The empty-state image is shown only when the tab has no coupons.
                    if(tickets.size()>0){
                        iv_nodate.setVisibility(View.GONE);
                    }else {
                        iv_nodate.setVisibility(View.VISIBLE);
                    }
                    // Each adapter is created once, on the first reply for its tab, and holds the
                    // shared list; later replies only notify it. setAdapter runs every time
                    // because the list view may still show the other tab's adapter, or none after
                    // an error.
                    if (status == 2) {
                        if (ticketTimeOut == null) {
                            ticketTimeOut = new TicketTimeOut(SelectTicketActivity.this, tickets);
                        } else {
                            ticketTimeOut.notifyDataSetChanged();
                        }
                        lvTickets.setAdapter(ticketTimeOut);
                    } else {
                        if (ticketCanuse == null) {
                            // productId and curPosition are passed in only once, here; both are
                            // set in initData before any fetch and are not changed afterwards.
                            ticketCanuse = new TicketCanuseAdapter(SelectTicketActivity.this, tickets, productId, curPosition);
                        } else {
                            ticketCanuse.notifyDataSetChanged();
                        }
                        lvTickets.setAdapter(ticketCanuse);
                    }
                }

            }
        });


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_ticket);
    }


    /**
     * Closes without setting a result, so the caller gets no coupon back.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
