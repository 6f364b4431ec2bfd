/*
 * Runs a fortune-draw screen: the user picks a type from a grid loaded from the price list, then
 * starts a draw by shaking the phone or tapping the shake button. Either trigger sets isShake and
 * starts a background thread that posts timed messages to MyHandler. On the main thread these
 * vibrate, show and animate the shaking tube, and finally request a draw result for the chosen
 * type. The result panel then leads either straight to the result screen or to an order screen,
 * depending on a server platform flag. A pay-success event opens the result screen with the stored
 * draw result.
 */
package com.cylavia.divinate.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.ChouqianAdapter;
import com.cylavia.divinate.entity.PriceBeen;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.widget.CustomRotateAnim;
import com.cylavia.divinate.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ChouQianActivity extends BaseActivity implements SensorEventListener {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_shake)
    TextView tvShake;
    @Bind(R.id.gv_types)
    GridView gvTypes;

    /**
     * priceBeens1 holds the whole fetched price list, and priceBeens2 holds only the subset the
     * grid shows; grid positions index priceBeens2.
     */
    private ArrayList<PriceBeen> priceBeens1 = new ArrayList<>();
    private ArrayList<PriceBeen> priceBeens2 = new ArrayList<>();
    /**
     * Message codes for MyHandler, posted in timed order by the draw threads.
     */
    private final static int START_SHAKE = 1;
    private final static int AGAIN_SHAKE = 2;
    private final static int END_SHAKE = 3;
    private final static int GETRESULT = 4;
    private Vibrator mVibrator;
    private MyHandler mHandler;
    ChouqianAdapter chouqianAdapter;
    /**
     * True from the start of a draw until the result panel is closed or unlocked, or the draw
     * request fails. It blocks a second draw and stops the grid selection changing mid-draw.
     */
    private boolean isShake = false;
    /**
     * Index into priceBeens2 of the selected type; it stays 0 until the user taps a grid item.
     */
    private int curPosition;
    private SensorManager mSensorManager;//传感器
    private Sensor mAccelerometerSensor;//加速度传感器
    @Bind(R.id.iv_yaobai)
    ImageView ivYaobai;
    @Bind(R.id.ll_yaobao)
    RelativeLayout llYaobao;
    @Bind(R.id.tv_result)
    TextView tvResult;
    @Bind(R.id.iv_jieqian)
    ImageView ivJieqian;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.ll_result)
    LinearLayout llResult;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    /**
     * Whole JSON text of the last successful draw response, handed on to the result screen.
     */
    private String chouQianResult;

    @Override
    protected void initData() {
        tvTitle.setText("抽签");
        getPrice();
        mHandler = new MyHandler();
        //选中类型监听
        gvTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is frozen while a draw is running, so the type sent with the request
                // matches the highlighted one.
                if (!isShake) {
                    curPosition = position;
                    chouqianAdapter.setCurPosition(curPosition);
                }
            }
        });
        // Registration is paired with the unregister in onDestroy, so pay-success events reach
        // this screen for its whole lifetime.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取支付金额
     */
    private void getPrice() {
        Map<String, Object> params = new HashMap<String, Object>();
        NetApi.JsonMethod(Url.PRICELIST, params, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                if (response.optInt("code") == 200) {
                    // Parses data.list into price entries and appends them to priceBeens1;
                    // getPrice runs once, from initData.
                    priceBeens1.addAll((ArrayList<PriceBeen>) new Gson().fromJson(response.optJSONObject("data").optJSONArray("list").toString(), new TypeToken<ArrayList<PriceBeen>>() {
                    }.getType()));
                    for (PriceBeen priceBeen : priceBeens1) {
                        // Only entries with productId above 105 go into the grid's list; an entry
                        // with productId 106 is shown, one with 105 is not.
                        if (priceBeen.getProductId() > 105) {
                            priceBeens2.add(priceBeen);
                        }
                    }
                    // The adapter is created on the first successful load and only refreshed after
                    // that.
                    if (chouqianAdapter == null) {
                        chouqianAdapter = new ChouqianAdapter(ChouQianActivity.this, priceBeens2);
                        gvTypes.setAdapter(chouqianAdapter);
                    } else {
                        chouqianAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chou_qian);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //震动及加速传感器
        mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //获取传感器管理者
        mSensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        //获取加速度传感器
        if (mSensorManager != null) {
            // Shake detection is added each time the activity resumes and removed in onPause.
            mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (mAccelerometerSensor != null)
                mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        if (mSensorManager != null)
            mSensorManager.unregisterListener(this);
        super.onPause();
    }

    /**
     * Handler created in initData on the main thread, so its messages run there and may touch
     * views from the background draw threads.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A draw still running when the screen is left stops here.
            if (isFinishing()) return;
            switch (msg.what) {
                case START_SHAKE:
                    mVibrator.vibrate(300);  // 震动时长(毫秒)
                    Logger.i("START_SHAKE");
                    break;
                case AGAIN_SHAKE:
                    mVibrator.vibrate(300);  // 震动时长(毫秒)
                    Logger.i("AGAIN_SHAKE");
                    break;
                case END_SHAKE:
                    Logger.i("END_SHAKE");
                    llYaobao.setVisibility(View.VISIBLE);
                    showAnimation();
                    break;
                case GETRESULT:
                    // Hides the tube before the result request; the panel appears only when the
                    // request succeeds.
                    llYaobao.setVisibility(View.GONE);
                    ChouQian();
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_shake, R.id.iv_jieqian, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shake:
                // isShake is set before the thread starts, so a second tap or a shake during the
                // draw does nothing.
                if (!isShake) {
                    isShake = true;
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                // Unlike the sensor path, the tube appears at once here, together
                                // with the first vibration.
                                mHandler.obtainMessage(END_SHAKE).sendToTarget();
                                mHandler.obtainMessage(START_SHAKE).sendToTarget();
                                Thread.sleep(500);
                                mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                                Thread.sleep(500);
                                // GETRESULT is posted 4200 ms after the tap (500 + 500 + 3200),
                                // the same delay as the sensor path.
                                Thread.sleep(3200);
                                mHandler.obtainMessage(GETRESULT).sendToTarget();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    thread.start();
                }
                break;
            case R.id.iv_jieqian:
                // Clearing isShake re-enables drawing and grid selection once the panel is
                // dismissed.
                isShake = false;
                llResult.setVisibility(View.GONE);
                // The size check keeps priceBeens2.get(curPosition) in PlatformFilt from running
                // on an empty list.
                if (priceBeens2.size() > 0)
                    PlatformFilt(chouQianResult);
                break;
            case R.id.iv_close:
                isShake = false;
                llResult.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 平台过滤
     * @param chouQianResult 占卜结果
     */
    private void PlatformFilt(final String chouQianResult) {
        if ("Xiaomi".toLowerCase().startsWith("xiaomi")){
            NetApi.GetMethod(Url.ONLINE, new ResponseListener<JSONObject>() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Logger.e(error.toString());
                }

                @Override
                public void onResponse(JSONObject response) {
                    Logger.i(response.toString());
                    // A platform.xiaomi value of 0 opens the result screen with the draw JSON; any
                    // other value opens the order screen for the selected product.
                    if (response.optJSONObject("platform").optInt("xiaomi") == 0) {
                        Intent intent = new Intent(ChouQianActivity.this, ChouqianResultActivity.class);
                        intent.putExtra("result", chouQianResult);
                        startActivity(intent);
                    } else {
                        Intent orderIntent = new Intent(ChouQianActivity.this, OrderPreActivity.class);
                        // The product id comes from the selected grid entry, so curPosition must
                        // still index priceBeens2.
                        orderIntent.putExtra("productId", priceBeens2.get(curPosition).getProductId());
                        startActivity(orderIntent);
                    }
                }
            });
        }else{
            Intent orderIntent = new Intent(ChouQianActivity.this, OrderPreActivity.class);
            orderIntent.putExtra("productId", priceBeens2.get(curPosition).getProductId());
            startActivity(orderIntent);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        final int type = sensorEvent.sensor.getType();
        switch (type) {
            case Sensor.TYPE_ACCELEROMETER://加速度传感器
                final float[] accelerometerValues = sensorEvent.values;
                float ax = accelerometerValues[0];
                float ay = accelerometerValues[1];
                float az = accelerometerValues[2];
                // Values are in m/s², so a reading above 30 on any axis, about three times
                // gravity, counts as a shake; isShake stops repeat readings from starting more
                // threads.
                if ((Math.abs(ax) > 30 || Math.abs(ay) > 30 || Math.abs(az) > 30) && !isShake) {
                    isShake = true;
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Logger.i("onSensorChanged: 摇动");
                                // Timeline from the shake: vibrations at 0 ms and 500 ms, tube
                                // shown and animated at 1000 ms, result request at 4200 ms.
                                mHandler.obtainMessage(START_SHAKE).sendToTarget();
                                Thread.sleep(500);//手放开到再次摇动时间间隔
                                mHandler.obtainMessage(AGAIN_SHAKE).sendToTarget();
                                Thread.sleep(500);//再次摇动后停止摇动时间间隔
                                mHandler.obtainMessage(END_SHAKE).sendToTarget();
                                Thread.sleep(3200);        //摇动时间
                                mHandler.obtainMessage(GETRESULT).sendToTarget();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    thread.start();
                }
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * 启动摇摇筒的摇动动画
     */
    private void showAnimation() {
        // Nine passes of 300 ms (one run plus 8 repeats) take 2700 ms, which ends before GETRESULT
        // arrives 3200 ms after END_SHAKE.
        CustomRotateAnim rotateAnim = CustomRotateAnim.getCustomRotateAnim();
        //摇动的时间长度
        rotateAnim.setDuration(300);
        //重复的次数
        rotateAnim.setRepeatCount(8);
        //做匀速变换动作
        rotateAnim.setInterpolator(new LinearInterpolator());
        ivYaobai.startAnimation(rotateAnim);
    }

    /**
     * 抽签
     */
    private void ChouQian() {
        Map<String, Object> params = new HashMap<String, Object>();
        // The tid is the grid position plus 14, so the first grid item sends 14 and the third
        // sends 16.
        params.put("tid", curPosition + 14);
        NetApi.JsonMethod(Url.CHOUQIAN, params, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
                // A failed request unlocks drawing at once, since no result panel opens.
                isShake = false;
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                // On success isShake stays true, keeping drawing locked until the panel is closed
                // or unlocked; any other code unlocks it without showing the panel.
                isShake = response.optInt("code") == 200;
                if (response.optInt("code") == 200) {
                    chouQianResult = response.toString();
                    llResult.setVisibility(View.VISIBLE);
                    // The panel shows only data.title, while the full response is kept for the
                    // result screen.
                    tvResult.setText(response.optJSONObject("data").optString("title"));
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayEntryActivity.PaySuccess event) {
        Intent intent = new Intent(this, ChouqianResultActivity.class);
        intent.putExtra("result", chouQianResult);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
