/*
 * Lets a user write a text comment on a product and post it. initView sets the layout and initData
 * sets the screen title. A submit tap sends the trimmed text and the product id from the launching
 * Intent to the comment endpoint. The reply's code decides whether the screen closes, the user is
 * logged out or the server's message is shown.
 */
package com.cylavia.divinate.activity;

import android.os.Bundle;
import android.view.View;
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
import com.cylavia.divinate.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReplayActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void initData() {
        tvTitle.setText("发表评论");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_replay);
    }


    /**
     * One handler serves both bound views; the binder passes in the tapped view, so its id picks
     * the branch.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Leaves without posting, and nothing typed is kept.
                finish();
                break;
            case R.id.tv_submit:

                Map<String, Object> params = new HashMap<>();
                // Only leading and trailing whitespace is removed; a blank entry is still sent, as
                // an empty string.
                params.put("content", etContent.getText().toString().trim() + "");
                // Without a productId extra, the comment is posted against 101.
                params.put("productId", getIntent().getIntExtra("productId", 101));
                // Disabled until the reply, so one tap posts one comment.
                tvSubmit.setEnabled(false);
                NetApi.JsonMethod(Url.COMMENT, params, new ResponseListener<JSONObject>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network failure the screen stays open and the typed text is kept.
                        Logger.i(error.toString());
                        tvSubmit.setEnabled(true);
                        ToastUtils.showShortToast(ReplayActivity.this, "请检查您的网络");
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        Logger.i(response.toString());
                        // 313 goes to onLogout(); any other code shows the server's message.
                        tvSubmit.setEnabled(true);
                        // Only code 200 shows the success toast and closes the screen, which drops
                        // the typed text with the activity.
                        if (response != null && response.optInt("code") == 200) {

                            ToastUtils.showShortToast(ReplayActivity.this,"发布成功");
                            finish();


                        } else if (response == null || response.optInt("code") == 313) {
                            onLogout();
                        } else {
                            ToastUtils.showShortToast(ReplayActivity.this, response.optString("message"));
                        }

                    }
                });
                break;
        }
    }
}
