/*
 * Displays the AI face-reading result passed in as a JSON string. initData reads the "result"
 * extra, parses its "data" object with Gson into an AIBeen, and setDates then copies that bean
 * into the bound views: the face photo via Glide, five feature scores, a beauty percentage on the
 * circular bar, and the name, age, gender, overview, per-feature and fortune texts. The aiBeen
 * field is the only state shared between the two steps.
 */
package com.cylavia.divinate.activity;

import android.animation.TimeInterpolator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.cylavia.divinate.R;
import com.cylavia.divinate.entity.AIBeen;
import com.cylavia.divinate.widget.MyCirclePercentBar;
import com.cylavia.divinate.widget.ScoreView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

public class AIDetailActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    String result;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_male)
    TextView tvMale;
    @Bind(R.id.iv_photo)
    CircleImageView ivPhoto;
    @Bind(R.id.tv_mianxiang)
    TextView tvMianxiang;
    @Bind(R.id.sc_1)
    ScoreView sc1;
    @Bind(R.id.sc_2)
    ScoreView sc2;
    @Bind(R.id.sc_3)
    ScoreView sc3;
    @Bind(R.id.sc_4)
    ScoreView sc4;
    @Bind(R.id.sc_5)
    ScoreView sc5;
    @Bind(R.id.tv_eye_type)
    TextView tvEyeType;
    @Bind(R.id.tv_eye)
    TextView tvEye;
    @Bind(R.id.tv_mouse_type)
    TextView tvMouseType;
    @Bind(R.id.tv_mouse)
    TextView tvMouse;
    @Bind(R.id.tv_meimao_type)
    TextView tvMeimaoType;
    @Bind(R.id.tv_meimao)
    TextView tvMeimao;
    @Bind(R.id.tv_lianxing_type)
    TextView tvLianxingType;
    @Bind(R.id.tv_lianxing)
    TextView tvLianxing;
    @Bind(R.id.tv_bizi_type)
    TextView tvBiziType;
    @Bind(R.id.tv_bizi)
    TextView tvBizi;
    @Bind(R.id.tv_love)
    TextView tvLove;
    @Bind(R.id.tv_health)
    TextView tvHealth;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_bizi_small)
    TextView tvBiziSmall;
    @Bind(R.id.tv_meimao_small)
    TextView tvMeimaoSmall;
    @Bind(R.id.tv_mouse_small)
    TextView tvMouseSmall;
    @Bind(R.id.tv_eye_small)
    TextView tvEyeSmall;
    @Bind(R.id.tv_face_small)
    TextView tvFaceSmall;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.circle_bar)
    MyCirclePercentBar circleBar;
    /**
     * Set once in initData; it stays null if parsing threw a JSONException.
     */
    AIBeen aiBeen;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_aidetail);
    }

    @Override
    protected void initData() {
        tvTitle.setText("AI面相结果");
        result = getIntent().getStringExtra("result");

        try {
            JSONObject jsonObject = new JSONObject(result);
            // optJSONObject returns null when "data" is absent or not an object, so a response
            // without a "data" object makes the toString call on this line throw.
            aiBeen = new Gson().fromJson(jsonObject.optJSONObject("data").toString(), AIBeen.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try block even when parsing failed, so it depends on aiBeen having been
        // set.
        setDates();
    }

    private void setDates() {

        Glide.with(this).load(aiBeen.getFaceImageUrl()).into(ivPhoto);
        // Each ScoreView gets one feature score, the same two constants 100 and 400, and a Chinese
        // label: eyes, brows, mouth, nose, face shape.
        sc1.SetData(aiBeen.getEyeNum(), 100, 400, "眼睛");
        sc2.SetData(aiBeen.getBrowNum(), 100, 400, "眉毛");
        sc3.SetData(aiBeen.getMouthNum(), 100, 400, "嘴巴");
        sc4.SetData(aiBeen.getNoseNum(), 100, 400, "鼻子");
        sc5.SetData(aiBeen.getFeatureNum(), 100, 400, "脸型");

        // Concatenating with "" turns whatever getBeauty returns into text before parsing, so 85
        // becomes "85" and then 85.0f; the interpolator maps every input fraction to 1, the end of
        // its range.
        circleBar.setPercentData(Float.parseFloat("" + aiBeen.getBeauty()), new TimeInterpolator() {
            @Override
            public float getInterpolation(float v) {
                return 1;
            }
        });

        tv_name.setText(aiBeen.getName());
        tvAge.setText("" + aiBeen.getAge());
        // Any gender string starting with "fe", such as "female", shows 女; every other value, such
        // as "male", shows 男.
        tvMale.setText(aiBeen.getGender().startsWith("fe") ? "女" : "男");
        tvMianxiang.setText(aiBeen.getFacesAnOverview());
        // The longer content text goes to the plain view and the short feature value to both the
        // _type and _small views; the same split repeats below for mouth, brow, face shape and
        // nose.
        tvEye.setText(aiBeen.getEyeContent());
        tvEyeType.setText(aiBeen.getEye());
        tvEyeSmall.setText(aiBeen.getEye());

        tvMouse.setText(aiBeen.getMouthContent());
        tvMouseType.setText(aiBeen.getMouth());
        tvMouseSmall.setText(aiBeen.getMouth());

        tvMeimao.setText(aiBeen.getBrowContent());
        tvMeimaoType.setText(aiBeen.getBrow());
        tvMeimaoSmall.setText(aiBeen.getBrow());

        tvLianxing.setText(aiBeen.getFeatureContent());
        tvLianxingType.setText(aiBeen.getFeature());
        tvFaceSmall.setText(aiBeen.getFeature());

        tvBizi.setText(aiBeen.getNoseContent());
        tvBiziType.setText(aiBeen.getNose());
        tvBiziSmall.setText(aiBeen.getNose());

        tvLove.setText(aiBeen.getLoveContent());
        tvJob.setText(aiBeen.getCauseContent());
        tvHealth.setText(aiBeen.getHealthContent());
        tvMoney.setText(aiBeen.getWealthContent());
    }

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
