/*
 * Shows a constellation match result passed in as the serializable "result" extra, and lets the
 * user go back, match again or share. The Constellation's name, images, label, body text and four
 * ratings fill the screen. Its wheel positions index the SharedPrefre image and name arrays.
 * initData needs the views from the layout set in initView. Sharing opens a bottom dialog whose
 * grid picks a platform. The activity is the share callback, and a completed share shows a toast
 * and adds a platform-dependent score.
 */
package com.cylavia.divinate.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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

import com.bumptech.glide.Glide;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.ShareAdater;
import com.cylavia.divinate.app.SharedPrefre;
import com.cylavia.divinate.entity.Constellation;
import com.cylavia.divinate.util.ScoreUtil;
import com.cylavia.divinate.util.ShareUtils;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.MyDialog;

import java.util.HashMap;

public class MatchResultActivity extends BaseActivity implements PlatformActionListener {

    /**
     * 名称
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * 返回
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    /**
     * 男方标志
     */
    @Bind(R.id.iv_nan)
    ImageView ivNan;
    /**
     * 男方星座名称
     */
    @Bind(R.id.tv_nan)
    TextView tvNan;
    /**
     * 女方标志
     */
    @Bind(R.id.iv_nv)
    ImageView ivNv;
    /**
     * 女方星座名称
     */
    @Bind(R.id.tv_nv)
    TextView tvNv;
    /**
     * 配对结果
     */
    @Bind(R.id.tv_disc)
    TextView tvDisc;
    /**
     * 友情配对指数
     */
    @Bind(R.id.rb_friend)
    RatingBar rbFriend;
    /**
     * 爱情配对指数
     */
    @Bind(R.id.rb_love)
    RatingBar rbLove;
    /**
     * 婚姻配对指数
     */
    @Bind(R.id.rb_merry)
    RatingBar rbMerry;
    /**
     * 亲情配对指数
     */
    @Bind(R.id.rb_family)
    RatingBar rbFamily;
    /**
     * 配对结果
     */
    @Bind(R.id.tv_content)
    TextView tvContent;
    /**
     * 继续配对
     */
    @Bind(R.id.btn_continue)
    Button btnContinue;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.btn_share)
    Button btnShare;

    /**
     * Read from the intent in initData; its positions come from the matching screen's wheels.
     */
    Constellation constellation;

    private MyDialog myDialog;

    /**
     * Grid item n shares to platforms[n], so the order of the share adapter's items must follow
     * this array's order.
     */
    private String platforms[] = new String[]{Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};

    @Override
    protected void initData() {
        tvTitle.setText("星座配对");
        ivShare.setVisibility(View.VISIBLE);
        // The extra must be present: without it constellation is null and the next line throws.
        constellation=(Constellation) getIntent().getSerializableExtra("result");

        // The male image and name use the male position, and the female ones use the female
        // position; swapping them would mislabel the pair.
        Glide.with(this).load(SharedPrefre.roundZi[constellation.getNanPosition()]).into(ivNan);
        Glide.with(this).load(SharedPrefre.roundZi[constellation.getNvPosition()]).into(ivNv);
        tvNan.setText(SharedPrefre.consName[constellation.getNanPosition()]);
        tvNv.setText(SharedPrefre.consName[constellation.getNvPosition()]);
        tvDisc.setText(constellation.getDisc());
        tvContent.setText(constellation.getContent());
        rbFriend.setRating(constellation.getFriend());
        rbLove.setRating(constellation.getLove());
        rbMerry.setRating(constellation.getMerry());
        rbFamily.setRating(constellation.getFamily());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_match_result);
    }

    @OnClick({R.id.iv_back, R.id.btn_continue, R.id.iv_share, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Continue simply finishes, returning to the matching screen that started this one so
            // another pair can be picked.
            case R.id.btn_continue:
                finish();
                break;
            case R.id.iv_share:
                showShareDailog();
                break;
            case R.id.btn_share:
                showShareDailog();
                break;
        }
    }

    private void showShareDailog() {
        // The dialog and its grid are built on the first share tap only; later taps reuse the
        // dialog and just show it again.
        if (myDialog == null) {
            myDialog = new MyDialog(this);
            View view = View.inflate(this, R.layout.dialog_share, null);
            myDialog.addContentView(view);
            myDialog.setDialogGravity(Gravity.BOTTOM);

            GridView gv_sahre = (GridView) view.findViewById(R.id.gv_sahre);
            gv_sahre.setAdapter(new ShareAdater(this));
            gv_sahre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // This activity is passed as the platform callback, so the outcome arrives in
                    // onComplete, onError or onCancel below. The dialog closes as soon as a
                    // platform is chosen.
                    ShareUtils.showShare(MatchResultActivity.this, platforms[position], MatchResultActivity.this);
                    myDialog.dismiss();
                }
            });

        }
        myDialog.show();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShortToast(this, "分享成功");
        // A QQ share adds 3, a QZone share adds 4, and every other platform adds 1; each completed
        // share creates a fresh ScoreUtil.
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
