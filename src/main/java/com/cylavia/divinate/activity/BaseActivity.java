package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of most screens: initView sets the content view, the views are bound, then initData runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData();

    /**
     * An expired session: the signed-in state is cleared, the login screen opens and every screen
     * listening for Logout closes. A screen already closed by it (its other requests fail too)
     * signs out once.
     */
    protected void onLogout() {
        if (isFinishing()) {
            return;
        }
        clearLogin();
        ToastUtils.showShortToast(this, "登录过期，请退出重新登录");
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        EventBus.getDefault().post(new SettingActivity.Logout());
    }

    /**
     * Clears what LoginActivity stores on a successful login.
     */
    protected void clearLogin() {
        CommonUtil.putBoolean2SP("is_login", false);
        CommonUtil.putString2SP("uid", "");
        CommonUtil.putString2SP("session", "");
        CommonUtil.putString2SP("mobile", "");
        CommonUtil.putString2SP("nickname", "");
        CommonUtil.putString2SP("usertype", "");
        CommonUtil.putInt2SP("userscore", 0);
    }
}
