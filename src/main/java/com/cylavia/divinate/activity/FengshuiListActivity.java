/*
 * Loads a two-level list from the server. getType fills the grid of types, then loads the first
 * type's articles, and a grid tap reloads the articles for the tapped type. typeArrayList and
 * articleArrayList are the very lists the adapters hold, so each reply changes them in place
 * before the views refresh. A non-200 code from either call goes to onLogout, and the Logout event
 * closes this screen.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.cylavia.divinate.adapter.DreamAdapter;
import com.cylavia.divinate.adapter.DreamTwoAdapter;
import com.cylavia.divinate.entity.Dream;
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
import org.json.JSONObject;

/**
 * 风水: a grid of types above the articles of the chosen type. Tapping an article opens
 * FengshuiDetailActivity.
 */
public class FengshuiListActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.gv_types)
    GridView gvTypes;
    @Bind(R.id.lv_list)
    ListView lvList;

    /**
     * One dialog serves both requests; it is shown before each request and dismissed in both
     * callbacks.
     */
    private LoadingFragmentDialog loadingFragmentDialog;
    /**
     * The grid's DreamAdapter holds this list, so a grid position indexes it directly.
     */
    private ArrayList<Dream> typeArrayList = new ArrayList<>();
    /**
     * dreamTwoAdapter holds this list, which is why getArticles refills it with clear and addAll
     * instead of assigning a new list.
     */
    private ArrayList<Dream> articleArrayList = new ArrayList<>();
    /**
     * Created on the first successful article reply; later replies only notify it.
     */
    DreamTwoAdapter dreamTwoAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fengshui_list);
        loadingFragmentDialog = new LoadingFragmentDialog();
    }

    @Override
    protected void initData() {
        tvTitle.setText("风水");
        getType();

        gvTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The title follows the tapped type, as getType does for the first one.
                tvTitle.setText(typeArrayList.get(position).getName());
                getArticles(typeArrayList.get(position).getId());
            }
        });

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FengshuiListActivity.this, FengshuiDetailActivity.class);
                // position indexes articleArrayList because the list's adapter is built on that
                // same list.
                intent.putExtra("id", articleArrayList.get(position).getId());
                intent.putExtra("title", articleArrayList.get(position).getTitle());
                startActivity(intent);
            }
        });

        // Paired with unregister in onDestroy, so this screen receives Logout only while it
        // exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Loads the types; on code 200 the grid shows them and the first type's articles load.
     */
    private void getType() {
        loadingFragmentDialog.show(getFragmentManager(), "加载中");

        Map<String, Object> values = new HashMap<>();
        NetApi.JsonMethod(Url.FENGSHUIARTICLEMTYPE, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only closes the dialog; the grid stays empty and nothing
                // retries.
                loadingFragmentDialog.dismiss();
            }

            @Override
            public void onResponse(JSONObject response) {
                loadingFragmentDialog.dismiss();
                Logger.i(response.toString());
                if (response.optInt("code") == 200) {
                    // The TypeToken lets Gson build Dream elements instead of maps. Types are
                    // appended, and getType is called only from initData.
                    typeArrayList.addAll((ArrayList<Dream>) new Gson().fromJson(
                            response.optJSONObject("data").optJSONArray("mlist").toString(),
                            new TypeToken<ArrayList<Dream>>() {
                            }.getType()));
                    gvTypes.setAdapter(new DreamAdapter(FengshuiListActivity.this, typeArrayList));
                    // With no types, the article list is never loaded.
                    if (typeArrayList.size() > 0) {
                        tvTitle.setText(typeArrayList.get(0).getName());
                        getArticles(typeArrayList.get(0).getId());
                    }
                } else {
                    // Any code other than 200, including a missing code (which optInt reads as 0),
                    // is handled as an expired session.
                    onLogout();
                }
            }
        });
    }

    /**
     * Loads the first page of articles of type mid; on code 200 the list is cleared and refilled.
     */
    private void getArticles(int mid) {
        loadingFragmentDialog.show(getFragmentManager(), "加载中");

        Map<String, Object> values = new HashMap<>();
        // mid selects the type, and start 1 asks for the first page; no later page is ever
        // requested.
        values.put("mid", mid);
        values.put("start", 1);
        NetApi.JsonMethod(Url.FENGSHUIARTICLECTYPE, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingFragmentDialog.dismiss();
            }

            @Override
            public void onResponse(JSONObject response) {
                loadingFragmentDialog.dismiss();
                Logger.i(response.toString());
                if (response.optInt("code") == 200) {
                    // Clearing first makes a type switch replace the previous type's articles
                    // instead of adding to them.
                    articleArrayList.clear();
                    articleArrayList.addAll((ArrayList<Dream>) new Gson().fromJson(
                            response.optJSONObject("data").optJSONArray("list").toString(),
                            new TypeToken<ArrayList<Dream>>() {
                            }.getType()));
                    // The adapter is set once; after that, notifyDataSetChanged redraws the same
                    // list object that was just refilled.
                    if (dreamTwoAdapter == null) {
                        dreamTwoAdapter = new DreamTwoAdapter(FengshuiListActivity.this, articleArrayList);
                        lvList.setAdapter(dreamTwoAdapter);
                    } else {
                        dreamTwoAdapter.notifyDataSetChanged();
                    }
                    // A 200 reply with no articles still empties the list, through the clear
                    // above, before the toast.
                    if (articleArrayList.size() == 0) {
                        ToastUtils.showShortToast(FengshuiListActivity.this, "暂无相关结果");
                    }
                } else {
                    onLogout();
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode runs the handler on the UI thread, whichever thread posted Logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout event) {
        finish();
    }
}
