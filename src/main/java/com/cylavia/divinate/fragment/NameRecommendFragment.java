/*
 * Shows a grid of recommended names for one surname and pages in more names on demand.
 * onCreateView reads the query inputs and a first page of names from the fragment arguments, and
 * initView wires the grid to the shared nameBeens list and sets a load-more listener. Each
 * load-more raises start, and getDate posts the same inputs with that page to the
 * name-recommendation endpoint. On a reply code of 200 it appends the returned list and refreshes
 * the adapter; on any other code it sends the user to log in.
 */
package com.cylavia.divinate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.cylavia.divinate.R;
import com.cylavia.divinate.activity.LoginActivity;
import com.cylavia.divinate.activity.SettingActivity;
import com.cylavia.divinate.adapter.NameRecommendAdapter;
import com.cylavia.divinate.entity.NameBeen;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class NameRecommendFragment extends BaseFragment {
    @Bind(R.id.tv_xing)
    TextView tvXing;
    @Bind(R.id.gv_recommend)
    GridView gvRecommend;
    Bundle bundle;
    private String json;
    NameRecommendAdapter nameRecommendAdapter;
    private ArrayList<NameBeen> nameBeens = new ArrayList<>();
    /**
     * hs, sex and birthdate are only forwarded unchanged as request fields, and their values come
     * from the arguments.
     */
    int hs=1;
    String birthdate;
    /**
     * Page number sent as start: it begins at 1 and each load-more raises it before requesting, so
     * the first load-more asks for page 2.
     */
    int start=1;
    int numColums=3;//gv的列数
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    int sex;//性别 1男

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bundle = getArguments();
        json = bundle.getString("test");
        birthdate=bundle.getString("birthdate");
        sex=bundle.getInt("sex");
        hs=bundle.getInt("hs");
        numColums=bundle.getInt("numColums");
        // "test" must hold a JSON array of NameBeen. Parsed items are added to the same list the
        // adapter is given in initView, once: a recreated view keeps the names already held.
        if (nameBeens.isEmpty())
            nameBeens.addAll((ArrayList<NameBeen>) new Gson().fromJson(json, new TypeToken<ArrayList<NameBeen>>() {
            }.getType()));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public String getUmengFragmentName() {
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_name_recommend;
    }

    @Override
    public void initView() {
        // getDate reads this text back and sends it as xing, so each request uses the surname
        // shown in the heading.
        tvXing.setText(bundle.getString("xing"));
        // The adapter holds the same list object that getDate appends to, so notifyDataSetChanged
        // is enough to show new pages.
        nameRecommendAdapter = new NameRecommendAdapter(getActivity(), nameBeens);
        gvRecommend.setNumColumns(numColums);
        gvRecommend.setAdapter(nameRecommendAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                start += 1;
                getDate();
            }
        });
    }

    @Override
    protected void managerArguments() {
    }
    private void getDate() {
        Map<String, Object> values = new HashMap<>();
        // JsonMethod may add a baseParam entry to this map when the user is logged in.
        values.put("xing",tvXing.getText().toString());
        values.put("sex",sex);
        values.put("hs",hs);
        values.put("start",start);
        values.put("birthdate",birthdate);
        NetApi.JsonMethod(Url.QIMING, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                refreshLayout.finishLoadMore();
                // The failed page is asked for again by the next load-more.
                start -= 1;
            }

            @Override
            public void onResponse(JSONObject response) {
                // Stopping the load-more indicator first means it ends whether the page is
                // appended or the login path is taken.
                refreshLayout.finishLoadMore();
                Logger.i(response.toString());
                if (response.optInt("code") == 200) {
                    // Expects data.list to be a JSON array of NameBeen; new names go after the
                    // ones already shown.
                    nameBeens.addAll((ArrayList<NameBeen>) new Gson().fromJson(response.optJSONObject("data").optJSONArray("list").toString(), new TypeToken<ArrayList<NameBeen>>() {
                    }.getType()));
                    nameRecommendAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShortToast(getActivity(), "登录过期，请退出重新登录");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    EventBus.getDefault().post(new SettingActivity.Logout());
                }
            }
        });
    }
}
