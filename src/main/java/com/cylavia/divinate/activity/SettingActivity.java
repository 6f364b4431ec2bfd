/*
 * Signing out clears the stored login, posts Logout so that each subscribed screen finishes, opens
 * the login screen and closes this one. This screen also closes when Logout comes from elsewhere.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cylavia.divinate.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面: feedback and logout.
 */
public class SettingActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ll_feedback)
    LinearLayout llFeedback;
    @Bind(R.id.ll_logout)
    LinearLayout llLogout;

    /**
     * Posted on the EventBus when the user signs out. Every open screen that receives it closes.
     */
    public static class Logout {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initData() {
        tvTitle.setText("设置");
        // Registered from initData until onDestroy, so this screen receives Logout only between
        // those two points.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A session that expires on a screen opened from here (意见反馈) closes this screen too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Logout event) {
        finish();
    }

    @OnClick({R.id.iv_back, R.id.ll_feedback, R.id.ll_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_feedback:
                // Feedback opens on top of this screen, which stays open behind it.
                Intent intent = new Intent(this, FeedBackActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_logout:
                // The stored login is cleared first. Then every Logout subscriber, this screen
                // included, is told to finish, and the login screen starts before this screen's
                // own finish.
                clearLogin();
                EventBus.getDefault().post(new Logout());
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
        }
    }
}
