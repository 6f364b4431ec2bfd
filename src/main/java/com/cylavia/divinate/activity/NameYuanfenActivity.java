/*
 * Runs a name-compatibility test from two typed names, one female and one male. On open it fetches
 * a line of promotional text for tvDisc. Pressing the button checks the network, validates both
 * names, shows a loading dialog and posts them to Url.THENAMETEST. On success it hands the data
 * object as a JSON string to NameYuanfenResultActivity; a 313 code logs out, and any other code
 * shows the server message.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import org.json.JSONObject;

public class NameYuanfenActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.et_name_nv)
    LimitEditText etNameNv;
    @Bind(R.id.et_name_nan)
    LimitEditText etNameNan;
    @Bind(R.id.btn_divinate)
    Button btnDivinate;
    @Bind(R.id.ll_message)
    LinearLayout llMessage;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;
    @Bind(R.id.tv_disc)
    TextView tvDisc;

    /**
     * One dialog instance is created with the activity and reused for every request; both response
     * callbacks dismiss it.
     */
    private LoadingFragmentDialog loadingFragmentDialog =new  LoadingFragmentDialog();
    @Override
    protected void initData() {
        tvTitle.setText("缘分测试");

        // The result of this fetch only fills tvDisc and does not block or gate the test button.
        getDisc();

    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_name_yuanfen);
    }

    private void getDisc() {
        Map<String,Object> values = new HashMap<>();
        // Asks Url.OLDPRICE about product 101 and shows data.rollData on a 200 response. Other
        // codes and network errors are only logged, so tvDisc keeps its layout text.
        values.put("productId",101);
        NetApi.JsonMethod(Url.OLDPRICE, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                if(response.optInt("code")==200){
                    tvDisc.setText(response.optJSONObject("data").optString("rollData"));
                }
            }
        });
    }

    @OnClick({R.id.iv_back ,R.id.btn_divinate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtil.hide(this);
                finish();
                break;
            case R.id.btn_divinate:
                // The connectivity check comes before validation, so with no network the user sees
                // only the network toast, even if both names are empty.
                if(!CommonUtil.isNetWorkConnected(this)){
                    ToastUtils.showShortToast(this,"请检查您的网络");
                }else {
                    // Both names are trimmed here and again when building the request, so
                    // whitespace-only input counts as empty and never reaches the server.
                    if(isInputOK(etNameNv.getText().toString().trim(),etNameNan.getText().toString().trim())){
                        loadingFragmentDialog.show(getFragmentManager(),"加载中");
                        Map<String,Object> values = new HashMap<>();
                        values.put("wname",etNameNv.getText().toString().trim());
                        values.put("mname",etNameNan.getText().toString().trim());
                        NetApi.JsonMethod(Url.THENAMETEST, values, new ResponseListener<JSONObject>() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Logger.i(error.toString());
                                loadingFragmentDialog.dismiss();
                            }

                            @Override
                            public void onResponse(JSONObject response) {
                                Logger.i(response.toString());
                                loadingFragmentDialog.dismiss();
                                if(response.optInt("code")==200){
                                   Intent intent = new Intent(NameYuanfenActivity.this, NameYuanfenResultActivity.class);
                                   // Only the data object is forwarded, serialised back to a
                                   // string that the result activity must parse.
                                   intent.putExtra("json",response.optJSONObject("data").toString());
                                   startActivity(intent);
                                }else if(response.optInt("code")==313){
                                    onLogout();

                                }else {
                                    ToastUtils.showShortToast(NameYuanfenActivity.this, response.optString("message"));
                                }
                            }
                        });
                    }
                }

                break;
        }
    }

    /**
     * The female name is checked first, so when both are empty only the female prompt is shown.
     * The method returns true only when both names are non-empty.
     */
    private boolean isInputOK(String name1, String name2) {
        boolean flag = false;
        if (TextUtils.isEmpty(name1)) {
            ToastUtils.showShortToast(this, "请输入女方姓名");
        } else if (TextUtils.isEmpty(name2)) {
            ToastUtils.showShortToast(this, "请输入男方姓名");
        } else {
            flag = true;
        }

        return flag;
    }

}
