/*
 * A static agreement page: code only sets its title and closes it on back.
 */
package com.cylavia.divinate.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cylavia.divinate.R;

/**
 * 用户协议页面: the text is in the layout.
 */
public class XieyiActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xieyi);
    }

    @Override
    protected void initData() {
        // tvTitle is usable here because BaseActivity binds the views between initView and
        // initData.
        tvTitle.setText("用户协议");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
