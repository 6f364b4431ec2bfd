/*
 * Article detail screen that shows the title passed in the intent, loads the article body by the
 * intent's id and lets the user share it. getDetail shows a loading dialog and posts the id. On a
 * code 200 reply it joins the returned paragraphs into the body text. The share icon opens a
 * bottom dialog whose grid picks one of five platforms. The outcome arrives through the
 * PlatformActionListener callbacks, where a success toast is followed by a score award that
 * depends on the platform.
 */
package com.cylavia.divinate.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.ShareAdater;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.ScoreUtil;
import com.cylavia.divinate.util.ShareUtils;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.LoadingFragmentDialog;
import com.cylavia.divinate.widget.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FengshuiDetailActivity extends BaseActivity implements PlatformActionListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * One loading dialog serves the screen's whole life; getDetail shows it and both reply paths
     * dismiss it.
     */
    private LoadingFragmentDialog loadingFragmentDialog = new LoadingFragmentDialog();
    private ArrayList<String> contents = new ArrayList<>();
    /**
     * The grid's click position indexes this array, so the share grid's item order has to line up
     * with these five names.
     */
    private String[] platforms = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};
    /**
     * Created on the first share tap and reused after that, so the grid and its listener are set
     * up only once.
     */
    private MyDialog myDialog;
    @Bind(R.id.tv_content1)
    TextView tvContent1;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;

    @Override
    protected void initData() {
        tvTitle.setText("文章详情页");
        ivShare.setVisibility(View.VISIBLE);
        tvName.setText(getIntent().getStringExtra("title"));
        getDetail();
    }

    private void getDetail() {
        loadingFragmentDialog.show(getFragmentManager(), "加载中");
        Map<String, Object> map = new HashMap<>();
        // A missing id extra is sent as 0.
        map.put("id", getIntent().getIntExtra("id", 0));
        NetApi.JsonMethod(Url.FENGSHUIARTICLECONTENT, map, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the dialog closes with no message, and the body stays empty.
                loadingFragmentDialog.dismiss();
            }

            @Override
            public void onResponse(JSONObject response) {
                loadingFragmentDialog.dismiss();
                Logger.i(response.toString());
                Gson gson = new Gson();
                // Expects data.content of a code 200 reply to be a JSON array of strings. Items are
                // appended to contents, not replacing them, so a second load would repeat the
                // paragraphs.
                if (response.optInt("code") == 200) {
                    contents.addAll(gson.fromJson(response.optJSONObject("data").optJSONArray("content").toString(), new TypeToken<ArrayList<String>>() {
                    }.getType()));
                }
                // Each paragraph is followed by a blank line, so ["a", "b"] becomes "a\n\nb\n\n".
                // A reply without code 200 still runs this and writes whatever contents already
                // holds, which is empty on the first load.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < contents.size(); i++) {
                    sb.append(contents.get(i) + "\n\n");
                }
                tvContent1.setText(sb.toString());
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fengshui_detail);
    }


    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDailog();
                break;
        }
    }

    private void showShareDailog() {

        if (myDialog == null) {
            myDialog = new MyDialog(this);
            View contentView = View.inflate(this, R.layout.dialog_share, null);
            myDialog.addContentView(contentView);
            myDialog.setDialogGravity(Gravity.BOTTOM);
            GridView gv_sahre = (GridView) contentView.findViewById(R.id.gv_sahre);
            gv_sahre.setAdapter(new ShareAdater(this));
            gv_sahre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This activity is passed as the listener, so the result comes back to
                    // onComplete, onError or onCancel below.
                    ShareUtils.showShare(FengshuiDetailActivity.this, platforms[position], FengshuiDetailActivity.this);
                    myDialog.dismiss();
                }
            });
        }
        myDialog.show();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShortToast(this, "分享成功");
        // The award is 3 for QQ, 4 for QZone and 1 for any other platform, matched by the
        // platform's name.
        if (platform.getName().equals(QQ.NAME)) {
            new ScoreUtil().AddScore(3);
        } else if (platform.getName().equals(QZone.NAME)) {
            new ScoreUtil().AddScore(4);
        } else {
            new ScoreUtil().AddScore(1);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShortToast(this, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShortToast(this, "分享被取消");
    }
}
