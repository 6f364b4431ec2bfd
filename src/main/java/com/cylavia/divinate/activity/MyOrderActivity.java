/*
 * Shows a paged order history in a list that pages by load-more, and opens a result screen for a
 * tapped order. initData sets the title, requests page 1 and registers on the EventBus. Each
 * load-more raises start and calls getOrders, whose callbacks either replace the shared orders
 * list (page 1) or extend it, and then refresh the adapter. A tap picks the result activity from
 * the order's product id and passes it the order's stored json after parsing. A Logout event
 * closes the screen, and any reply code other than 200 hands over to onLogout.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.OrderListAdapter;
import com.cylavia.divinate.entity.OrderBeen;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.LoadingFragmentDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_order)
    ListView lvOrder;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    private LoadingFragmentDialog loadingFragmentDialog;
    /**
     * start is the 1-based page number sent to the server. It is raised before each load-more
     * request and lowered again if that request fails, and a value of 1 means the list is replaced
     * rather than appended.
     */
    private int start = 1;
    /**
     * orders holds every loaded page in display order. The adapter is built over this list, and
     * item clicks index into it by list position.
     */
    private ArrayList<OrderBeen> orders = new ArrayList<>();
    private OrderListAdapter orderListAdapter;
    @Bind(R.id.iv_null)
    ImageView iv_null;

    @Override
    protected void initData() {
        tvTitle.setText("我的订单");
        loadingFragmentDialog = new LoadingFragmentDialog();
        getOrders();
        // This registration pairs with the unregister in onDestroy, and it lets the Logout
        // subscriber below close this screen.
        EventBus.getDefault().register(this);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request so that getOrders sends the new number;
                // for example, start 1 becomes 2 and page 2 is requested.
                start++;
                getOrders();
            }
        });
        lvOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = null;
                // Product id 101 opens BaziResultActivity, 105 opens MerryResultActivity and 104
                // opens NameDivinateActivity, and each gets the parsed object's data member as a
                // string. Every other id falls through to ChouqianResultActivity.
                if (orders.get(position).getProductId() == 101) {
                    intent = new Intent(MyOrderActivity.this, BaziResultActivity.class);
                    try {
                        // Removing every backslash turns an escaped stored string such as
                        // {\"data\":...} into parseable JSON, and optString then hands over data
                        // as text.
                        JSONObject jsonObject = new JSONObject(orders.get(position).getJson().replace("\\", ""));
                        intent.putExtra("json", jsonObject.optString("data"));
                        intent.putExtra("isOrder", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast(MyOrderActivity.this, "查询不到该结果");
                        return;
                    }
                } else if (orders.get(position).getProductId() == 105) {
                    intent = new Intent(MyOrderActivity.this, MerryResultActivity.class);

                    try {
                        JSONObject jsonObject = new JSONObject(orders.get(position).getJson().replace("\\", ""));
                        intent.putExtra("json", jsonObject.optString("data"));
                        intent.putExtra("isOrder", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast(MyOrderActivity.this, "查询不到该结果");
                        return;
                    }
                } else if (orders.get(position).getProductId() == 104) {
                    intent = new Intent(MyOrderActivity.this, NameDivinateActivity.class);
                    try {
                        JSONObject jsonObject = new JSONObject(orders.get(position).getJson().replace("\\", ""));
                        intent.putExtra("json", jsonObject.optString("data"));
                        intent.putExtra("isOrder", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast(MyOrderActivity.this, "查询不到该结果");
                        return;
                    }
                } else {
                    // Only this branch checks for an empty stored json before parsing. Then, as
                    // for a json that does not parse, it shows a toast and starts no screen.
                    if (TextUtils.isEmpty(orders.get(position).getJson())) {
                        ToastUtils.showShortToast(MyOrderActivity.this,"查询不到该结果");
                        return;
                    }
                    intent = new Intent(MyOrderActivity.this, ChouqianResultActivity.class);
                    try {
                        JSONObject jsonObject = new JSONObject(orders.get(position).getJson().replace("\\", ""));
                        // Unlike the branches above, this one passes the whole re-serialized
                        // object under the key result instead of its data member.
                        intent.putExtra("result", jsonObject.toString());
                        intent.putExtra("isOrder", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast(MyOrderActivity.this, "查询不到该结果");
                        return;
                    }
                }
                // This line is reached only after a branch has built and filled intent, because
                // every parse failure returns first.
                startActivity(intent);
            }
        });
    }

    /**
     * Loads order-history page `start`.
     */
    private void getOrders() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("start", start);
        // Both callbacks stop both refresh indicators and dismiss the dialog before anything else,
        // so the list is released even when the reply is rejected.
        NetApi.JsonMethod(Url.HISTORYORDER, stringObjectMap, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Both finish calls run, so the indicator stops whichever gesture started the
                // request. A failed later page is asked for again by the next load-more.
                if (start > 1) {
                    start--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                loadingFragmentDialog.dismiss();
            }

            @Override
            public void onResponse(JSONObject response) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                loadingFragmentDialog.dismiss();
                Logger.i(response.toString());
                // Only code 200 counts as success. Any other code, including a missing one that
                // optInt reads as 0, goes to onLogout.
                if (response.optInt("code") == 200) {
                    // Page 1 clears the list first, so a reload does not duplicate entries; later
                    // pages append.
                    if (start == 1) {
                        orders.clear();
                    }
                    // Gson turns data.list into OrderBeen objects through the TypeToken, which
                    // keeps the generic element type that a plain class literal would lose.
                    orders.addAll(new Gson().fromJson(response.optJSONObject("data").optJSONArray("list").toString(), new TypeToken<ArrayList<OrderBeen>>
                            () {
                    }.getType()));
                    // The check is on the whole list, so the empty image and disabled load-more
                    // appear only when nothing has loaded at all. An empty later page leaves the
                    // list as it is.
                    if (orders.size() == 0) {
                        iv_null.setVisibility(View.VISIBLE);
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        // The adapter is created on the first non-empty result, and after that it
                        // is only notified, because it was built over orders.
                        if (orderListAdapter == null) {
                            orderListAdapter = new OrderListAdapter(MyOrderActivity.this, orders);
                            lvOrder.setAdapter(orderListAdapter);
                        } else {
                            orderListAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    //错误
                    onLogout();
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_order);
    }

    /**
     * Maps giveNum to a label in bands of 20: under 20, 20–39, 40–59, 60–79 and 80–99. For
     * example, 45 gives the third label, and 100 or more reaches the final return.
     */
    private String getDisc(int giveNum) {
        if (giveNum < 20) {
            return "与TA为敌";
        } else if (giveNum >= 20 && giveNum < 40) {
            return "与TA只是陌生人";
        } else if (giveNum >= 40 && giveNum < 60) {
            return "一般朋友";
        } else if (giveNum >= 60 && giveNum < 80) {
            return "亲密朋友";
        } else if (giveNum >= 80 && giveNum < 100) {
            return "来电十足";
        }
        return "";
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This balances the register in initData, so the bus stops delivering Logout to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode runs finish on the UI thread, whichever thread posts the Logout event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout logout) {
        finish();
    }
}
