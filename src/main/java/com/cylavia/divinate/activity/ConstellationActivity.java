/*
 * Lists the constellations in a grid and opens MyLuckActivity for the one tapped. It passes that
 * constellation's name, index and time value, read from SharedPrefre arrays at the same position.
 * A tap with no network shows a toast and opens nothing. The screen registers with EventBus in
 * initData, unregisters in onDestroy, and closes itself when a SettingActivity.Logout event is
 * posted.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.XingzuoAdapter;
import com.cylavia.divinate.app.SharedPrefre;
import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConstellationActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.gv_constellation)
    GridView gvConstellation;


    @Override
    protected void initData() {
        tvTitle.setText("我的运势");
        gvConstellation.setAdapter(new XingzuoAdapter(this));
        gvConstellation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!CommonUtil.isNetWorkConnected(ConstellationActivity.this)) {
                    ToastUtils.showShortToast(ConstellationActivity.this, "请检查您的网络");
                    return;
                }
                Intent intent = new Intent(ConstellationActivity.this, MyLuckActivity.class);
                // SharedPrefre.consName and SharedPrefre.times are read by grid position, so both
                // arrays need at least as many entries as XingzuoAdapter has items, in the same
                // order.
                intent.putExtra("name", SharedPrefre.consName[position]);
                intent.putExtra("position",position);
                intent.putExtra("time", SharedPrefre.times[position]);
                startActivity(intent);
            }
        });
        // This registration is undone in onDestroy; until then this instance receives Logout
        // events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_constellation);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //注销登录时关闭当前页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout event) {
        finish();
    }
}
