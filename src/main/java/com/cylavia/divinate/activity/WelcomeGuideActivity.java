package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.cylavia.divinate.R;

/**
 * 引导页, shown on the first run. Its button opens the login screen and closes the guide.
 */
public class WelcomeGuideActivity extends BaseActivity {

    @Bind(R.id.btn_start)
    Button btnStart;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome_guide);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.btn_start)
    public void onViewClicked() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
