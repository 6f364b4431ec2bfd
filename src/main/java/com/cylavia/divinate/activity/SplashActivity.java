/*
 * Opens the app on a full-screen splash and, after 3 seconds, moves to the guide, home or login
 * screen based on stored flags. At the same time it fetches the index data and caches its calendar
 * and zodiac luck fields in preferences under index_ keys, or placeholders when the code is not
 * 200. Navigation does not wait for the fetch, and the callback writes only to preferences, so a
 * late response does not touch any view.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created on the main thread, so the delayed runnables run there; onDestroy removes them.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The window feature and flag above have to come before this call, because
        // requestWindowFeature fails once content has been set.
        setContentView(R.layout.activity_splash);
        //判断是不是第一次进入
        if (CommonUtil.getBooleanFromSP("is_first", true)) {
            //第一次进入
            handler.postDelayed(new Runnable() {
                // is_first is read with a default of true, so a fresh install with no stored value
                // goes to the guide.
                @Override
                public void run() {
                    enterGuideActivity();
                }
            }, 3000);
        } else {
            // Reached only when is_first is stored as false; is_login then chooses between home
            // and login, each after the same 3000 ms delay.
            if (CommonUtil.getBooleanFromSP("is_login")) {
                //已经登录
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enterHomeActivity();
                    }
                }, 3000);
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        enterLoginActivity();
                    }
                }, 3000);
            }
        }
        // Starts right away, in parallel with the delay, and does not affect which screen opens.
        getIndexDate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Back during the wait leaves the app: the next screen does not open.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends an empty parameter map; the error path only logs, so previously cached index_ values
     * stay as they were.
     */
    private void getIndexDate() {
        Map<String, Object> values = new HashMap<>();
        NetApi.JsonMethod(Url.INDEX, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                // Reads two objects, data.laoHuang and data.zodiacLuck. index_yang joins
                // stringTime and weekDay with no separator between them.
                if (response.optInt("code") == 200) {
                    CommonUtil.putString2SP("index_yang", response.optJSONObject("data").optJSONObject("laoHuang").optString("stringTime") + response.optJSONObject("data").optJSONObject("laoHuang").optString("weekDay"));
                    CommonUtil.putString2SP("index_nong", response.optJSONObject("data").optJSONObject("laoHuang").optString("lunar"));
                    CommonUtil.putString2SP("index_year", response.optJSONObject("data").optJSONObject("laoHuang").optString("lunarBirthday"));
                    CommonUtil.putString2SP("index_shengxiao", response.optJSONObject("data").optJSONObject("laoHuang").optString("theLunar"));
                    CommonUtil.putString2SP("index_yi", response.optJSONObject("data").optJSONObject("laoHuang").optString("suit"));
                    CommonUtil.putString2SP("index_ji", response.optJSONObject("data").optJSONObject("laoHuang").optString("avoid"));
                    CommonUtil.putString2SP("index_rb_all", response.optJSONObject("data").optJSONObject("zodiacLuck").optString("comprehensiveLuck"));
                    CommonUtil.putString2SP("index_rb_love", response.optJSONObject("data").optJSONObject("zodiacLuck").optString("forLove"));
                    CommonUtil.putString2SP("index_rb_job", response.optJSONObject("data").optJSONObject("zodiacLuck").optString("business"));
                    CommonUtil.putString2SP("index_rb_money", response.optJSONObject("data").optJSONObject("zodiacLuck").optString("luckInMakingMoney"));
                    CommonUtil.putString2SP("index_rb_health", response.optJSONObject("data").optJSONObject("zodiacLuck").optString("health"));
                } else {
                    CommonUtil.putString2SP("index_yang", "未知");
                    CommonUtil.putString2SP("index_nong", "未知");
                    CommonUtil.putString2SP("index_year", "未知");
                    CommonUtil.putString2SP("index_shengxiao", "狗年");
                    CommonUtil.putString2SP("index_yi", "未知");
                    CommonUtil.putString2SP("index_ji", "未知");
                    CommonUtil.putString2SP("index_rb_all", "1");
                    CommonUtil.putString2SP("index_rb_love", "1");
                    CommonUtil.putString2SP("index_rb_job", "1");
                    CommonUtil.putString2SP("index_rb_money", "1");
                    CommonUtil.putString2SP("index_rb_health", "1");
                }
            }
        });
    }

    /**
     * Each enter method finishes the splash after starting the next screen, so Back from that
     * screen does not return here.
     */
    private void enterHomeActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        this.finish();
    }

    private void enterLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        this.finish();
    }

    private void enterGuideActivity() {
        Intent intent = new Intent(this, WelcomeGuideActivity.class);
        startActivity(intent);
        this.finish();
    }

}
