/*
 * Shows a finished bazi reading passed as JSON in the launching intent, together with a scrolling
 * strip of user comments fetched from the server. initData parses the JSON, fills the text fields
 * and list adapters, starts the comment request and registers on the default EventBus. The paid
 * section is revealed at start when the intent's isOrder flag is true, or later on a PaySuccess
 * event, and a Logout event closes the screen. Clicks go through onViewClicked, and the share
 * callbacks award score points by platform.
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
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.ShareAdater;
import com.cylavia.divinate.adapter.TextAdapter;
import com.cylavia.divinate.adapter.TextAdapterLeft;
import com.cylavia.divinate.entity.DivinateBeen;
import com.cylavia.divinate.entity.ReplayBeen;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.util.ScoreUtil;
import com.cylavia.divinate.util.ShareUtils;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.MyDialog;
import com.cylavia.divinate.widget.MyGridView;
import com.cylavia.divinate.widget.MyListView;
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

public class BaziResultActivity extends BaseActivity implements PlatformActionListener{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_shengxiao)
    ImageView ivShengxiao;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_shengxiao)
    TextView tvShengxiao;
    @Bind(R.id.tv_wuxing)
    TextView tv_wuxing;
    @Bind(R.id.tv_birth_gong)
    TextView tvBirthGong;
    @Bind(R.id.tv_birth_nong)
    TextView tvBirthNong;
    /**
     * Parsed once in initData from the "json" extra. Every displayed value below is read from it.
     */
    private DivinateBeen divinateBeen;
    @Bind(R.id.gv_tiangan)
    MyGridView gvTiangan;
    @Bind(R.id.gv_dizhi)
    MyGridView gvDizhi;
    @Bind(R.id.gv_shishen)
    MyGridView gvShishen;
    @Bind(R.id.gv_nayin)
    MyGridView gvNayin;
    @Bind(R.id.gv_dayun)
    MyGridView gvDayun;
    @Bind(R.id.lv_liunian)
    MyListView lvLiunian;
    @Bind(R.id.gv_shengsiwangjue)
    MyGridView gvShengsiwangjue;
    @Bind(R.id.iv_jiesuo)
    ImageView ivJiesuo;
    @Bind(R.id.ll_pay)
    RelativeLayout llPay;
    @Bind(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * True when the launching intent says the reading was already ordered. It only decides whether
     * the paid content is shown at start.
     */
    private boolean isOrder;
    Intent intent;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.rl_yun)
    RelativeLayout rlYun;
    @Bind(R.id.marqueeView)
    UpView marqueeView;
    @Bind(R.id.iv_replay)
    ImageView ivReplay;

    /**
     * Runs against the bound view fields, so binding must already have happened. It also assumes
     * the "json" extra holds a DivinateBeen, because each setter below dereferences divinateBeen.
     */
    @Override
    protected void initData() {
        tvTitle.setText("八字测算结果");
        getReplay();
        // The request is only started here. Its result fills the marquee later on the response
        // callback, independent of the rest of this method.
        ivShare.setVisibility(View.VISIBLE);
        isOrder = getIntent().getBooleanExtra("isOrder", false);
        // When isOrder is false the pay and content views keep whatever visibility the layout
        // gives them, until a PaySuccess event arrives.
        if (isOrder) {
            llPay.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
        }
        divinateBeen = new Gson().fromJson(getIntent().getStringExtra("json"), DivinateBeen.class);
        // The lunar zodiac string picks the drawable. An unrecognised value gets resource id 0
        // from getImageByString.
        Glide.with(this).load(getImageByString(divinateBeen.getTheLunar())).into(ivShengxiao);
        // Only a sex value of exactly 1 yields the first label; any other number, including 0,
        // gives the second.
        tvSex.setText(divinateBeen.getSex() == 1 ? "男" : "女");
        tvShengxiao.setText(divinateBeen.getTheLunar());
        tvBirthGong.setText(divinateBeen.getChineseDate());
        tvBirthNong.setText(divinateBeen.getLunarBirthday());
        gvTiangan.setAdapter(new TextAdapter(this, divinateBeen.getTiangan()));
        gvDizhi.setAdapter(new TextAdapter(this, divinateBeen.getDizhi()));
        gvShishen.setAdapter(new TextAdapter(this, divinateBeen.getSizhuShishen()));
        gvNayin.setAdapter(new TextAdapter(this, divinateBeen.getNayin()));
        gvDayun.setAdapter(new TextAdapter(this, divinateBeen.getDayun()));
        gvShengsiwangjue.setAdapter(new TextAdapter(this, divinateBeen.getDayunshengwangsijue()));
        lvLiunian.setAdapter(new TextAdapterLeft(this, divinateBeen.getLiunian()));
        // Builds one line from the five element counts in a fixed order. For example, counts 2, 1,
        // 0, 3, 2 become "2个金，1个木，0个水，3个火，2个土".
        tv_wuxing.setText(divinateBeen.getWuXingCounts().get金() + "个金，" + divinateBeen.getWuXingCounts().get木() + "个木，" + divinateBeen.getWuXingCounts().get水() + "个水，" + divinateBeen.getWuXingCounts().get火() + "个火，" + divinateBeen.getWuXingCounts().get土() + "个土");
        // Registration enables both onEvent handlers below. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Comments received so far, kept for the marquee. Responses are added to it and never removed.
     */
    ArrayList<ReplayBeen> datas = new ArrayList<>();

    private void getReplay() {
        Map<String, Object> values = new HashMap<>();
        // Product id 101 is also sent to ReplayActivity and OrderPreActivity in onViewClicked.
        values.put("productId", 101);
        NetApi.JsonMethod(Url.COMMENTROLL, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                // Appends to datas instead of replacing it, then renders the whole list. Any other
                // code leaves the marquee empty.
                if (response.optInt("code") == 200) {
                    datas.addAll(new Gson().fromJson(response.optJSONObject("data").optJSONArray("commentList").toString(), new TypeToken<ArrayList<ReplayBeen>>() {
                    }.getType()));
                    setView(datas);
                }
            }
        });
    }

    /**
     * Rows inflated by setView and handed to the marquee. Each call to setView adds one row per
     * entry of the list it is given.
     */
    List<View> views = new ArrayList<View>();

    /**
     * Inflates one layout_replay row per comment, without a parent. It fills the user line and the
     * comment text, then passes the whole accumulated row list to the marquee.
     */
    private void setView(ArrayList<ReplayBeen> datas) {
        for (int i = 0; i < datas.size(); i++) {
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_replay, null);
            //设置内容
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv_user);
            TextView tv2 = (TextView) moreView.findViewById(R.id.tv_content);
            // The header text is the mobile value, then "用户", then the time, then "发表评论",
            // concatenated with no separators.
            tv1.setText(datas.get(i).getMobile() + "用户" + datas.get(i).getTime() + "发表评论");
            tv2.setText(datas.get(i).getComment());
            views.add(moreView);
        }
        marqueeView.setViews(views);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bazi_result);
    }

    /**
     * tv_title is routed here too, but no case matches its id, so a click on the title does
     * nothing.
     */
    @OnClick({R.id.tv_title, R.id.iv_back, R.id.iv_jiesuo, R.id.iv_share, R.id.iv_replay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_replay:
                intent = new Intent(this, ReplayActivity.class);
                intent.putExtra("productId", 101);
                startActivity(intent);
                break;
            case R.id.iv_share:
                showShareDailog();
                break;
            case R.id.iv_jiesuo:
                // Without a network connection only a toast is shown, and the order screen is not
                // opened.
                if (!CommonUtil.isNetWorkConnected(this)) {
                    ToastUtils.showShortToast(this, "请检查您的网络");
                    return;
                }
                intent = new Intent(this, OrderPreActivity.class);
                intent.putExtra("productId", 101);
                startActivity(intent);
                break;
        }
    }

    /**
     * Maps the twelve zodiac characters to their drawables by exact string match. Null or any
     * other text falls through to 0.
     */
    private int getImageByString(String name) {
        if ("鼠".equals(name)) {
            return R.drawable.shu;
        } else if ("牛".equals(name)) {
            return R.drawable.niu;
        } else if ("虎".equals(name)) {
            return R.drawable.hu;
        } else if ("兔".equals(name)) {
            return R.drawable.tu;
        } else if ("龙".equals(name)) {
            return R.drawable.ico_long;
        } else if ("蛇".equals(name)) {
            return R.drawable.she;
        } else if ("马".equals(name)) {
            return R.drawable.ma;
        } else if ("羊".equals(name)) {
            return R.drawable.yang;
        } else if ("猴".equals(name)) {
            return R.drawable.hou;
        } else if ("鸡".equals(name)) {
            return R.drawable.ji;
        } else if ("狗".equals(name)) {
            return R.drawable.gou;
        } else if ("猪".equals(name)) {
            return R.drawable.zhu;
        }
        return 0;
    }

    private MyDialog myDialog;

    /**
     * Unregisters after super.onDestroy, which ends the EventBus subscription started in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so views can be changed directly. It applies the same
     * visibility switch as the isOrder case in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayEntryActivity.PaySuccess paySuccess) {
        llPay.setVisibility(View.GONE);
        ll_content.setVisibility(View.VISIBLE);
    }

    /**
     * 显示分享dialog
     */
    private void showShareDailog() {
        // The dialog and its share grid are built only on the first call; later calls reuse them
        // and only show the dialog again.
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
                    // The grid position indexes platforms directly, so the adapter's item order
                    // must follow that array. Position 0 shares to Wechat, and so on up to
                    // position 4 for SinaWeibo; the dialog closes after each pick.
                    ShareUtils.showShare(BaziResultActivity.this, platforms[position],BaziResultActivity.this);
                    myDialog.dismiss();
                }
            });
        }
        myDialog.show();
    }

    /**
     * Five share targets, in the order the share grid's positions map to them.
     */
    private String[] platforms = new String[]{Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME,};

    /**
     * Score depends on the platform name: a QQ share adds 3, a QZone share adds 4, and any other
     * platform adds 1.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        //分享成功回调
        ToastUtils.showShortToast(this,"分享成功");
        if (platform.getName().equals(QQ.NAME))
        {
            new ScoreUtil().AddScore(3);
        }else if(platform.getName().equals(QZone.NAME)){
            new ScoreUtil().AddScore(4);
        }else {
            new ScoreUtil().AddScore(1);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        //分享失败回调
        ToastUtils.showShortToast(this,"分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        //分享取消回调
        ToastUtils.showShortToast(this,"分享被取消");
    }

    /**
     * Closes this screen whenever a Logout event is posted while it is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout logout){
        finish();
    }
}
