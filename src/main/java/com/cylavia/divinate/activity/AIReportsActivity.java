/*
 * Shows a paged list of reports fetched from the server, with pull-to-refresh and load-more
 * running the same request. The page counter start is shared state: refresh resets it to 0,
 * load-more raises it by one, and any failed or rejected response lowers it again. Page 0 replaces
 * the reports list and later pages are appended to it. The adapter reads that same list object.
 * Tapping a row opens the detail screen with that report's JSON.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.AiReportsListAdapter;
import com.cylavia.divinate.entity.Report;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AIReportsActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.lv_reports)
    ListView lvReports;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private AiReportsListAdapter aiReportsListAdapter;
    /**
     * Counts pages, not items: each load-more adds one, although a full page holds 10 reports. It
     * is sent to the server unchanged.
     */
    int start = 0;
    /**
     * The adapter is given this same list object, so clearing it and adding to it, then calling
     * notifyDataSetChanged, is how the rows change. Assigning a new list here would leave the
     * adapter showing the old one.
     */
    private ArrayList<Report> reports = new ArrayList<>();
    @Override
    protected void initData() {
        tvTitle.setText("报告记录");
        lvReports.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AIReportsActivity.this,AIDetailActivity.class);
                // The row position indexes reports directly, because the adapter was built over
                // this same list.
                intent.putExtra("result",reports.get(position).getJson().toString());
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enables load-more, which a short last page may have turned off, so a
                // refreshed list can be paged again.
                refreshlayout.setEnableLoadMore(true);
                start =0;
                getReports();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is raised before the request is sent. The callbacks lower it again
                // if the page does not arrive.
                start++;
                getReports();
            }
        });
        getReports();
    }

    private void getReports() {
        // The request carries a fixed productId and the current page counter.
        Map<String, Object> map = new HashMap<>();
        map.put("productId", 118);
        map.put("start",start);
        NetApi.JsonMethod(Url.FACESTHEREPORT, map, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Both finish calls are always made, so whichever indicator the user pulled stops
                // spinning.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed load-more asks for the same page again next time.
                if (start > 0) start--;
                ToastUtils.showShortToast(AIReportsActivity.this, "请检查您的网络");
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Any other code keeps the list as it is: 313 ends the session, others show the
                // server's message.
                if (response.optInt("code") != 200) {
                    // Rolling back here too means that if start 3 is rejected it returns to 2, and
                    // the next load-more asks for 3 again. At 0 there is nothing to undo.
                    if (start > 0) start--;
                    if (response.optInt("code") == 313) {
                        onLogout();
                    } else {
                        ToastUtils.showShortToast(AIReportsActivity.this, response.optString("message"));
                    }
                    return;
                }
                // a fresh load replaces the list instead of appending to it
                if (start == 0){
                    reports.clear();
                }
                // A code-200 response must carry data.list. Gson maps each of its entries to a
                // Report.
                ArrayList<Report> page = new Gson().fromJson(response.optJSONObject("data").optJSONArray("list").toString(), new TypeToken<ArrayList<Report>>() {}.getType());
                reports.addAll(page);
                // A page of fewer than 10 reports is the last one, so load-more is turned off.
                if (page.size()<10){
                    refreshLayout.setEnableLoadMore(false);
                }
                // The adapter is created on the first successful response. Later responses only
                // notify it, since it already holds the list that was just changed.
                if (aiReportsListAdapter==null){
                    aiReportsListAdapter = new AiReportsListAdapter(AIReportsActivity.this,reports);
                    lvReports.setAdapter(aiReportsListAdapter);
                }else{
                    aiReportsListAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_aireports);
    }


    /**
     * Bound to the back icon by the view binder, which calls this method with no arguments.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
