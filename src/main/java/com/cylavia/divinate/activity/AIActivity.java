/*
 * Shows the AI face-reading entry screen and routes its taps: start opens the photo-taking screen,
 * the report entry opens the report list, back closes the activity, and share opens a bottom
 * dialog of platforms. The share dialog is built on first use and kept in a field, so later taps
 * reuse the same instance and grid. Picking a grid cell passes the platform name at that position
 * to ShareUtils and then dismisses the dialog.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cylavia.divinate.util.ShareUtils;
import com.cylavia.divinate.widget.MyDialog;

import java.util.HashMap;

public class AIActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.ll_report)
    LinearLayout llReport;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    /**
     * Reused for each navigation; it only holds the most recent Intent built in onViewClicked.
     */
    Intent i;
    @Bind(R.id.btn_start)
    Button btnStart;
    private MyDialog myDialog;
    /**
     * Position-indexed list of five platform names; grid cell n shares to platforms[n], so
     * ShareAdater must list its cells in this same order, and a position past 4 would index out of
     * bounds.
     */
    private String[] platforms = new String[]{Wechat.NAME,
            WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};

    @Override
    protected void initData() {
        tvTitle.setText("AI面相");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ai);
    }

    /**
     * Receives clicks from the four views the binder wires; the share icon in the title bar is not
     * among them.
     */
    @OnClick({R.id.iv_back, R.id.ll_report, R.id.ll_share,R.id.btn_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                i = new Intent(this, AITakePhotoActivity.class);
                startActivity(i);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_report:
                i = new Intent(this, AIReportsActivity.class);
                startActivity(i);
                break;
            case R.id.ll_share:
                showShareDailog();

                break;
        }
    }

    private void showShareDailog() {
        // Building only when null keeps one dialog and one item listener across repeated share
        // taps.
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
                    // For example, tapping the third cell (position 2) shares to QQ.NAME.
                    ShareUtils.showShare(AIActivity.this, platforms[position], new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
                    myDialog.dismiss();
                }
            });
        }
        myDialog.show();
    }
}
