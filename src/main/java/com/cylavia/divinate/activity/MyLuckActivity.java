/*
 * Shows a daily and weekly reading for the sign name passed in the launching intent. It fills the
 * header from intent extras and then sends two LUCK requests that differ only in "day". Each
 * response fills its own group of text views and the rating bar. A non-200 code shows a toast and
 * closes the screen. A share button opens a bottom dialog of five platforms, and each successful
 * share credits points through ScoreUtil. The activity subscribes to EventBus from initView to
 * onDestroy so a Logout event closes it.
 */
package com.cylavia.divinate.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.ShareAdater;
import com.cylavia.divinate.app.SharedPrefre;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.ScoreUtil;
import com.cylavia.divinate.util.ShareUtils;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.LoadingFragmentDialog;
import com.cylavia.divinate.widget.MyDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyLuckActivity extends BaseActivity implements PlatformActionListener{

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_big)
    ImageView iv_big;
    @Bind(R.id.rb_all)
    RatingBar rbAll;
    @Bind(R.id.tv_color)
    TextView tvColor;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_match)
    TextView tvMatch;
    @Bind(R.id.tv_today)
    TextView tvToday;
    @Bind(R.id.tv_love_percent)
    TextView tvLovePercent;
    @Bind(R.id.tv_work_percent)
    TextView tvWorkPercent;
    @Bind(R.id.tv_health_percent)
    TextView tvHealthPercent;
    @Bind(R.id.tv_money_percent)
    TextView tvMoneyPercent;
    @Bind(R.id.tv_week_love)
    TextView tvWeekLove;
    @Bind(R.id.tv_week_work)
    TextView tvWeekWork;
    @Bind(R.id.tv_week_job)
    TextView tvWeekJob;
    @Bind(R.id.tv_week_money)
    TextView tvWeekMoney;
    @Bind(R.id.tv_week_health)
    TextView tvWeekHealth;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_xingzuo)
    TextView tvXingzuo;
    @Bind(R.id.iv_qiehuan)
    ImageView ivQiehuan;
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * Shared by both requests: only getDate shows it, but either request's error or non-200 path
     * can dismiss it.
     */
    private LoadingFragmentDialog loadingFragmentDialog = new LoadingFragmentDialog();
    private MyDialog myDialog;
    /**
     * The grid click uses its position as an index here, so this order must match the item order
     * of ShareAdater. A grid with more than five items would index past the end.
     */
    private String[] platforms = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME,  SinaWeibo.NAME};
    @Override
    protected void initData() {
        tvTitle.setText("我的运势");
        tvXingzuo.setText(getIntent().getStringExtra("name"));
        tvTime.setText(getIntent().getStringExtra("time"));
        ivShare.setVisibility(View.VISIBLE);
        // A missing "position" extra falls back to index 0 of SharedPrefre.conns.
        Glide.with(this).load( SharedPrefre.conns[getIntent().getIntExtra("position",0)]).into(iv_big);
        // Both requests go out at once and finish in no fixed order. Each writes only its own
        // views, so neither depends on the other.
        getDate();
        getDate1();
    }

    private void getDate() {
        loadingFragmentDialog.show(getFragmentManager(),"加载中");
        Map<String, Object> values = new HashMap<>();
        values.put("consName", getIntent().getStringExtra("name"));
        values.put("day", "today");
        // Sends consName and day="today" to Url.LUCK; the callbacks update the views directly.
        NetApi.JsonMethod(Url.LUCK, values, new ResponseListener<JSONObject>() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loadingFragmentDialog.dismiss();
            }

            @Override
            public void onResponse(JSONObject response) {
                loadingFragmentDialog.dismiss();
                Logger.i(response.toString());
                // optInt yields 0 when "code" is absent, so a reply without a code takes the
                // toast-and-finish branch.
                if (response.optInt("code") == 200) {
                // Every field is read from data.result1, and optString gives "" for a missing key,
                // so an absent field leaves its view blank.
                tvColor.setText(response.optJSONObject("data").optJSONObject("result1").optString("color"));
                tvNum.setText(response.optJSONObject("data").optJSONObject("result1").optString("number"));
                    tvToday.setText(response.optJSONObject("data").optJSONObject("result1").optString("summary"));
                    tvLovePercent.setText(response.optJSONObject("data").optJSONObject("result1").optString("love"));
                    tvWorkPercent.setText(response.optJSONObject("data").optJSONObject("result1").optString("work"));
                    tvHealthPercent.setText(response.optJSONObject("data").optJSONObject("result1").optString("health"));
                    tvMoneyPercent.setText(response.optJSONObject("data").optJSONObject("result1").optString("money"));
                    tvMatch.setText(response.optJSONObject("data").optJSONObject("result1").optString("QFriend"));
                    // "all" arrives as a percentage string. For "80%" the "%" is stripped, and
                    // 80/100*5 gives a rating of 4.0 out of five. The empty check skips the rating
                    // when the key is missing, but any non-numeric text would make parseFloat
                    // throw.
                    if (!TextUtils.isEmpty(response.optJSONObject("data").optJSONObject("result1").optString("all"))){
                        float sum = Float.parseFloat(response.optJSONObject("data").optJSONObject("result1").optString("all").replace("%",""));
                        rbAll.setRating((sum/100)*5);
                    }



                }else {
                    // The dialog was already dismissed at the top of onResponse, so this second
                    // dismiss repeats it before the toast and finish.
                    loadingFragmentDialog.dismiss();
                    ToastUtils.showLongToast(MyLuckActivity.this,"敬请期待");
                    finish();
                }
            }
        });
    }
    /**
     * The weekly variant: same endpoint and sign, day="week". It never shows the loading dialog.
     */
    private void getDate1() {
        Map<String, Object> values = new HashMap<>();
        values.put("consName", getIntent().getStringExtra("name"));
        values.put("day", "week");
        NetApi.JsonMethod(Url.LUCK, values, new ResponseListener<JSONObject>() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // This dismisses the dialog shown by getDate, so a weekly failure can hide the
                // spinner while the daily request is still pending.
                loadingFragmentDialog.dismiss();
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                if (response.optInt("code") == 200) {
                    tvWeekLove.setText(response.optJSONObject("data").optJSONObject("result1").optString("love"));
                    tvWeekWork.setText(response.optJSONObject("data").optJSONObject("result1").optString("work"));
                    // The weekly result is not read for this view, so it is always cleared.
                    tvWeekJob.setText("");
                    tvWeekMoney.setText(response.optJSONObject("data").optJSONObject("result1").optString("money"));
                    tvWeekHealth.setText(response.optJSONObject("data").optJSONObject("result1").optString("health"));
                }else {
                    loadingFragmentDialog.dismiss();
                    ToastUtils.showLongToast(MyLuckActivity.this,"敬请期待");
                    // Either request's non-200 reply closes the screen, even if the other one
                    // succeeded.
                    finish();
                }
            }
        });
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_luck);
        // Registration has to be matched by the unregister in onDestroy. While registered, onEvent
        // receives Logout events.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_qiehuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The switch image also just closes this screen, the same as back.
            case R.id.iv_qiehuan:
                finish();
                break;
            case R.id.iv_share:
                showShareDailog();
                break;
        }
    }
    private void showShareDailog() {
        // The dialog and its grid are built once on first use, and later taps reuse the same
        // instance.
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
                    // Passing this activity as the PlatformActionListener routes the share result
                    // to onComplete, onError or onCancel below.
                    ShareUtils.showShare(MyLuckActivity.this, platforms[position], MyLuckActivity.this);
                    myDialog.dismiss();
                }
            });
        }
        myDialog.show();
    }
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShortToast(MyLuckActivity.this, "分享成功");
        // Points depend on the platform: QQ credits 3, QZone credits 4, and every other platform
        // (WeChat, Moments, Weibo) credits 1.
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivers the event on the UI thread whatever thread posted it, so finish is called on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout event) {
            finish();
    }
}
