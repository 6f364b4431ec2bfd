/*
 * Shows the user's current score and a paged history of score entries, with load-more paging and a
 * link to the score rules. initData shows the loading dialog and then starts two independent
 * requests: getScore fills the shared scores list page by page, and getMyScore writes the current
 * total into tvLeft. The page counter start is shared by the load-more listener and getScore's
 * callbacks, and a short page turns load-more off. A Logout event finishes the screen, and a reply
 * code other than 200 goes to onLogout.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.ScoreListAdapter;
import com.cylavia.divinate.entity.Score;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.widget.LoadingFragmentDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyScoreActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.lv_score)
    ListView lvScore;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_rule)
    TextView tvRule;
    private LoadingFragmentDialog loadingFragmentDialog;
    private ScoreListAdapter scoreListAdapter;
    private ArrayList<Score> scores = new ArrayList<>();
    /**
     * The 1-based page number sent as start. It is raised before each load-more and lowered again
     * when that request fails.
     */
    private int start = 1;

    @Override
    protected void initData() {
        loadingFragmentDialog = new LoadingFragmentDialog();
        tvTitle.setText("我的积分");
        // The dialog is shown once here and is dismissed only by getScore's callbacks, not by
        // getMyScore.
        loadingFragmentDialog.show(getFragmentManager(), "加载中");
        getScore();
        getMyScore();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                start++;
                getScore();
            }
        });
        EventBus.getDefault().register(this);
    }

    private void getMyScore() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        // No parameters are sent. The reply's data.currentScore is read with optInt, so a missing
        // value shows as 0.
        NetApi.JsonMethod(Url.GETUSERSCORE, stringObjectMap, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure is only logged, and tvLeft keeps whatever text it already had.
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                if (response.optInt("code") == 200) {
                    tvLeft.setText(response.optJSONObject("data").optInt("currentScore") + "");
                } else {
                    //错误
                    onLogout();
                }
            }
        });
    }

    private void getScore() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("start", start);
        NetApi.JsonMethod(Url.GETUSERSCOREHISTORY, stringObjectMap, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed later page is asked for again by the next load-more.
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
                if (response.optInt("code") == 200) {
                    // Page 1 clears the list first, so it is replaced rather than duplicated;
                    // later pages append.
                    if (start == 1) {
                        scores.clear();
                    }
                    scores.addAll(new Gson().fromJson(response.optJSONObject("data").optJSONArray("list").toString(), new TypeToken<ArrayList<Score>>
                            () {
                    }.getType()));
                    // The adapter is built even for an empty first page, so the list then simply
                    // shows no rows. Later pages only notify it.
                    if (scoreListAdapter == null) {
                        scoreListAdapter = new ScoreListAdapter(MyScoreActivity.this, scores);
                        lvScore.setAdapter(scoreListAdapter);
                    } else {
                        scoreListAdapter.notifyDataSetChanged();
                    }
                    // This assumes pages of 10. A page shorter than 10, such as the 7 of a total
                    // of 27 or the empty one after a total of 20, disables load-more.
                    if (response.optJSONObject("data").optJSONArray("list").length() < 10) {
                        refreshLayout.setEnableLoadMore(false);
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
        setContentView(R.layout.activity_my_score);
        StatusBarUtil.setDarkMode(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so a logout raised elsewhere closes this screen as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout logout) {
        finish();
    }

    @OnClick({R.id.iv_back, R.id.tv_rule})
    public void onViewClicked(View view) {
        // Both bound views arrive here: back finishes the screen and the rule text opens
        // ScorRuleActivity, while any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rule:
                Intent intent = new Intent(MyScoreActivity.this, ScorRuleActivity.class);
                startActivity(intent);
                break;
        }
    }
}
