/*
 * Collects a surname, the child's sex, a birth date and a birth time period, posts them to the
 * naming endpoint, and opens NameResultActivity with the JSON reply. initData sets the title and
 * registers this activity on the default EventBus. onDestroy unregisters it, and onEvent closes
 * the screen when a logout event arrives. Every tap goes through onViewClicked, which updates sex,
 * birthY and shichen from the sex toggles and the two pickers. The get button validates the input
 * with isInputOK before sending. A reply code of 200 opens the result screen, 313 calls onLogout,
 * and any other code shows the server's message.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.cylavia.divinate.widget.LimitEditText;
import com.cylavia.divinate.widget.LoadingFragmentDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 起名改名
 */
public class NameActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_girl)
    TextView tvGirl;
    @Bind(R.id.tv_boy)
    TextView tvBoy;
    @Bind(R.id.et_name)
    LimitEditText etName;
    @Bind(R.id.tv_birth)
    TextView tvBirth;
    @Bind(R.id.tv_shichen)
    TextView tvShichen;
    @Bind(R.id.btn_get)
    Button btnGet;
    @Bind(R.id.rb_1)
    RadioButton rb1;
    @Bind(R.id.rb_2)
    RadioButton rb2;
    @Bind(R.id.bazi_rg_male)
    RadioGroup baziRgMale;
    @Bind(R.id.iv_image_nv)
    ImageView ivImageNv;
    @Bind(R.id.iv_image_nan)
    ImageView ivImageNan;

    /**
     * Sent as the request's sex value and passed to the result screen: 1 means boy, 0 means girl.
     * It starts at 1.
     */
    private int sex = 1;//默认男宝
    /**
     * Plain date string from the lunar picker. It stays null until a date is picked; isInputOK
     * checks tvBirth's text, not this field.
     */
    private String birthY;
    /**
     * Index of the chosen time period, stored as a string and joined to birthY with a space to
     * form birthdate.
     */
    private String shichen;//时辰
    private int start = 1;
    /**
     * One dialog instance is reused for every request. It is shown before the call and dismissed
     * in both the error and the success callback.
     */
    private LoadingFragmentDialog loadingFragmentDialog = new LoadingFragmentDialog();
    private int numColums=3;

    @Override
    protected void initData() {
        tvTitle.setText("起名改名");
        // This registration pairs with the unregister in onDestroy; onEvent receives logout events
        // only while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_name);
    }

    @OnClick({R.id.btn_get, R.id.iv_image_nan,R.id.iv_image_nv,R.id.tv_boy, R.id.tv_girl, R.id.tv_birth, R.id.tv_shichen,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get:
                //获取解析
                if (!CommonUtil.isNetWorkConnected(this)){
                    ToastUtils.showShortToast(this,"请检查您的网络");
                    return;
                }
                // The surname is trimmed before both the empty check and the send, so input made
                // only of spaces fails validation.
                if (isInputOK(etName.getText().toString().trim(), tvBirth.getText().toString(), tvShichen.getText().toString())) {
                    loadingFragmentDialog.show(getFragmentManager(),"加载中");
                    Map<String, Object> values = new HashMap<>();
                    values.put("xing", etName.getText().toString().trim());
                    values.put("sex", sex);// 1 男 0 女
                    // hs is 1 when rb1 is checked and 2 otherwise. The same check chooses a
                    // numColums of 3 or 2 for the result screen.
                    values.put("hs", rb1.isChecked() ? 1 : 2);
                    values.put("start", 1);
                    // The date and the period index are joined by one space; for example, shichen
                    // "3" gives the birthY value followed by " 3".
                    values.put("birthdate", birthY +" "+ shichen);
                    NetApi.JsonMethod(Url.QIMING, values, new ResponseListener<JSONObject>() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            loadingFragmentDialog.dismiss();
                            ToastUtils.showShortToast(NameActivity.this, "请检查您的网络");

                        }

                        @Override
                        public void onResponse(JSONObject json) {
                            loadingFragmentDialog.dismiss();
                            Logger.i(json.toString());
                            // optInt returns 0 when the code is absent, so such a reply falls
                            // through to the message toast.
                            if (json.optInt("code")==200){
                                Intent intent = new Intent(NameActivity.this, NameResultActivity.class);
                                // The whole reply is passed as a string for NameResultActivity to
                                // read, along with the request inputs.
                                intent.putExtra("json", json.toString());
                                intent.putExtra("sex",sex);
                                intent.putExtra("hs", rb1.isChecked() ? 1 : 2);
                                intent.putExtra("numColums", rb1.isChecked() ? 3 : 2);
                                intent.putExtra("birthdate",birthY +" "+ shichen);
                                intent.putExtra("date",birthY);
                                startActivity(intent);
                            }else if (json.optInt("code")==313){
                                onLogout();
                            }else {
                                ToastUtils.showShortToast(NameActivity.this,json.optString("message"));
                            }
                        }
                    });
                }

                break;
            // Tapping a sex's image has the same effect as tapping its label. It sets sex and
            // swaps the red and gray styles between the two labels.
            case R.id.iv_image_nan:
                sex = 1;
                tvGirl.setTextColor(getResources().getColor(R.color.gray_text));
                tvGirl.setBackground(getResources().getDrawable(R.drawable.corner_gray_big));
                tvBoy.setTextColor(getResources().getColor(R.color.white));
                tvBoy.setBackground(getResources().getDrawable(R.drawable.corner_red_big));
                break;
            case R.id.iv_image_nv:
                sex = 0;
                tvBoy.setTextColor(getResources().getColor(R.color.gray_text));
                tvBoy.setBackground(getResources().getDrawable(R.drawable.corner_gray_big));
                tvGirl.setTextColor(getResources().getColor(R.color.white));
                tvGirl.setBackground(getResources().getDrawable(R.drawable.corner_red_big));
                break;
            case R.id.tv_boy:
                //男宝
                sex = 1;
                tvGirl.setTextColor(getResources().getColor(R.color.gray_text));
                tvGirl.setBackground(getResources().getDrawable(R.drawable.corner_gray_big));
                tvBoy.setTextColor(getResources().getColor(R.color.white));
                tvBoy.setBackground(getResources().getDrawable(R.drawable.corner_red_big));
                break;
            case R.id.tv_girl:
                sex = 0;
                tvBoy.setTextColor(getResources().getColor(R.color.gray_text));
                tvBoy.setBackground(getResources().getDrawable(R.drawable.corner_gray_big));
                tvGirl.setTextColor(getResources().getColor(R.color.white));
                tvGirl.setBackground(getResources().getDrawable(R.drawable.corner_red_big));
                break;
            case R.id.tv_birth:
                //出生年时
                CommonUtil.hide(this);
                SelectDateUtils.getInstance(NameActivity.this).initLunarPicker(new SelectDateUtils.OnDateSelectListener() {
                    @Override
                    public void onSelect(String date, String dateNong, boolean b, String lunarCalendar) {
                        // The label shows the lunar form when b is true and the plain date
                        // otherwise, but birthY always keeps the plain date for the request.
                        if (b) {
                            tvBirth.setText(dateNong);
                        } else {
                            tvBirth.setText(date);
                        }
                        birthY = date;
                    }
                }, true).show();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shichen:
                CommonUtil.hide(this);
                SelectDateUtils.getInstance(this).initCustomOptionPicker(new SelectDateUtils.OnShiChenSelectListener() {
                    @Override
                    public void onSelect(int position, String shiChen) {
                        // Picker items must contain '&'; only the text after the first '&' is
                        // shown in the label.
                        tvShichen.setText(shiChen.split("&")[1]);
                        // The position is shifted down by one, and -1 is clamped to 0, so
                        // positions 0 and 1 both store "0"; for example, position 5 stores "4".
                        position--;
                        if (position == -1) {
                            position = 0;
                        }
                        shichen = position + "";
                    }
                }).show();
                break;
        }
    }

    /**
     * Checks the surname, then the date label, then the period label, and shows a toast only for
     * the first empty one. Returns true only when all three are non-empty.
     */
    private boolean isInputOK(String name, String br, String shi) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast(NameActivity.this, "请输入您的姓");
        } else if (TextUtils.isEmpty(br)) {
            ToastUtils.showShortToast(NameActivity.this, "请选择出生日期");
        } else if (TextUtils.isEmpty(shi)) {
            ToastUtils.showShortToast(NameActivity.this, "请选择时辰");
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Any Logout event posted while this activity is registered
     * closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout logout) {
        finish();
    }
}
