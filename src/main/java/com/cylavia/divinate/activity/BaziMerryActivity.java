/*
 * Collects a woman's and a man's birth date and two-hour period, posts them for a marriage reading
 * and opens the result screen. Pickers from SelectDateUtils fill the four private fields and their
 * labels. The divinate click checks the network, validates all four values, shows the loading
 * dialog and posts them to Url.BZHH. A reply goes through PlatformFilt, which fetches Url.ONLINE
 * to choose the isOrder flag, and then through GoResult, which opens MerryResultActivity, logs out
 * or shows the server message. The activity registers with EventBus in initData and unregisters in
 * onDestroy, closing itself when a logout event arrives.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.cylavia.divinate.util.SelectDateUtils;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.LoadingFragmentDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class BaziMerryActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_birth_nv)
    TextView tvBirthNv;
    @Bind(R.id.tv_shichen_nv)
    TextView tvShichenNv;
    @Bind(R.id.tv_birth_nan)
    TextView tvBirthNan;
    @Bind(R.id.tv_shichen_nan)
    TextView tvShichenNan;
    @Bind(R.id.btn_divinate)
    Button btnDivinate;

    /**
     * Each birth field holds the date string from the picker. It stays null until that picker
     * reports a selection, and isInputOK blocks the request until it is set.
     */
    private String birthNv, birthNan;
    /**
     * Each hour field holds the picker position minus one as a decimal string, with positions 0
     * and 1 both giving "0". It stays null until that picker reports a choice.
     */
    private String shichenNv;
    private String shichenNan;
    /**
     * One dialog instance serves every request; it is shown before a post and dismissed in both
     * callbacks.
     */
    private LoadingFragmentDialog loadingFragmentDialog = new LoadingFragmentDialog();

    @Override
    protected void initData() {
        tvTitle.setText("八字合婚");
        // This registration must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bazi_merry);
    }

    @OnClick({R.id.iv_back, R.id.tv_birth_nv, R.id.tv_shichen_nv, R.id.tv_birth_nan, R.id.tv_shichen_nan, R.id.btn_divinate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_birth_nv:
                SelectDateUtils.getInstance(this).initLunarPicker(new SelectDateUtils.OnDateSelectListener() {
                    @Override
                    public void onSelect(String date, String dateNong, boolean isNongLi, String lunarCalendar) {
                        // The label follows the calendar the user picked: it shows dateNong when
                        // isNongLi is true and date otherwise.
                        if (isNongLi) {
                            tvBirthNv.setText(dateNong);
                        } else {
                            tvBirthNv.setText(date);
                        }
                        // The stored value is always date, even when the label shows
                        // dateNong, so the request never carries dateNong.
                        birthNv = date;
                    }
                }, true)
                        .show();
                break;
            case R.id.tv_shichen_nv:
                SelectDateUtils.getInstance(this).initCustomOptionPicker(new SelectDateUtils.OnShiChenSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The label shows the segment after the first '&' in the option text, so
                        // each option is expected to contain one.
                        tvShichenNv.setText(text.split("&")[1]);
                        // Example: position 0 gives -1, which is clamped to 0; position 1 also
                        // gives 0; position 5 gives 4.
                        int position1 = position - 1;
                        if (position1 == -1) position1 = 0;
                        shichenNv = position1 + "";
                    }
                }).show();
                break;
            case R.id.tv_birth_nan:
                SelectDateUtils.getInstance(this).initLunarPicker(new SelectDateUtils.OnDateSelectListener() {
                    @Override
                    public void onSelect(String date, String dateNong, boolean isNongLi, String lunarCalendar) {
                        if (isNongLi) {
                            tvBirthNan.setText(dateNong);
                        } else {
                            tvBirthNan.setText(date);
                        }
                        // As for the woman, only date is kept, whichever calendar the label shows.
                        birthNan = date;
                    }
                }, true)
                        .show();
                break;
            case R.id.tv_shichen_nan:
                SelectDateUtils.getInstance(this).initCustomOptionPicker(new SelectDateUtils.OnShiChenSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        tvShichenNan.setText(text.split("&")[1]);
                        int position1 = position - 1;
                        if (position1 == -1) position1 = 0;
                        shichenNan = position1 + "";
                    }
                }).show();
                break;
            case R.id.btn_divinate:

                // The network check runs before validation, so with no connection the
                // missing-field messages are not shown.
                if (!CommonUtil.isNetWorkConnected(BaziMerryActivity.this)) {
                    ToastUtils.showShortToast(this, "请检查您的网络");
                    return;
                }

                if (isInputOK(birthNv, shichenNv, birthNan, shichenNan)) {
                    // From here the dialog stays up until one of the two callbacks below dismisses
                    // it.
                    loadingFragmentDialog.show(getFragmentManager(), "加载中");

                    Map<String, Object> values = new HashMap<>();
                    // The value is the date and the hour index joined by one space, for example
                    // "<date> 3". The man's value goes under "mbirthDay" and the woman's
                    // under "wbirthDay".
                    values.put("mbirthDay", birthNan + " " + shichenNan);
                    values.put("wbirthDay", birthNv + " " + shichenNv);

                    NetApi.JsonMethod(Url.BZHH, values, new ResponseListener<JSONObject>() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure the dialog closes with no message and nothing opens.
                            loadingFragmentDialog.dismiss();
                        }

                        @Override
                        public void onResponse(JSONObject response) {
                            loadingFragmentDialog.dismiss();
                            Logger.i(response.toString());
                            // The reply is passed on unchanged; PlatformFilt decides only how the
                            // result page opens.
                            PlatformFilt(response);
                        }
                    });
                }
                break;
        }
    }


    /**
     * Fetches the online switch, then calls GoResult with show false when the switch in the
     * reply's platform object is 0, and with show true otherwise. The reading reply is held in the
     * callback until then.
     */
    private void PlatformFilt(final JSONObject result) {

        if ("Xiaomi".toLowerCase().startsWith("xiaomi")) {
            NetApi.GetMethod(Url.ONLINE, new ResponseListener<JSONObject>() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // If the switch fetch fails, the reading is dropped: only the error is logged
                    // and no page opens.
                    Logger.e(error.toString());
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
        }else {
            GoResult(result, true);
        }
    }


    /**
     * Example: {"code":200,"data":{...}} opens MerryResultActivity with the data object as a JSON
     * string under "json", plus isOrder true when show is false. {"code":313} calls onLogout, and
     * any other code shows the reply's message.
     */
    private void GoResult(JSONObject response, boolean show) {
        if (response.optInt("code") == 200) {
            Intent detail = new Intent(this, MerryResultActivity.class);
            detail.putExtra("json", response.optJSONObject("data").toString());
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
     * Checks the woman's date, the woman's hour, the man's date and the man's hour in that order.
     * It returns false at the first empty one, so only one message is shown per tap.
     */
    private boolean isInputOK(String birthNv, String shichenNv, String birthNan, String shichenNan) {
        if (TextUtils.isEmpty(birthNv)) {
            ToastUtils.showShortToast(this, "请选择女方出生日期");
            return false;
        }
        if (TextUtils.isEmpty(shichenNv)) {
            ToastUtils.showShortToast(this, "请选择女方时辰");
            return false;
        }
        if (TextUtils.isEmpty(birthNan)) {
            ToastUtils.showShortToast(this, "请选择男方出生日期");
            return false;
        }
        if (TextUtils.isEmpty(shichenNan)) {
            ToastUtils.showShortToast(this, "请选择男方时辰");
            return false;
        }
        return true;
    }

    /**
     * Runs on the main thread whenever a SettingActivity.Logout is posted, closing this screen
     * while the subscriber is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout loout) {
        this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
