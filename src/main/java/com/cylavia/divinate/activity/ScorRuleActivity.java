/*
 * A static page: code only sets the title, and back finishes the screen.
 */
package com.cylavia.divinate.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cylavia.divinate.R;

/**
 * 积分规则页面: the text is in the layout.
 */
public class ScorRuleActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scor_rule);
    }

    @Override
    protected void initData() {
        // This is set in initData because BaseActivity binds tvTitle only after initView has set
        // the layout.
        tvTitle.setText("积分规则");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
