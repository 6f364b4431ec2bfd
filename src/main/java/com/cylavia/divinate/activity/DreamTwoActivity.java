/*
 * Lists the dream entries for a subtype id or a search key, both passed in by the intent along
 * with a title. initData sets the title, requests the list once through getDate, and makes each
 * row open DreamDetailActivity. When no entries arrive, a toast and the empty image replace the
 * list. The loading dialog created in initView is shown while the request runs.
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
import com.cylavia.divinate.R;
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

import org.json.JSONObject;

public class DreamTwoActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.lv_list)
    ListView gvList;
    @Bind(R.id.iv_nodate)
    ImageView ivNodate;

    LoadingFragmentDialog loadingFragmentDialog;

    private ArrayList<Dream> dreamArrayList = new ArrayList<>();


    private int id;
    private String key;

    @Override
    protected void initData() {
        // The title comes from the caller: a subtype name from the grid, or the search text.
        tvTitle.setText(getIntent().getStringExtra("title"));
        // From a search, id defaults to 0; from the grid, key is null. Both are sent with the
        // request.
        id = getIntent().getIntExtra("id", 0);
        key = getIntent().getStringExtra("key");

        getDate();

        // Positions map onto dreamArrayList, which backs the adapter set in getDate. The row's
        // getTitle value, not its name, becomes the detail screen's title.
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DreamTwoActivity.this, DreamDetailActivity.class);
                intent.putExtra("id", dreamArrayList.get(position).getId());
                intent.putExtra("title", dreamArrayList.get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the first page by cid, start and search. Results of a code 200 reply are appended to
     * the list; any other reply, or a failed request, shows the empty image.
     */
    private void getDate() {
        loadingFragmentDialog.show(getFragmentManager(), "加载中");

        Map<String, Object> values = new HashMap<>();
        values.put("cid", id);
        values.put("start", 1);
        values.put("search", key);
        NetApi.JsonMethod(Url.DREAMTWO, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingFragmentDialog.dismiss();
                // A failed request shows a network toast and the empty image; the list keeps no
                // adapter.
                ToastUtils.showShortToast(DreamTwoActivity.this, "请检查您的网络");
                ivNodate.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(JSONObject response) {
                loadingFragmentDialog.dismiss();
                Logger.i(response.toString());


                if (response.optInt("code") == 200) {
                    // Results come from data.list, a different key from the data.mlist used by the
                    // category screen.
                    dreamArrayList.addAll((ArrayList<Dream>) new Gson().fromJson(
                            response.optJSONObject("data").optJSONArray("list").toString(),
                            new TypeToken<ArrayList<Dream>>() {
                            }.getType()));
                }

                // Checked after any reply, so a non-200 code also reaches here with an empty list.
                if (dreamArrayList.size() == 0) {
                    ToastUtils.showShortToast(DreamTwoActivity.this, "暂无相关结果");
                    ivNodate.setVisibility(View.VISIBLE);
                } else {
                    // The adapter is set only once, because getDate runs once from initData.
                    gvList.setAdapter(new DreamTwoAdapter(DreamTwoActivity.this, dreamArrayList));
                }


            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dream_two);


        // Created before initData runs, since getDate shows it right away.
        loadingFragmentDialog = new LoadingFragmentDialog();

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Closes this screen and returns to the one that opened it.
        finish();
    }
}
