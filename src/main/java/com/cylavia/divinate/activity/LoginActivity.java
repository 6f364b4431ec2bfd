/*
 * Runs a phone-number login screen. One button requests a verification code and, on success,
 * starts a 60-second countdown that keeps that button disabled. The login button posts the phone
 * number and code, stores the returned user data and session in shared preferences, and then opens
 * MainActivity. An image button sends a WeChat authorisation request, and a text view opens
 * XieyiActivity. initContentView creates the WeChat API object and registers on EventBus, so a
 * CloseLoginEvent posted elsewhere finishes this screen, and onDestroy cancels any countdown and
 * unregisters.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cylavia.divinate.R;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.util.StatusUtils;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.LoadingFragmentDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class LoginActivity extends BaseCustomActivity {


    @Bind({R.id.et_phone})
    EditText etPhone;
    @Bind({R.id.et_code})
    EditText etCode;
    @Bind({R.id.btn_getcode})
    Button btnGetcode;
    @Bind({R.id.btn_login})
    Button btnLogin;
    @Bind({R.id.tv_xieyi})
    TextView tvXieyi;
    @Bind(R.id.iv_wx_login)
    ImageView iv_wx_login;


    /**
     * One dialog instance is reused by both requests, and every network callback dismisses it,
     * whether the request succeeded or failed.
     */
    private LoadingFragmentDialog loadingFragmentDialog = new LoadingFragmentDialog();
    IWXAPI iwxapi;
    /**
     * Empty marker event; posting it to EventBus makes onEvent finish this activity.
     */
    public static class CloseLoginEvent {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_login);
        StatusUtils.setStatusBarFullTransparent(this);
        StatusUtils.setFitSystemWindow(false, this);
        StatusBarUtil.setLightMode(this);
        // Clears the is_first flag in shared preferences each time this screen is created.
        CommonUtil.putBoolean2SP("is_first", false);
        // The API object is created and registered here, before any click can reach the WeChat
        // branch that uses it. The same id string goes to both createWXAPI and registerApp.
        iwxapi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID",true);
        //将应用的appId注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        // Paired with the unregister in onDestroy, without which EventBus would keep referencing
        // the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.btn_getcode, R.id.btn_login, R.id.tv_xieyi,R.id.iv_wx_login})
    public void onViewClicked(View view) {
        // The code and login branches check the network first and then the input. They stop at the
        // first failed check with a toast, so the loading dialog only appears once every check has
        // passed.
        switch (view.getId()) {

            case R.id.btn_getcode:
                if (!CommonUtil.isNetWorkConnected(LoginActivity.this)) {
                    ToastUtils.showShortToast(this, "请检查您的网络");
                    break;
                }
                if (!CommonUtil.isMobile(etPhone.getText().toString())) {
                    ToastUtils.showShortToast(this, "请输入正确的手机号");
                    break;
                }
                loadingFragmentDialog.show(getFragmentManager(), "加载中");

                // Only the mobile number is sent. A response code of 200 counts as success, and
                // any other code shows a failure toast.
                Map<String, Object> map = new HashMap<>();
                map.put("mobile", etPhone.getText().toString());
                NetApi.JsonMethod(Url.GETCODE, map, new ResponseListener<JSONObject>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingFragmentDialog.dismiss();
                        Logger.i(error.toString());
                        ToastUtils.showShortToast(LoginActivity.this, "请检查您的网络");
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.i(response.toString());
                        loadingFragmentDialog.dismiss();

                        if (response.optInt("code") == 200) {
                            ToastUtils.showShortToast(LoginActivity.this, "验证码已发送");
                            // The timer starts itself and keeps the button disabled for 60 s, so
                            // no new code can be requested until onFinish. onDestroy cancels it.
                            timer = new countDownTimer<>(btnGetcode);
                        } else {
                            ToastUtils.showShortToast(LoginActivity.this, "发送失败");
                        }
                    }
                });


                break;
            case R.id.btn_login:
                if (!CommonUtil.isNetWorkConnected(LoginActivity.this)) {
                    ToastUtils.showShortToast(this, "请检查您的网络");
                    break;
                }
                if (!CommonUtil.isMobile(etPhone.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请输入正确的手机号");
                    break;
                }
                if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.showShortToast(this, "请输入验证码");
                    break;
                }
                loadingFragmentDialog.show(getFragmentManager(), "加载中");
                // Login body: a fixed platform label, userType 1, the trimmed mobile, an empty
                // openid for phone login, and the code as typed.
                Map<String, Object> map1 = new HashMap<>();
                map1.put("platform", "Xiaomi");
                map1.put("userType", 1);
                map1.put("mobile", etPhone.getText().toString().trim());
                map1.put("openid", "");
                map1.put("securityCode", etCode.getText().toString());
                NetApi.JsonMethod(Url.LOGIN, map1, new ResponseListener<JSONObject>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingFragmentDialog.dismiss();
                        Logger.i(error.toString());
                        ToastUtils.showShortToast(LoginActivity.this, "请检查您的网络");
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        loadingFragmentDialog.dismiss();
                        // the response carries the session, so only the code is logged
                        Logger.i("login code: " + response.optInt("code"));
                        if (response.optInt("code") == 200) {
                            // On code 200 the fields from the data object are saved. usertype is
                            // stored as the string "1" to match the userType that was sent.
                            CommonUtil.putBoolean2SP("is_login", true);
                            CommonUtil.putString2SP("usertype", "1");
                            CommonUtil.putString2SP("uid", response.optJSONObject("data").optString("uid"));
                            CommonUtil.putString2SP("mobile", response.optJSONObject("data").optString("mobile"));
                            CommonUtil.putString2SP("session", response.optJSONObject("data").optString("session"));
                            // The default nickname appends characters 7 to 10 of the returned
                            // mobile. For 12345678901, substring(7, 11) gives 8901.
                            CommonUtil.putString2SP("nickname", "用户" + response.optJSONObject("data").optString("mobile").substring(7, 11));

                            intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            // Finishing removes the login screen, so pressing back from
                            // MainActivity does not return here.
                            finish();
                        } else {
                            ToastUtils.showShortToast(LoginActivity.this, "登录失败，请稍后再试");
                        }
                    }
                });

                break;
            case R.id.iv_wx_login:
                // Asks for the user-info scope. A false return from sendReq is reported as WeChat
                // not being installed, and the authorisation result is not read in this class.
                SendAuth.Req wxrequest = new SendAuth.Req();
                wxrequest.scope = "snsapi_userinfo";
                wxrequest.state = "wechat_sdk_demo_test";
                if (!iwxapi.sendReq(wxrequest)){
                    ToastUtils.showShortToast(this, "请检查是否安装微信");
                }
                break;
            case R.id.tv_xieyi:
                intent = new Intent(this, XieyiActivity.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * Shared by the login and agreement branches; it holds only the most recently started Intent.
     */
    Intent intent;
    /**
     * Stays null until a code request succeeds, hence the null check in onDestroy.
     */
    private CountDownTimer timer;

    /**
     * Counts down 60000 ms in 1000 ms ticks. The generic argument is cast to Button, so passing
     * any other type fails in the constructor.
     */
    public class countDownTimer<T> extends CountDownTimer {
        private Button btnGetcode;
        public countDownTimer(T textView) {
            super(60000, 1000);
            this.btnGetcode = (Button) textView;
            this.btnGetcode.setEnabled(false);
            start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division, so 45200 ms remaining displays 45.
            btnGetcode.setText(String.format("(%ss)重新获取", (millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the button, which allows another code
            // request.
            btnGetcode.setText("获取验证码");
            btnGetcode.setEnabled(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginActivity.CloseLoginEvent event) {
        finish();
    }
}
