/*
 * Takes a surname and a given name, posts them for a name reading and opens the result screen.
 * initData sets the title and makes touches on the title image and message area, and changes in
 * the radio group, call CommonUtil.hide. It also fetches the discount text and registers with
 * EventBus. The divinate click checks the network and both names, shows the loading dialog and
 * posts to Url.XINGMING. The reply goes through PlatformFilt to GoResult, which opens
 * NameDivinateActivity, logs out or shows the server message.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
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
import com.cylavia.divinate.widget.LimitEditText;
import com.cylavia.divinate.widget.LoadingFragmentDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class BaziNameActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.et_name)
    LimitEditText etName;
    @Bind(R.id.et_name1)
    LimitEditText etName1;
    @Bind(R.id.bazi_rb_nan)
    RadioButton baziRbNan;
    @Bind(R.id.bazi_rb_nv)
    RadioButton baziRbNv;
    @Bind(R.id.bazi_rg_male)
    RadioGroup baziRgMale;
    @Bind(R.id.btn_divinate)
    Button btnDivinate;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.tv_disc)
    TextView tvDisc;
    @Bind(R.id.ll_message)
    LinearLayout llMessage;

    private LoadingFragmentDialog loadingFragmentDialog = new LoadingFragmentDialog();

    @Override
    protected void initData() {
        tvTitle.setText("姓名测算");

        // Returning true consumes the touch, so the image gets no further handling of the gesture
        // after CommonUtil.hide runs.
        ivTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommonUtil.hide(BaziNameActivity.this);
                return true;
            }
        });
        baziRgMale.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                CommonUtil.hide(BaziNameActivity.this);
            }
        });
        // As with the title image, any touch on the message area calls CommonUtil.hide and is
        // consumed.
        llMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommonUtil.hide(BaziNameActivity.this);
                return true;
            }
        });

        // The discount text is requested once per initData call, before the bus registration.
        getDisc();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bazi_name);
    }

    /**
     * Posts productId 101 to Url.OLDPRICE and, on code 200, shows data.rollData in tvDisc. On any
     * other code or on an error, the text is left as it was, and an error is only logged.
     */
    private void getDisc() {
        Map<String, Object> productValues = new HashMap<>();
        productValues.put("productId", 101);
        NetApi.JsonMethod(Url.OLDPRICE, productValues, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                if (response.optInt("code") == 200) {
                    tvDisc.setText(response.optJSONObject("data").optString("rollData"));
                }
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_share, R.id.btn_divinate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtil.hide(this);
                finish();
                break;
            case R.id.btn_divinate:
                if (!CommonUtil.isNetWorkConnected(BaziNameActivity.this)) {
                    ToastUtils.showShortToast(this, "请检查您的网络");
                    return;
                }

                // Validation uses trimmed text, but the request and the name extra read the fields
                // again untrimmed. For example, " 王 " passes as "王" and is sent with its spaces.
                String name = etName.getText().toString().trim();
                String name1 = etName1.getText().toString().trim();
                if (isInputOK(name, name1)) {
                    loadingFragmentDialog.show(getFragmentManager(), "加载中");

                    Map<String, Object> values = new HashMap<>();
                    values.put("xing", etName.getText().toString());
                    values.put("ming", etName1.getText().toString());

                    NetApi.JsonMethod(Url.XINGMING, values, new ResponseListener<JSONObject>() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Unlike the merry screen, a failed post here also shows the network
                            // message.
                            loadingFragmentDialog.dismiss();
                            ToastUtils.showShortToast(BaziNameActivity.this, "请检查您的网络");
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            Logger.i(response.toString());
                            loadingFragmentDialog.dismiss();
                            PlatformFilt(response);
                        }
                    });
                }
                break;
            case R.id.iv_share:
                // The share click is bound but has no action.
                break;
        }
    }


    /**
     * Fetches the platform switch before opening the result. A switch of 0 opens the result with
     * isOrder set. If this fetch fails, no result page opens and the network message is shown.
     */
    private void PlatformFilt(final JSONObject result) {

        if ("Xiaomi".toLowerCase().startsWith("xiaomi")) {
            NetApi.GetMethod(Url.ONLINE, new ResponseListener<JSONObject>() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.e(error.toString());
                    ToastUtils.showShortToast(BaziNameActivity.this, "请检查您的网络");
                }

                @Override
                public void onResponse(JSONObject response) {
                    Logger.i(response.toString());
                    // 平台开关为0时以已下单方式打开结果页
                    if (response.optJSONObject("platform").optInt("xiaomi") == 0) {
                        GoResult(result, false);
                    } else {
                        GoResult(result, true);
                    }
                }
            });
        } else {
            GoResult(result, true);
        }
    }


    /**
     * Example: code 200 opens NameDivinateActivity with data as a JSON string under "json" and the
     * two fields joined under "name", so "王" and "小明" give "王小明". isOrder true is added when show
     * is false. Code 313 calls onLogout, and other codes show the reply's message.
     */
    private void GoResult(JSONObject response, boolean show) {
        if (response.optInt("code") == 200) {
            Intent detail = new Intent(this, NameDivinateActivity.class);
            detail.putExtra("json", response.optJSONObject("data").toString());
            // The name is read from the inputs when the reply arrives, not when the button was
            // tapped, so edits made while loading are what is passed on.
            detail.putExtra("name", etName.getText().toString() + etName1.getText().toString());
            if (!show) {
                detail.putExtra("isOrder", true);
            }
            startActivity(detail);
        } else if (response.optInt("code") == 313) {
            onLogout();
        } else {
            ToastUtils.showShortToast(this, response.optString("message"));
        }
    }

    /**
     * Checks the surname first and stops at the first empty value, so one message is shown per
     * tap.
     */
    private boolean isInputOK(String name, String name1) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(this, "请输入姓氏");
            return false;
        }
        if (TextUtils.isEmpty(name1)) {
            ToastUtils.showShortToast(this, "请输入名字");
            return false;
        }
        return true;
    }


    /**
     * Unregisters the subscriber registered in initData, so no logout event reaches a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread while registered, so a logout posted anywhere finishes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout loout) {
        this.finish();
    }
}
