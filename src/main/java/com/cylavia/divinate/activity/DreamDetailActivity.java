/*
 * Shows the interpretation for one dream entry. The title comes from the intent extra "title", and
 * the body is fetched by sending the extra "id" to Url.DREAMDETAIL while a loading dialog is
 * shown. A response with code 200 fills the introduction and content views from data.dreamModel,
 * and any other code calls onLogout. The activity is its own PlatformActionListener, so shares
 * started from its bottom dialog report back here. A successful share shows a toast and adds
 * points through ScoreUtil, depending on the platform used.
 */
package com.cylavia.divinate.activity;

import android.os.Bundle;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DreamDetailActivity extends BaseActivity implements PlatformActionListener{

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_content1)
    TextView tvContent1;
    @Bind(R.id.tv_content2)
    TextView tvContent2;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rb_merry)
    RatingBar rbMerry;
    private MyDialog myDialog;

    private String[] platforms = new String[]{Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};
    /**
     * Dream entry id from the intent; it is 0 when the extra is missing and is sent as-is in the
     * request.
     */
    private int id;
    private LoadingFragmentDialog loadingFragmentDialog;
    @Override
    protected void initData() {
        // Created before getDate so that both request callbacks can dismiss it.
        loadingFragmentDialog=new LoadingFragmentDialog();
        ivShare.setVisibility(View.VISIBLE);
        tvTitle.setText("解析结果");
        tvType.setText(getIntent().getStringExtra("title"));
        id=getIntent().getIntExtra("id",0);
        getDate();
    }

    private void getDate() {
        // The dialog is dismissed in both the error and the success callback, so either outcome
        // closes it.
        loadingFragmentDialog.show(getFragmentManager(),"加载中");
        Map<String, Object> values = new HashMap<>();
        values.put("id",id);
        NetApi.JsonMethod(Url.DREAMDETAIL, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the dialog closes, the text views keep whatever they held,
                // and no message is shown.
                loadingFragmentDialog.dismiss();
            }

            @Override
            public void onResponse(JSONObject response) {
                loadingFragmentDialog.dismiss();
                Logger.i(response.toString());
                if (response.optInt("code") == 200) {
                    // The introduction gets the 导读 prefix; optString returns "" for a missing
                    // field, so an entry without one shows just the prefix.
                    tvContent1.setText("导读："+response.optJSONObject("data").optJSONObject("dreamModel").optString("introduction"));
                    tvContent2.setText(response.optJSONObject("data").optJSONObject("dreamModel").optString("content"));
                }else {
                    // Any code other than 200 leads to onLogout, whatever the reason for it.
                    onLogout();
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dream_detail);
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
            View view = View.inflate(this, R.layout.dialog_share, null);
            myDialog.addContentView(view);
            myDialog.setDialogGravity(Gravity.BOTTOM);
            GridView gv_sahre = (GridView) view.findViewById(R.id.gv_sahre);
            gv_sahre.setAdapter(new ShareAdater(this));
            gv_sahre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Passing this activity as the listener routes the share outcome to
                    // onComplete, onError and onCancel below.
                    ShareUtils.showShare(DreamDetailActivity.this, platforms[position], DreamDetailActivity.this);
                    myDialog.dismiss();
                }
            });
        }
        myDialog.show();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShortToast(this,"分享成功");
        // Points per successful share: QQ adds 3, QZone adds 4, and every other platform in the
        // list (Wechat, WechatMoments, SinaWeibo) adds 1.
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
        ToastUtils.showShortToast(this,"分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShortToast(this,"分享被取消");
    }
}
