/*
 * Shows one draw result that arrives as a JSON string in the intent extra "result". initData reads
 * data.title, data.description and the data.content string array, loads the last image-like entry
 * into ivImage with Glide, and prints every other entry as text. Taps close the screen, open a
 * bottom share dialog, or draw again. The share dialog is built once and reused. initData writes
 * to the bound view fields, so they must already be bound when it runs.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.ShareAdater;
import com.cylavia.divinate.util.ShareUtils;
import com.cylavia.divinate.widget.MyDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChouqianResultActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_title1)
    TextView tvTitle1;
    @Bind(R.id.iv_image)
    ImageView ivImage;
    @Bind(R.id.tv_disc)
    TextView tvDisc;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.iv_again)
    ImageView ivAgain;
    @Bind(R.id.ll_image)
    LinearLayout llImage;
    /**
     * Raw JSON text of the result, parsed only inside initData.
     */
    String chouQianResult;

    /**
     * Entries of data.content in server order; an entry ending in gif, jpg or png is treated as an
     * image, and any other entry is a line of text.
     */
    private ArrayList<String> contents = new ArrayList<String>();
    private  MyDialog myDialog;
    /**
     * Indexed by the share grid's item position, so its order must match the items in ShareAdater:
     * position 0 shares to Wechat.NAME and position 4 to SinaWeibo.NAME.
     */
    private String[] platforms = new String[]{Wechat.NAME, WechatMoments.NAME,QQ.NAME,QZone.NAME,SinaWeibo.NAME};
    @Override
    protected void initData() {
        chouQianResult = getIntent().getStringExtra("result");
        tvTitle.setText("抽签结果");
        ivShare.setVisibility(View.VISIBLE);

        try {
            JSONObject jsonObject = new JSONObject(chouQianResult);
            tvTitle1.setText(jsonObject.optJSONObject("data").optString("title"));
            // A line break is added after each full stop (。), so "甲。乙。" becomes "甲。\n乙。\n".
            tvDisc.setText(jsonObject.optJSONObject("data").optString("description").replace("。","。\n"));
            Gson gson = new Gson();
            // Gson turns the content array's JSON text into a list of strings; the TypeToken
            // carries the element type that erasure would otherwise lose.
            contents.addAll((ArrayList<String>) gson.fromJson(jsonObject.optJSONObject("data").optJSONArray("content").toString(), new TypeToken<ArrayList<String>>() {
            }.getType()));
            StringBuilder stringBuilder=new StringBuilder();
            int position=-1;
            String url=null;
            // The loop never breaks, so when several entries end in an image suffix the last one
            // wins and the earlier ones are printed as text. The suffix test is case-sensitive and
            // needs no dot: "a.PNG" counts as text, while "logo_png" counts as an image.
            for (int i=0;i<contents.size();i++){
                if(contents.get(i).endsWith("gif")||contents.get(i).endsWith("jpg")||contents.get(i).endsWith("png")){
                    position=i;
                    url=contents.get(i);
                }
            }
            // url is null when no entry matched; the image row is then hidden rather than left
            // empty.
            if(!TextUtils.isEmpty(url)){
                Glide.with(this).load(url).into(ivImage);
            }else {
                // Without an image, position stays -1 and every line becomes text. For example,
                // ["a","x.png","b"] loads x.png and shows "a\nb\n".
                llImage.setVisibility(View.GONE);
            }
            // every line but the last image is shown as text
            for (int i=0;i<contents.size();i++){
                if(i!=position){
                    stringBuilder.append(contents.get(i)+"\n");
                }
            }
            tvContent.setText(stringBuilder.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chouqian_result);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDailog();
                break;
            case R.id.iv_again:
                // isOrder chooses how to draw again. When it is true, a new ChouQianActivity is
                // started on top. When it is false, which is also the default if the extra is
                // missing, this screen just finishes.
                if(getIntent().getBooleanExtra("isOrder",false)){
                    Intent intent1 = new Intent(this, ChouQianActivity.class);
                    startActivity(intent1);
                }else {
                    finish();
                }
                break;
        }
    }
    /**
     * The dialog is built on first use and kept in myDialog, so later taps only call show(); the
     * grid adapter and item listener are attached once.
     */
    private void showShareDailog() {
        if (myDialog == null) {
            myDialog = new MyDialog(this);
            View view = View.inflate(this, R.layout.dialog_share, null);
            myDialog.addContentView(view);
            myDialog.setDialogGravity(Gravity.BOTTOM);
            GridView gv_sahre = (GridView) view.findViewById(R.id.gv_sahre);
            gv_sahre.setAdapter(new ShareAdater(this));
            gv_sahre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The outcome callbacks are empty, so a share from this screen gives no toast
                    // and adds no score.
                    ShareUtils.showShare(ChouqianResultActivity.this,platforms[position], new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
                    // The dialog closes right after the share starts, without waiting for the
                    // outcome.
                    myDialog.dismiss();
                }
            });
        }
        myDialog.show();
    }
}
