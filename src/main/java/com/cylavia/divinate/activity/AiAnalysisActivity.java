/*
 * Turns a local photo into a face reading in two chained server calls. initData shows the photo
 * and starts upload. On success, upload passes the uploaded url to faceRecognition, and on success
 * faceRecognition passes the whole reply to the next screen. The image and name fields are read
 * once from the intent and shared by both steps. A read error, a network error or a non-200 code
 * ends in fail.
 */
package com.cylavia.divinate.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * AI面相分析中: uploads the photo from the "image" extra (a file path), then asks for the face
 * reading of it with the "name" extra. A 200 reply opens AIDetailActivity; a failure toasts. The
 * screen closes either way.
 */
public class AiAnalysisActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_photo)
    ImageView ivPhoto;

    /**
     * Path from the "image" extra. Glide and upload both open the file at this path, so the extra
     * must be present.
     */
    private String image;
    /**
     * Sent unchanged as "name" in the face reading request.
     */
    private String name;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ai_analysis);
    }

    @Override
    protected void initData() {
        tvTitle.setText("AI面相");
        image = getIntent().getStringExtra("image");
        name = getIntent().getStringExtra("name");
        // The photo shows right away, before any request, and stays visible while the analysis
        // runs.
        Glide.with(this).load(new File(image)).into(ivPhoto);
        upload();
    }

    /**
     * Sends the file's bytes in base64 as "image"; the reply's data.url is the uploaded address.
     */
    private void upload() {
        String body;
        try {
            FileInputStream in = new FileInputStream(image);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads the whole file in 8 KB chunks until read returns -1. len keeps a short last
            // chunk: for example, a 20,000-byte file can arrive as 8192, 8192 and then 3616 bytes.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            // NO_WRAP keeps the base64 on one line with no line breaks. Base64 has no quotes or
            // backslashes, so it can sit between JSON quotes without escaping.
            body = "{\"image\":\"" + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP) + "\"}";
        } catch (IOException e) {
            // An unreadable file closes the screen before any request is sent.
            fail();
            return;
        }
        NetApi.JsonMethodRow(Url.UPLOAD, body, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
                fail();
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                // optInt gives 0 when code is missing, so a reply without it counts as a failure.
                if (response.optInt("code") == 200) {
                    faceRecognition(response.optJSONObject("data").optString("url"));
                } else {
                    fail();
                }
            }
        });
    }

    /**
     * Called only from upload's success. It asks for the reading of the uploaded url under the
     * given name.
     */
    private void faceRecognition(String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("image", url);
        NetApi.JsonMethod(Url.FACERECOGNITION, map, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
                fail();
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                if (response.optInt("code") == 200) {
                    Intent intent = new Intent(AiAnalysisActivity.this, AIDetailActivity.class);
                    intent.putExtra("result", response.toString());
                    startActivity(intent);
                    finish();
                } else {
                    fail();
                }
            }
        });
    }

    /**
     * The shared end of every failed step: a toast, then the screen closes.
     */
    private void fail() {
        ToastUtils.showShortToast(this, "分析失败，请稍后再试");
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
