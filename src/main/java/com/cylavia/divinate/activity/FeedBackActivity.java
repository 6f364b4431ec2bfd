/*
 * Feedback screen where the user types a message and a contact, and submit posts both to the
 * feedback endpoint. A text watcher on the message keeps the submit button enabled only while
 * there is text to send. The click handler checks the network and the contact before posting. A
 * code 200 reply closes the screen with a success toast, and other replies go to onLogout. The
 * screen also registers with EventBus and closes itself when a logout event is posted.
 */
package com.cylavia.divinate.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 意见反馈页面
 */
public class FeedBackActivity extends BaseActivity {

    /**
     * initData reads these fields, so it relies on them being bound from the layout set in
     * initView.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected void initData() {
        tvTitle.setText("意见反馈");
        // The button state follows the content box. The check uses the trimmed text, as it is
        // sent, so spaces alone leave it disabled.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    btnSubmit.setEnabled(false);
                    // The grey text marks the disabled state; the enabled colour comes from the
                    // white colour resource.
                    btnSubmit.setTextColor(Color.parseColor("#bcbcbc"));
                } else {
                    btnSubmit.setEnabled(true);
                    btnSubmit.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
        // Registered here and unregistered in onDestroy, so the logout subscriber below is live
        // only while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feed_back);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout event) {
        finish();
    }
    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // The message is not checked again here; only the button's enabled state, set by
                // the watcher, keeps an empty message from being sent.
                if (!CommonUtil.isNetWorkConnected(this)) {
                    ToastUtils.showShortToast(this, "请检查您的网络");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtils.showShortToast(this, "请输入联系方式");
                    return;
                }
                // The server receives two fields: content, the trimmed message, and number, the
                // trimmed contact.
                Map<String, Object> map = new HashMap<>();
                map.put("content", etContent.getText().toString().trim() + "");
                map.put("number", etPhone.getText().toString().trim() + "");
                NetApi.JsonMethod(Url.FEEDBACK, map, new ResponseListener<JSONObject>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The screen stays open, so the feedback can be sent again.
                        Logger.i(error.toString());
                        ToastUtils.showShortToast(FeedBackActivity.this, "请检查您的网络");
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.i(response.toString());
                        // optInt returns 0 when code is absent or not a number, so such a reply
                        // takes the else branch.
                        if (response != null && response.optInt("code") == 200) {
                            ToastUtils.showShortToast(FeedBackActivity.this, "发布成功");
                            finish();
                        } else {
                            // onLogout comes from BaseActivity; it is the path for every reply
                            // whose code is not 200.
                            onLogout();
                        }
                    }
                });
                break;
        }
    }
}
