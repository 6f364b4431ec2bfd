/*
 * Shows a name-compatibility result that arrives as a JSON string in the "json" intent extra, and
 * lets the user share it. initView sets the layout whose views the binder fills. initData then
 * copies elements of the resultAdding and resultSubtract arrays into five text views. The share
 * icon opens a bottom dialog whose grid picks a platform. This activity is passed as the share
 * listener, so success, failure and cancel come back to its callbacks, and a successful share adds
 * points through ScoreUtil.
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

import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.ShareAdater;
import com.cylavia.divinate.util.ScoreUtil;
import com.cylavia.divinate.util.ShareUtils;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.MyDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NameYuanfenResultActivity extends BaseActivity implements PlatformActionListener {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_jia)
    TextView tvJia;
    @Bind(R.id.tv_jia_disc)
    TextView tvJiaDisc;
    @Bind(R.id.tv_jian)
    TextView tvJian;
    @Bind(R.id.tv_jian_disc)
    TextView tvJianDisc;
    @Bind(R.id.tv_content)
    TextView tvContent;

    private MyDialog myDialog;

    private String json;

    /**
     * The tapped grid position is used directly as an index, so entry i is the platform shared for
     * the grid item at position i.
     */
    private String[] platforms = new String[]{
            Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_name_yuanfen_result);
    }

    @Override
    protected void initData() {
        tvTitle.setText("姓名缘分测算");
        ivShare.setVisibility(View.VISIBLE);
        json = this.getIntent().getStringExtra("json");

        try {
            // Index 0 of each array goes into a headline view and index 1 into its description
            // view; the third resultSubtract element fills the main content view.
            JSONObject object = new JSONObject(json);
            // Expects resultAdding with at least 2 elements and resultSubtract with at least 3. An out-of-range get throws JSONException, which
            // stops filling the remaining views.
            tvJia.setText(object.optJSONArray("resultAdding").get(0).toString());
            tvJiaDisc.setText(object.optJSONArray("resultAdding").get(1).toString());
            tvJian.setText(object.optJSONArray("resultSubtract").get(0).toString());
            tvJianDisc.setText(object.optJSONArray("resultSubtract").get(1).toString());
            tvContent.setText(object.optJSONArray("resultSubtract").get(2).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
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

    /**
     * The dialog, its grid adapter and its click listener are built on the first tap only; later
     * taps pass the null check and reuse the same dialog.
     */
    private void showShareDailog() {
        if (myDialog == null) {
            myDialog = new MyDialog(NameYuanfenResultActivity.this);
            View view = View.inflate(NameYuanfenResultActivity.this, R.layout.dialog_share, null);
            myDialog.addContentView(view);
            myDialog.setDialogGravity(Gravity.BOTTOM);
            GridView gv_sahre = (GridView) view.findViewById(R.id.gv_sahre);
            gv_sahre.setAdapter(new ShareAdater(this));
            gv_sahre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ShareUtils.showShare(NameYuanfenResultActivity.this, platforms[position], NameYuanfenResultActivity.this);
                    // The dialog is closed right after the share starts, without waiting for the
                    // result callbacks.
                    myDialog.dismiss();
                }
            });
        }
        myDialog.show();
    }

    /**
     * Points depend on the platform name: QQ adds 3, QZone adds 4, and every other platform in the
     * list (both WeChat targets and Weibo) adds 1. For example, a Weibo share adds 1.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShortToast(this, "分享成功");
        if (platform.getName().equals(QQ.NAME)) {
            new ScoreUtil().AddScore(3);
        } else if (platform.getName().equals(QZone.NAME)) {
            new ScoreUtil().AddScore(4);
        } else {
            new ScoreUtil().AddScore(1);
        }
    }

    /**
     * A failed or cancelled share only shows a toast and adds no points.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShortToast(this, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShortToast(this, "分享被取消");
    }
}
