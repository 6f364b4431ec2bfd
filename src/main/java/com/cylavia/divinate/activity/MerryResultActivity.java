/*
 * Shows a result screen built from a Merry object passed as JSON in the "json" extra. It also
 * fetches a comment list for product 105 and feeds it to the scrolling UpView, while the ivJiesuo
 * images lead to ordering. Two hidden sections become visible either at start, when the "isOrder"
 * extra is true, or later, when a WXPayEntryActivity.PaySuccess event arrives through EventBus.
 * The share icon opens a platform grid whose choice goes to ShareUtils, with this activity
 * receiving the outcome. EventBus registration happens in initData and is undone in onDestroy.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.cylavia.divinate.entity.Merry;
import com.cylavia.divinate.entity.ReplayBeen;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.ScoreUtil;
import com.cylavia.divinate.util.ShareUtils;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.MyDialog;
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

/**
 * Implements PlatformActionListener so ShareUtils can report results back through onComplete,
 * onError and onCancel.
 */
public class MerryResultActivity extends BaseActivity implements PlatformActionListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_publish)
    ImageView iv_publish;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_xiangke)
    TextView tvXiangke;
    @Bind(R.id.tv_xiangke_result)
    TextView tvXiangkeResult;
    @Bind(R.id.tv_xiangke1)
    TextView tvXiangke1;
    @Bind(R.id.tv_nanming)
    TextView tvNanming;
    @Bind(R.id.tv_nvming)
    TextView tvNvming;
    @Bind(R.id.tv_wuxingxiangshengxiangke)
    TextView tvWuxingxiangshengxiangke;
    @Bind(R.id.tv_wuxingshengkezhihua)
    TextView tvWuxingshengkezhihua;
    @Bind(R.id.tv_wuxingpeidui)
    TextView tvWuxingpeidui;
    @Bind(R.id.tv_hunyinjiexi)
    TextView tvHunyinjiexi;
    @Bind(R.id.tv_gonggua)
    TextView tvGonggua;
    @Bind(R.id.tv_hunyinleixing1)
    TextView tvHunyinleixing1;
    @Bind(R.id.tv_hehunfenxi)
    TextView tvHehunfenxi;
    @Bind(R.id.tv_jiexi)
    TextView tvJiexi;
    /**
     * Parsed once in initData from the launching intent and read only there.
     */
    private Merry merry;
    @Bind(R.id.ll_content1)
    LinearLayout llContent1;
    @Bind(R.id.iv_jiesuo1)
    ImageView ivJiesuo1;
    @Bind(R.id.ll_pay1)
    RelativeLayout llPay1;
    @Bind(R.id.ll_content2)
    LinearLayout llContent2;
    @Bind(R.id.iv_jiesuo2)
    ImageView ivJiesuo2;
    @Bind(R.id.ll_pay2)
    RelativeLayout llPay2;
    @Bind(R.id.marqueeView)
    UpView marqueeView;
    private MyDialog myDialog;
    /**
     * Order matters: showShareDailog uses the grid's click position as an index here, so position
     * 0 is Wechat and 4 is SinaWeibo. The ShareAdater item order must line up with this array.
     */
    private String[] platforms = new String[]{Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};


    /**
     * Comments from getReplay are appended here, not replaced.
     */
    ArrayList<ReplayBeen> datas = new ArrayList<>();
    /**
     * One inflated row per comment, handed whole to marqueeView.
     */
    List<View> views = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_merry_result);

    }

    @Override
    protected void initData() {
        tvTitle.setText("八字合婚结果");
        ivShare.setVisibility(View.VISIBLE);
        // The launching intent must carry the "json" extra, because every setter below reads from
        // merry without a null check.
        merry = new Gson().fromJson(getIntent().getStringExtra("json"), Merry.class);
        // The comment request completes in a callback rather than inline, so the marquee is filled
        // after the texts below.
        getReplay();
        tvXiangke.setText("【" + merry.getZodiacPhaseGrams() + "】");
        tvXiangke1.setText("【" + merry.getWuResult() + "】");
        tvXiangkeResult.setText(merry.getSxxkResult());
        tvNanming.setText(merry.getWuXingMMingzhu());
        tvNvming.setText(merry.getWuXingWMingzhu());
        tvWuxingxiangshengxiangke.setText(merry.getWuXingXiangShengZiangKe());
        tvWuxingshengkezhihua.setText(merry.getWuXingXiangKeJieXi());
        tvWuxingpeidui.setText(merry.getWuXingMWStr());
        tvHunyinjiexi.setText(merry.getWuXingMWJiexi());
        tvGonggua.setText(merry.getThePalaceDiagrams());
        tvHunyinleixing1.setText(merry.getMarriageType());
        tvHehunfenxi.setText(merry.getBaguaResult());
        tvJiexi.setText(merry.getJieXi());
        // Registered here and unregistered in onDestroy, so onEvent can reveal the sections while
        // this screen is alive.
        EventBus.getDefault().register(this);
        // Applies the same visibility changes as onEvent, for an already ordered result. A missing
        // extra defaults to false and keeps the sections hidden.
        if (getIntent().getBooleanExtra("isOrder", false)) {
            ivJiesuo1.setVisibility(View.GONE);
            ivJiesuo2.setVisibility(View.GONE);
            llContent1.setVisibility(View.VISIBLE);
            llContent2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests Url.COMMENTROLL for product 105 through NetApi. Errors are only logged, so a
     * failure leaves marqueeView without rows from this screen.
     */
    private void getReplay() {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", 105);
        NetApi.JsonMethod(Url.COMMENTROLL, params, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                // Only code 200 is parsed. The list sits under data.commentList and is read with a
                // TypeToken, since a generic ArrayList type cannot be passed as a plain class.
                if (response.optInt("code") == 200) {
                    datas.addAll(new Gson().fromJson(response.optJSONObject("data").optJSONArray("commentList").toString(), new TypeToken<ArrayList<ReplayBeen>>() {
                    }.getType()));
                    setView(datas);
                }
            }
        });
    }

    /**
     * Inflates one layout_replay row per comment. It writes the mobile and time into tv_user
     * around fixed text and the comment into tv_content. All rows are collected before a single
     * setViews call, so three comments give one call with three rows.
     */
    private void setView(ArrayList<ReplayBeen> datas) {
        for (int i = 0; i < datas.size(); i++) {
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_replay, null);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv_user);
            TextView tv2 = (TextView) moreView.findViewById(R.id.tv_content);
            tv1.setText(datas.get(i).getMobile() + "用户" + datas.get(i).getTime() + "发表评论");
            tv2.setText(datas.get(i).getComment());
            views.add(moreView);
        }
        marqueeView.setViews(views);
    }

    /**
     * Shared by the click cases that start another screen; each case assigns it before use.
     */
    Intent intent;

    /**
     * Both ivJiesuo images open OrderPreActivity with productId 105, the same product that
     * getReplay and iv_publish use.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_publish, R.id.iv_jiesuo1, R.id.iv_jiesuo2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDailog();
                break;
            case R.id.iv_publish:
                intent = new Intent(this, ReplayActivity.class);
                intent.putExtra("productId", 105);
                startActivity(intent);
                break;
            case R.id.iv_jiesuo1:
                intent = new Intent(this, OrderPreActivity.class);
                intent.putExtra("productId", 105);
                startActivity(intent);
                break;
            case R.id.iv_jiesuo2:
                intent = new Intent(this, OrderPreActivity.class);
                intent.putExtra("productId", 105);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on the main thread as subscribed, so it may touch views; it reveals the same content as
     * the isOrder branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayEntryActivity.PaySuccess paySuccess) {
        ivJiesuo1.setVisibility(View.GONE);
        ivJiesuo2.setVisibility(View.GONE);
        llContent1.setVisibility(View.VISIBLE);
        llContent2.setVisibility(View.VISIBLE);
    }

    /**
     * 进行分享
     */
    private void showShareDailog() {
        // The dialog and its grid are built on the first share tap only; later taps just show the
        // same dialog again.
        if (myDialog == null) {
            myDialog = new MyDialog(this);
            View view = View.inflate(this, R.layout.dialog_share, null);
            myDialog.addContentView(view);
            myDialog.setDialogGravity(Gravity.BOTTOM);
            GridView gv_sahre = (GridView) view.findViewById(R.id.gv_sahre);
            gv_sahre.setAdapter(new ShareAdater(this));
            gv_sahre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passes this activity as the result listener, then dismisses the dialog
                    // without waiting for the outcome.
                    ShareUtils.showShare(MerryResultActivity.this, platforms[position], MerryResultActivity.this);
                    myDialog.dismiss();
                }
            });
        }
        myDialog.show();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
        ToastUtils.showShortToast(this, "分享成功");
        // Matches on the reporting platform's name: QQ passes 3 to AddScore, QZone passes 4, and
        // any other platform, such as Wechat or SinaWeibo, passes 1.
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops delivering PaySuccess to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
