/*
 * Screen for a Bazi reading: the user picks gender, birth date and a shichen, then submits them to
 * the server. On start, initData loads a marketing text into tv_disc from Url.OLDPRICE. The two
 * pickers store their results in the birth and shichen fields, which the submit handler joins into
 * the birthdate parameter. A successful Url.BAZI reply then goes through PlatformFilt, which
 * fetches a platform flag from Url.ONLINE before GoResult opens BaziResultActivity, logs out, or
 * toasts the server message.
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
import com.cylavia.divinate.util.SelectDateUtils;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.LoadingFragmentDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaziDivinateActivity extends BaseActivity {
    @Bind(R.id.bazi_rb_nan)
    RadioButton baziRbNan;
    @Bind(R.id.bazi_rb_nv)
    RadioButton baziRbNv;
    @Bind(R.id.bazi_rg_male)
    RadioGroup baziRgMale;
    @Bind(R.id.tv_birth)
    TextView tvBirth;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_shichen)
    TextView tvShichen;
    @Bind(R.id.tv_disc)
    TextView tv_disc;
    @Bind(R.id.btn_divinate)
    Button btnDivinate;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.ll_message)
    LinearLayout ll_message;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    /**
     * Always holds the solar date string from the picker, even when the lunar text is displayed.
     * It stays null until a date is picked.
     */
    private String birth;
    /**
     * Stored as a string index, one less than the picker position and never below zero. It is null
     * until chosen.
     */
    private String shichen;
    /**
     * One dialog instance per activity is reused for every submit. It is dismissed on both success
     * and error.
     */
    private LoadingFragmentDialog loadingFragmentDialog = new LoadingFragmentDialog();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bazi_divinate);
    }

    @Override
    protected void initData() {
        tvTitle.setText("八字算命");
        // Returning true consumes the touch after calling CommonUtil.hide, so the title image
        // handles nothing else.
        ivTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommonUtil.hide(BaziDivinateActivity.this);
                return true;
            }
        });
        baziRgMale.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                CommonUtil.hide(BaziDivinateActivity.this);
            }
        });
        ll_message.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                CommonUtil.hide(BaziDivinateActivity.this);
                return true;
            }
        });
        getDisc();
    }

    private void getDisc() {
        Map<String, Object> values1 = new HashMap<String, Object>();
        values1.put("productId", 101);
        NetApi.JsonMethod(Url.OLDPRICE, values1, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                // Only code 200 updates tv_disc. Errors and other codes are just logged, and the
                // existing text is kept.
                if (response.optInt("code") == 200) {
                    tv_disc.setText(response.optJSONObject("data").optString("rollData"));
                }
            }
        });
    }

    /**
     * The click targets match the ids that the generated binder registers. Any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_shichen, R.id.tv_birth, R.id.btn_divinate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shichen:
                CommonUtil.hide(this);
                SelectDateUtils.getInstance(this).initCustomOptionPicker(new SelectDateUtils.OnShiChenSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // The displayed text is the second '&'-separated part. For example, "a&b"
                        // shows "b". Text without '&' would throw ArrayIndexOutOfBoundsException.
                        tvShichen.setText(text.split("&")[1]);
                        // Shifts the position down by one and clamps the first entry. Position 0
                        // becomes -1 and then 0, 1 becomes 0, and 5 becomes 4.
                        position -= 1;
                        if (position == -1) {
                            position = 0;
                        }
                        shichen = position + "";
                    }
                }).show();
                break;
            case R.id.tv_birth:
                CommonUtil.hide(this);
                SelectDateUtils.getInstance(this).initLunarPicker(new SelectDateUtils.OnDateSelectListener() {
                    @Override
                    public void onSelect(String date, String dateNong, boolean isNong, String rili) {
                        if (isNong) {
                            tvBirth.setText(dateNong);
                        } else {
                            tvBirth.setText(date);
                        }
                        // The request always sends date, whichever calendar form tvBirth shows.
                        birth = date;
                    }
                }, true).show();
                break;
            case R.id.btn_divinate:
                // The offline case returns before validation, so no dialog is shown and no request
                // is sent.
                if (!CommonUtil.isNetWorkConnected(this)) {
                    ToastUtils.showShortToast(this, "请检查您的网络");
                    return;
                }
                // Validation reads the TextViews' text, not the birth and shichen fields.
                if (isInputOK(tvBirth.getText().toString(), tvShichen.getText().toString())) {
                    loadingFragmentDialog.show(getFragmentManager(), "加载中");
                    Map<String, Object> values = new HashMap<String, Object>();
                    values.put("name", "");
                    // Sex is 1 when baziRbNan is checked and 0 otherwise, including when neither
                    // button is checked.
                    values.put("sex", baziRbNan.isChecked() == true ? 1 : 0);
                    // Example: a birth of "1990-05-12" and shichen "4" send "1990-05-12 4".
                    values.put("birthdate", birth + " " + shichen);
                    NetApi.JsonMethod(Url.BAZI, values, new ResponseListener<JSONObject>() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network error the dialog closes without any message to the
                            // user.
                            loadingFragmentDialog.dismiss();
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
        }
    }

    /**
     * Takes the Url.BAZI response and decides, after a second request, whether GoResult is called
     * with showPay true or false.
     */
    private void PlatformFilt(final JSONObject jsonResponse) {
        // This test compares two literals and is true, so the Url.ONLINE request is made and the
        // else branch is not reached.
        if ("Xiaomi".toLowerCase().startsWith("xiaomi")) {
            NetApi.GetMethod(Url.ONLINE, new ResponseListener<JSONObject>() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.e(error.toString());
                }

                @Override
                public void onResponse(JSONObject response) {
                    Logger.i(response.toString());
                    // A xiaomi flag of 0 in the platform object opens the result without payment
                    // (showPay false). Any other value passes true. A reply with no platform
                    // object would throw here.
                    if (response.optJSONObject("platform").optInt("xiaomi") == 0) {
                        GoResult(jsonResponse, false);
                    } else {
                        GoResult(jsonResponse, true);

                    }
                }
            });
        } else {
            GoResult(jsonResponse, true);
        }
    }

    /**
     * Branches on the Url.BAZI response code. 200 opens BaziResultActivity with the data object as
     * a JSON string plus the stored birth date, 313 calls onLogout, and any other code toasts the
     * server's message.
     */
    private void GoResult(JSONObject response, boolean showPay) {
        if (response.optInt("code") == 200) {
            Intent intent = new Intent(BaziDivinateActivity.this, BaziResultActivity.class);
            intent.putExtra("json", response.optJSONObject("data").toString());
            intent.putExtra("date", birth);
            // isOrder is only added when showPay is false, so the result screen sees no such extra
            // in the paying case.
            if (!showPay) {
                intent.putExtra("isOrder", true);
            }
            startActivity(intent);
        } else if (response.optInt("code") == 313) {
            onLogout();
        } else {
            ToastUtils.showShortToast(BaziDivinateActivity.this, response.optString("message"));
        }
    }

    /**
     * Checks the date first, then the shichen, so at most one toast appears per tap. It returns
     * true only when both texts are non-empty.
     */
    private boolean isInputOK(String birthY, String shichen) {
        boolean isOK = false;
        if (TextUtils.isEmpty(birthY)) {
            ToastUtils.showShortToast(this, "请选择出生日期");
        } else if (TextUtils.isEmpty(shichen)) {
            ToastUtils.showShortToast(this, "请选择时辰");
        } else {
            isOK = true;
        }
        return isOK;
    }

}
