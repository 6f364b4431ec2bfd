/*
 * Shows a name analysis whose results arrive as a JSON string in the "json" intent extra. initData
 * parses it with Gson into NameDivinateBeen, builds the stroke list and name characters for the
 * grids, and copies every score and text field into the bound views. getReplay fetches comments
 * for product 104, and setView turns them into marquee rows. onViewClicked routes the clicks that
 * close the screen, share, post a comment or go to ordering; share outcomes return to the
 * PlatformActionListener callbacks, which add score. EventBus events close the screen on logout
 * and unlock the content on payment success.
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
import com.cylavia.divinate.adapter.NameDivinateAdapter;
import com.cylavia.divinate.adapter.ShareAdater;
import com.cylavia.divinate.adapter.WuXingAdapter;
import com.cylavia.divinate.entity.NameDivinateBeen;
import com.cylavia.divinate.entity.ReplayBeen;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.ScoreUtil;
import com.cylavia.divinate.util.ShareUtils;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.MyDialog;
import com.cylavia.divinate.widget.MyGridView;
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
 * Implements PlatformActionListener so ShareUtils can report each share's outcome straight back to
 * this activity.
 */
public class NameDivinateActivity extends BaseActivity implements PlatformActionListener {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.gv_name)
    MyGridView gvName;
    @Bind(R.id.gv_wuxing)
    MyGridView gvWuxing;
    @Bind(R.id.gv_wuxing2)
    MyGridView gvWuxing2;
    @Bind(R.id.tv_num_zongge)
    TextView tvNumZongge;
    @Bind(R.id.tv_num_waige)
    TextView tvNumWaige;
    @Bind(R.id.tv_num_tiange)
    TextView tvNumTiange;
    @Bind(R.id.tv_num_dige)
    TextView tvNumDige;
    @Bind(R.id.tv_num_renge)
    TextView tvNumRenge;
    @Bind(R.id.tv_tiange_bihua)
    TextView tvTiangeBihua;
    @Bind(R.id.tv_tiange_tgyy)
    TextView tvTiangeTgyy;
    @Bind(R.id.tv_tiange_tgjx)
    TextView tvTiangeTgjx;
    @Bind(R.id.tv_tiange_xiangxi)
    TextView tvTiangeXiangxi;
    @Bind(R.id.tv_tiange_shiyue)
    TextView tvTiangeShiyue;
    @Bind(R.id.tv_tiange_jiye)
    TextView tvTiangeJiye;
    @Bind(R.id.tv_tiange_jiating)
    TextView tvTiangeJiating;
    @Bind(R.id.tv_tiange_hanyi)
    TextView tvTiangeHanyi;
    @Bind(R.id.tv_ren_bihua)
    TextView tvRenBihua;
    @Bind(R.id.tv_ren_tgyy)
    TextView tvRenTgyy;
    @Bind(R.id.tv_ren_tgjx)
    TextView tvRenTgjx;
    @Bind(R.id.tv_ren_xiangxi)
    TextView tvRenXiangxi;
    @Bind(R.id.tv_ren_shiyue)
    TextView tvRenShiyue;
    @Bind(R.id.tv_ren_jiye)
    TextView tvRenJiye;
    @Bind(R.id.tv_ren_jiating)
    TextView tvRenJiating;
    @Bind(R.id.tv_ren_hanyi)
    TextView tvRenHanyi;
    @Bind(R.id.tv_di_bihua)
    TextView tvDiBihua;
    @Bind(R.id.tv_di_tgyy)
    TextView tvDiTgyy;
    @Bind(R.id.tv_di_tgjx)
    TextView tvDiTgjx;
    @Bind(R.id.tv_di_xiangxi)
    TextView tvDiXiangxi;
    @Bind(R.id.tv_di_shiyue)
    TextView tvDiShiyue;
    @Bind(R.id.tv_di_jiye)
    TextView tvDiJiye;
    @Bind(R.id.tv_di_jiating)
    TextView tvDiJiating;
    @Bind(R.id.tv_di_hanyi)
    TextView tvDiHanyi;
    @Bind(R.id.tv_wai_bihua)
    TextView tvWaiBihua;
    @Bind(R.id.tv_wai_tgyy)
    TextView tvWaiTgyy;
    @Bind(R.id.tv_wai_tgjx)
    TextView tvWaiTgjx;
    @Bind(R.id.tv_wai_xiangxi)
    TextView tvWaiXiangxi;
    @Bind(R.id.tv_wai_shiyue)
    TextView tvWaiShiyue;
    @Bind(R.id.tv_wai_jiye)
    TextView tvWaiJiye;
    @Bind(R.id.tv_wai_jiating)
    TextView tvWaiJiating;
    @Bind(R.id.tv_wai_hanyi)
    TextView tvWaiHanyi;
    @Bind(R.id.tv_xiangjie)
    TextView tvXiangjie;
    @Bind(R.id.rl_yun)
    RelativeLayout rlYun;
    /**
     * Parsed once in initData and read only there; every text shown on this screen comes from this
     * object.
     */
    NameDivinateBeen nameDivinateBeen;
    String name;
    @Bind(R.id.iv_publish)
    ImageView iv_publish;
    @Bind(R.id.marqueeView)
    UpView marqueeView;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.iv_jiesuo1)
    ImageView ivJiesuo1;
    Intent intent;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    private MyDialog myDialog;
    /**
     * Holds the nonzero stroke counts in slot order, passed to NameDivinateAdapter alongside the
     * name characters.
     */
    private ArrayList<Integer> bihua = new ArrayList<>();
    /**
     * Comments taken from the network response; the list is only ever added to.
     */
    ArrayList<ReplayBeen> datas = new ArrayList<ReplayBeen>();
    /**
     * Inflated marquee rows, one per comment, handed to marqueeView as a whole list.
     */
    List<View> views = new ArrayList<>();

    /**
     * Splits a string into one-character strings by char index, so "ab" gives ["a", "b"] and an
     * empty string gives an empty list. The argument must not be null, because length() is called
     * on it.
     */
    private ArrayList<String> String2Array(String name) {
        ArrayList<String> nameStr = new ArrayList<>();
        for (int i = 0; i < name.length(); i++)
            nameStr.add(name.substring(i, i + 1));
        return nameStr;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_name_divinate);

    }

    @Override
    protected void initData() {


        // Every line below reads nameDivinateBeen, so callers must pass a valid "json" extra.
        nameDivinateBeen = new Gson().fromJson(getIntent().getStringExtra("json"), NameDivinateBeen.class);
        // The comment request only touches datas, views and marqueeView, so it does not depend on
        // the text set below.
        getReplay();
        // A zero stroke count marks an unused slot and is skipped. For example, bihua1=7,
        // bihua2=0, bihua3=5 with the rest zero gives [7, 5], still in slot order.
        if (!(nameDivinateBeen.getBihua1() == 0))
            bihua.add(nameDivinateBeen.getBihua1());
        if (!(nameDivinateBeen.getBihua2() == 0))
            bihua.add(nameDivinateBeen.getBihua2());
        if (!(nameDivinateBeen.getBihua3() == 0))
            bihua.add(nameDivinateBeen.getBihua3());
        if (!(nameDivinateBeen.getBihua4() == 0))
            bihua.add(nameDivinateBeen.getBihua4());
        if (!(nameDivinateBeen.getBihua5() == 0))
            bihua.add(nameDivinateBeen.getBihua5());
        if (!(nameDivinateBeen.getBihua6() == 0))
            bihua.add(nameDivinateBeen.getBihua6());
        // The name is the four x parts followed by the two m parts. gvName gets one column per
        // character, so the whole name sits on one row, paired by position with the bihua list.
        name = nameDivinateBeen.getX1() + nameDivinateBeen.getX2() + nameDivinateBeen.getX3() + nameDivinateBeen.getX4() + nameDivinateBeen.getM1() + nameDivinateBeen.getM2();
        gvName.setNumColumns(name.length());
        gvName.setAdapter(new NameDivinateAdapter(this, String2Array(name), bihua));
        // Both wuxing grids get their own adapter instances built from the same title characters.
        gvWuxing.setAdapter(new WuXingAdapter(this, String2Array(nameDivinateBeen.getTitle())));
        gvWuxing2.setAdapter(new WuXingAdapter(this, String2Array(nameDivinateBeen.getTitle())));
        tvTitle.setText("姓名解析");
        ivShare.setVisibility(View.VISIBLE);
        // Appending "" turns the numeric values into a String; passing an int straight to setText
        // would select the resource-id overload instead.
        tvNumZongge.setText(nameDivinateBeen.getZhongge() + "");
        tvNumWaige.setText(nameDivinateBeen.getWaige() + "");
        tvNumTiange.setText(nameDivinateBeen.getTiange() + "");
        tvNumDige.setText(nameDivinateBeen.getDige() + "");
        tvNumRenge.setText(nameDivinateBeen.getRege() + "");
        tvTiangeBihua.setText(nameDivinateBeen.getTiange1() + "");
        // The blocks read different getter sets. Tiange uses unsuffixed xiangxi/shiyue/jiye/hanyi
        // getters; ren, di and wai use the 1, 2 and 3 suffixes. Each block's yy/jx pair has its
        // own prefix (tg, rg, dg, wg).
        tvTiangeTgyy.setText(nameDivinateBeen.getTgyy());
        tvTiangeTgjx.setText(nameDivinateBeen.getTgjx());
        tvTiangeXiangxi.setText(nameDivinateBeen.getXiangxi());
        tvTiangeShiyue.setText(nameDivinateBeen.getShiyue());
        tvTiangeJiye.setText(nameDivinateBeen.getJiye());
        tvTiangeHanyi.setText(nameDivinateBeen.getHanyi());
        tvRenBihua.setText(nameDivinateBeen.getRege1() + "");
        tvRenTgyy.setText(nameDivinateBeen.getRgyy());
        tvRenTgjx.setText(nameDivinateBeen.getRgjx());
        tvRenXiangxi.setText(nameDivinateBeen.getXiangxi1());
        tvRenShiyue.setText(nameDivinateBeen.getShiyue1());
        tvRenJiye.setText(nameDivinateBeen.getJiye1());
        tvRenHanyi.setText(nameDivinateBeen.getHanyi1());
        tvDiBihua.setText(nameDivinateBeen.getDige1() + "");
        tvDiTgyy.setText(nameDivinateBeen.getDgyy());
        tvDiTgjx.setText(nameDivinateBeen.getDgjx());
        tvDiXiangxi.setText(nameDivinateBeen.getXiangxi2());
        tvDiShiyue.setText(nameDivinateBeen.getShiyue2());
        tvDiJiye.setText(nameDivinateBeen.getJiye2());
        tvDiHanyi.setText(nameDivinateBeen.getHanyi2());
        tvWaiBihua.setText(nameDivinateBeen.getWaige1() + "");
        tvWaiTgyy.setText(nameDivinateBeen.getWgyy());
        tvWaiTgjx.setText(nameDivinateBeen.getWgjx());
        tvWaiXiangxi.setText(nameDivinateBeen.getXiangxi3());
        tvWaiShiyue.setText(nameDivinateBeen.getShiyue3());
        tvWaiJiye.setText(nameDivinateBeen.getJiye3());
        tvWaiHanyi.setText(nameDivinateBeen.getHanyi3());
        // Each sancai entry is followed by a blank line, and carriage returns are stripped so only
        // \n breaks remain. Entries "a" and "b" give "a\n\nb\n\n".
        StringBuilder sb = new StringBuilder();
        for (String la : nameDivinateBeen.getSancaicontents()) {
            sb.append(la + "\n" + "\n");
        }
        tvXiangjie.setText(sb.toString().replace("\r", ""));
        // Registered here so the two onEvent subscribers below receive events; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        // Launching with isOrder true applies the same unlocked state that a PaySuccess event
        // applies later.
        if (getIntent().getBooleanExtra("isOrder", false)) {
            ivJiesuo1.setVisibility(View.GONE);
            llContent.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Requests the comment list for product 104, the same id passed to ReplayActivity and
     * OrderPreActivity, so all three must change together. Errors are only logged.
     */
    private void getReplay() {
        Map<String, Object> parms = new HashMap<>();
        parms.put("productId", 104);
        NetApi.JsonMethod(Url.COMMENTROLL, parms, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Logger.i(volleyError.toString());
            }

            @Override
            public void onResponse(JSONObject jsonObject) {
                Logger.i(jsonObject.toString());
                // Expects data.commentList in a code 200 response; any other code leaves the
                // marquee empty.
                if (jsonObject.optInt("code") == 200) {
                    // The TypeToken carries the generic list type, which Gson cannot recover from
                    // a plain class. Results are appended to datas, and setView receives the whole
                    // list.
                    datas.addAll((ArrayList<ReplayBeen>) new Gson().fromJson(jsonObject.optJSONObject("data").optJSONArray("commentList").toString(), new TypeToken<ArrayList<ReplayBeen>>() {
                    }.getType()));
                    setView(datas);
                }
            }
        });
    }

    /**
     * Inflates one layout_replay row per comment: the user line is mobile + 用户 + time + 发表评论, with
     * the comment text below it. It then passes the complete views list to the marquee. Rows are
     * appended to the views field rather than replacing it.
     */
    private void setView(ArrayList<ReplayBeen> data) {
        for (int i = 0; i < data.size(); i++) {
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_replay, null);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv_user);
            TextView tv2 = (TextView) moreView.findViewById(R.id.tv_content);
            tv1.setText(data.get(i).getMobile() + "用户" + data.get(i).getTime() + "发表评论");
            tv2.setText(data.get(i).getComment());
            views.add(moreView);
        }
        marqueeView.setViews(views);

    }

    /**
     * One handler serves all four bound clicks. The intent field is reused for whichever screen is
     * started, and both started screens get productId 104.
     */
    @OnClick({R.id.iv_back, R.id.iv_publish, R.id.iv_share, R.id.iv_jiesuo1})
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
                intent.putExtra("productId", 104);
                startActivity(intent);

                break;
            case R.id.iv_jiesuo1:
                intent = new Intent(this, OrderPreActivity.class);
                intent.putExtra("productId", 104);
                startActivity(intent);
                break;
        }
    }

    /**
     * Order here must match ShareAdater's item order, because the dialog's onItemClick uses the
     * clicked position as the index into this array.
     */
    private String[] platforms = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};

    /**
     * Builds the bottom-anchored dialog on first use and reuses it afterwards, so the grid and its
     * listener are set up once. Picking an item starts the share with this activity as listener,
     * then dismisses the dialog.
     */
    private void showShareDailog() {
        if (myDialog == null) {
            myDialog = new MyDialog(this);
            View shareView = View.inflate(this, R.layout.dialog_share, null);
            myDialog.addContentView(shareView);
            myDialog.setDialogGravity(Gravity.BOTTOM);
            GridView gv_sahre = (GridView) shareView.findViewById(R.id.gv_sahre);
            gv_sahre.setAdapter(new ShareAdater(this));
            gv_sahre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    ShareUtils.showShare(NameDivinateActivity.this, platforms[i], NameDivinateActivity.this);
                    myDialog.dismiss();
                }
            });
        }
        myDialog.show();

    }


    /**
     * After the success toast, score is added by platform: QQ adds 3, QZone adds 4, and any other
     * platform, such as the two WeChat entries or Weibo, adds 1.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShortToast(this, "分享成功");
        if (platform.getName().equals(QQ.NAME))
            new ScoreUtil().AddScore(3);
        else if (platform.getName().equals(QZone.NAME))
            new ScoreUtil().AddScore(4);
        else
            new ScoreUtil().AddScore(1);

    }

    /**
     * Failure and cancellation only show a toast; no score is added in either case.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShortToast(this, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShortToast(this, "分享被取消");
    }

    /**
     * Unregisters the EventBus subscription made at the end of initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where finish is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout event) {
        finish();
    }

    /**
     * Reveals the locked section the same way as an isOrder launch: the unlock image is hidden and
     * llContent becomes visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayEntryActivity.PaySuccess event) {
        ivJiesuo1.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
    }
}
