/*
 * Lets the user pick a female and a male constellation on two wheels, sends both names to the
 * match endpoint, turns the reply into four indices and a label, and opens MatchResultActivity
 * with them. initView sets the layout and registers for events, and initData fills both wheels
 * from one shared list. The wheel listeners record the chosen names and positions, which the start
 * button's request and the result object read later. A logout event, or onDestroy, ends the screen
 * and its subscription.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.wx.wheelview.widget.WheelView;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.ConstellationMatchAdapter;
import com.cylavia.divinate.app.SharedPrefre;
import com.cylavia.divinate.entity.ConsBeen;
import com.cylavia.divinate.entity.Constellation;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.LoadingFragmentDialog;
import com.cylavia.divinate.widget.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MatchActivity extends BaseActivity {

    /**
     * 名称
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * 返回
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    /**
     * 开始测算
     */
    @Bind(R.id.btn_start)
    Button btnStart;
    /**
     * 女方星座
     */
    @Bind(R.id.wheel_nv)
    WheelView wheelNv;
    /**
     * 男方星座
     */
    @Bind(R.id.wheel_nan)
    WheelView wheelNan;

    /**
     * Built once in initData from two parallel arrays and used as the data of both wheels, so
     * index i means the same constellation on either wheel and in the SharedPrefre arrays.
     */
    private ArrayList<ConsBeen> consBeens = new ArrayList<>();

    /**
     * One dialog instance is shown before each request and dismissed in both the success and the
     * error callback.
     */
    private LoadingFragmentDialog loadingFragmentDialog = new LoadingFragmentDialog();
    /**
     * Names of the chosen female (xingzuo1) and male (xingzuo2) constellations. Only the wheel
     * listeners set them, and they are sent as request parameters.
     */
    String xingzuo1;
    String xingzuo2;

    /**
     * Wheel positions are kept alongside the names because the result screen and the dialog index
     * image arrays with them.
     */
    private int nvPosition;
    private int nanPosition;

    private MyDialog resultDialog;

    @Override
    protected void initData() {
        tvTitle.setText("星座配对");
        // The loop runs over roundZi's length and reads consName at the same index, so consName
        // must be at least as long as roundZi.
        for (int i = 0; i < SharedPrefre.roundZi.length; i++) {
            ConsBeen consBeen = new ConsBeen();

            consBeen.setImage(SharedPrefre.roundZi[i]);
            consBeen.setName(SharedPrefre.consName[i]);
            consBeens.add(consBeen);
        }
        wheelNv.setWheelAdapter(new ConstellationMatchAdapter(this));
        // Each wheel shows three rows and starts at index 6; the male wheel below is set up the
        // same way.
        wheelNv.setWheelSize(3);
        wheelNv.setSkin(WheelView.Skin.Holo);
        wheelNv.setWheelData(consBeens);
        wheelNv.setSelection(6);
        wheelNv.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // The position indexes the shared list, which mirrors consName, so the name stored
                // here is the one shown on the selected row.
                xingzuo1 = SharedPrefre.consName[position];
                nvPosition = position;

            }
        });


        wheelNan.setWheelAdapter(new ConstellationMatchAdapter(this));
        wheelNan.setWheelSize(3);
        wheelNan.setSkin(WheelView.Skin.Holo);
        wheelNan.setWheelData(consBeens);
        wheelNan.setSelection(6);
        wheelNan.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                nanPosition = position;

                xingzuo2 = SharedPrefre.consName[position];
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_match);
        // Registered here and unregistered in onDestroy; the subscription lets a logout event
        // close this screen.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.btn_start,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                // Connectivity is checked before the loading dialog is shown, so an offline tap
                // leaves no dialog open that would need dismissing.
                if (!CommonUtil.isNetWorkConnected(this)) {
                    ToastUtils.showShortToast(this, "请检查您的网络");
                    return;
                }
                loadingFragmentDialog.show(getFragmentManager(), "加载中");

                Map<String, Object> stringMap = new HashMap<>();

                // The request body carries the stored uid plus the two selected names.
                stringMap.put("uid", CommonUtil.getStringFromSP("uid"));
                //女方星座
                stringMap.put("xingzuo1", xingzuo1);
                //男方星座
                stringMap.put("xingzuo2", xingzuo2);

                NetApi.JsonMethod(Url.MATCH, stringMap, new ResponseListener<JSONObject>() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingFragmentDialog.dismiss();
                        Logger.i(error.toString());
                    }

                    @Override
                    public void onResponse(JSONObject response) {
                        loadingFragmentDialog.dismiss();
                        Logger.i(response.toString());
                        // Only code 200 counts as success; any other code goes to onLogout.
                        if (response.optInt("code") == 200) {
                            //content1的数据
                            String contentData = response.optJSONObject("data").optString("content1");

                            // 去掉标签，四项指数以逗号分隔
                            contentData = contentData.replace("：", "");
                            contentData = contentData.replace("友情", "");
                            // After the colon is stripped and the first label is dropped, the
                            // other three labels become commas. For example,
                            // 友情：xxx爱情：xxxx婚姻：xx亲情：xxxxx becomes xxx,xxxx,xx,xxxxx.
                            contentData = contentData.replace("爱情", ",");
                            contentData = contentData.replace("婚姻", ",");
                            contentData = contentData.replace("亲情", ",");


                            // Each index is the character count of its segment, giving 3, 4, 2 and
                            // 5 for the example. The text must yield at least four segments, or
                            // reading index 3 throws.
                            int friend = contentData.split(",")[0].length();
                            int lover = contentData.split(",")[1].length();
                            int marry = contentData.split(",")[2].length();
                            int family = contentData.split(",")[3].length();

                            // Each index is weighted by 5, so for the example (3+4+2+5) × 5 = 70.
                            int total = (friend + lover + marry + family) * 5;

                            Intent intent = new Intent(MatchActivity.this, MatchResultActivity.class);

                            // The result object carries the wheel positions rather than names, so
                            // the next screen looks up images and names by index; content2 becomes
                            // its body text.
                            Constellation constellation=new Constellation();
                            constellation.setNvPosition(nvPosition);
                            constellation.setNanPosition(nanPosition);
                            constellation.setFriend(friend);
                            constellation.setLove(lover);
                            constellation.setMerry(marry);
                            constellation.setFamily(family);
                            constellation.setDisc(getDisc(total));
                            constellation.setContent(response.optJSONObject("data").optString("content2"));
                            intent.putExtra("result",constellation);
                            startActivity(intent);
                        } else {
                            onLogout();
                        }
                    }
                });

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds a centered dialog showing the two constellation images, the four indices as star
     * ratings, and the total with its label. Its detail button opens the result screen with the
     * same fields the start button's reply handler sets, then closes the dialog.
     */
    private void showDailog(int friend, int lover, int marry, int family, int total, JSONObject response) {

        resultDialog = new MyDialog(this);
        View view = View.inflate(this, R.layout.dialog_match, null);
        resultDialog.addContentView(view);
        resultDialog.setDialogGravity(Gravity.CENTER);

        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);


        TextView tv_disc = (TextView) view.findViewById(R.id.tv_disc);

        ImageView iv_nan = (ImageView) view.findViewById(R.id.iv_nan);
        ImageView iv_nv = (ImageView) view.findViewById(R.id.iv_nv);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);

        RatingBar rb_friend = (RatingBar) view.findViewById(R.id.rb_friend);
        RatingBar rb_love = (RatingBar) view.findViewById(R.id.rb_love);
        RatingBar rb_merry = (RatingBar) view.findViewById(R.id.rb_merry);
        RatingBar rb_family = (RatingBar) view.findViewById(R.id.rb_family);

        Button btn_detail = (Button) view.findViewById(R.id.btn_detail);


        // The positions index roundWhite, so that array needs an entry for every wheel position.
        Glide.with(this).load(SharedPrefre.roundWhite[nvPosition]).into(iv_nv);
        Glide.with(this).load(SharedPrefre.roundWhite[nanPosition]).into(iv_nan);


        rb_friend.setRating(friend);
        rb_love.setRating(lover);
        rb_merry.setRating(marry);
        rb_family.setRating(family);

        tv_num.setText(total + "");

        tv_disc.setText(getDisc(total));

        btn_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MatchActivity.this, MatchResultActivity.class);

                Constellation constellation=new Constellation();
                constellation.setNvPosition(nvPosition);
                constellation.setNanPosition(nanPosition);
                constellation.setFriend(friend);
                constellation.setLove(lover);
                constellation.setMerry(marry);
                constellation.setFamily(family);
                constellation.setDisc(getDisc(total));
                constellation.setContent(response.optJSONObject("data").optString("content2"));
                intent.putExtra("result",constellation);
                startActivity(intent);
                resultDialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
            }
        });

        resultDialog.show();


    }

    /**
     * Maps total to a label in steps of 20: below 20, 20–39, 40–59, 60–79 and 80–100 (four indices
     * of at most 5 give at most 100). A total of 70 gives "亲密朋友".
     */
    private String getDisc(int total) {

        // Totals above 100 match no branch and return the empty string; negative totals take the
        // first branch.
        String disc = "";
        if (total < 20) {

            disc = "与TA为敌";
        } else if (total >= 20 && total < 40) {

            disc = "与TA只是陌生人";
        } else if (total >= 40 && total < 60) {
            disc = "一般朋友";
        } else if (total >= 60 && total < 80) {
            disc = "亲密朋友";
        } else if (total >= 80 && total <= 100) {
            disc = "来电十足";
        }
        return disc;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus no longer holds this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish runs where UI calls are allowed; any Logout event
     * closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout event) {
        finish();
    }
}
