/*
 * Shows a naming result: the person's birth details, several grids of chart terms, and a paged
 * grid of recommended names. All of it is built from a JSON payload passed in the launching
 * intent. initData parses that payload once: data.qiMingView fills the header and grids, and
 * data.list seeds nameBeens. Each load-more gesture then calls getDate, which posts the same query
 * with the next start value and appends the returned list to the same adapter. A share button
 * opens a bottom dialog, and this activity is the listener that rewards completed shares through
 * ScoreUtil.
 */
package com.cylavia.divinate.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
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

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.NameRecommendAdapter;
import com.cylavia.divinate.adapter.ShareAdater;
import com.cylavia.divinate.adapter.TextAdapter;
import com.cylavia.divinate.entity.NameBeen;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.ScoreUtil;
import com.cylavia.divinate.util.ShareUtils;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.MyDialog;
import com.cylavia.divinate.widget.MyGridView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NameResultActivity extends BaseActivity implements PlatformActionListener  {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_shengxiao)
    TextView tvShengxiao;
    @Bind(R.id.tv_birth_gong)
    TextView tvBirthGong;
    @Bind(R.id.tv_birth_nong)
    TextView tvBirthNong;
    @Bind(R.id.gv_tiangan)
    MyGridView gvTiangan;
    @Bind(R.id.gv_dizhi)
    MyGridView gvDizhi;
    @Bind(R.id.gv_shishen)
    MyGridView gvShishen;
    @Bind(R.id.gv_nayin)
    MyGridView gvNayin;
    @Bind(R.id.gv_zanggan)
    MyGridView gvZanggan;
    @Bind(R.id.iv_shengxiao)
    ImageView ivShengxiao;
    @Bind(R.id.tv_xing)
    TextView tvXing;
    @Bind(R.id.gv_recommend)
    GridView gvRecommend;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Raw text of data.list from the intent payload, kept only to seed the first page of
     * recommendations.
     */
    String json1;
    String date;
    /**
     * Passed through unchanged from the intent to every paging request; it is separate from date,
     * which is only displayed.
     */
    String birthdate;
    private int sex;


    /**
     * Sent with each paging request; it defaults to 1 when the intent carries no "hs" extra.
     */
    int hs = 1;
    /**
     * Page cursor for recommendations. The intent's list is treated as page 1, so the first
     * load-more requests 2.
     */
    int start = 1;
    /**
     * Column count for the recommendation grid, taken from the intent and defaulting to 3.
     */
    int numColums = 3;

    /**
     * Indexed by the share grid's item position, so the ShareAdater items must appear in this same
     * order.
     */
    private String[] platforms = new String[]{Wechat.NAME, WechatMoments.NAME,
            QQ.NAME, QZone.NAME, SinaWeibo.NAME};
    Bundle bundle;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_name_result);
    }

    @Override
    protected void initData() {
        tvTitle.setText("起名");
        ivShare.setVisibility(View.VISIBLE);
        // The JSON string, date, sex, birthdate, hs and numColums extras all come from whoever
        // starts this activity. Only "json" is required for the screen to build.
        json = getIntent().getStringExtra("json");
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both data.qiMingView (header and chart grids) and data.list (recommendations) are read
        // from this one parsed object.
        nameBeen = new Gson().fromJson(jsonObject.optJSONObject("data").optJSONObject("qiMingView").toString(), NameBeen.class);
        date = getIntent().getStringExtra("date");
        sex = getIntent().getIntExtra("sex",0);
        // Any sex value other than 1, including the default 0 when the extra is absent, is
        // displayed as female. The same raw int is later sent with every paging request.
        tvSex.setText(sex == 1 ?  "男" :"女");
        tvShengxiao.setText(nameBeen.getTheLunar());
        tvBirthGong.setText(date);
        tvBirthNong.setText(nameBeen.getLunarBirthday());
        // getImageByString returns 0 for an unrecognised zodiac string, which is then handed to
        // Glide as the resource to load.
        Glide.with(this).load(getImageByString(nameBeen.getTheLunar())).into(ivShengxiao);
        gvTiangan.setAdapter(new TextAdapter(this, nameBeen.getTiangan()));
        gvDizhi.setAdapter(new TextAdapter(this, nameBeen.getDizhi()));
        gvShishen.setAdapter(new TextAdapter(this, nameBeen.getSizhuShishen()));
        gvNayin.setAdapter(new TextAdapter(this, nameBeen.getNayin()));
        gvZanggan.setAdapter(new TextAdapter(this, nameBeen.getZanggan()));
        json1 = jsonObject.optJSONObject("data").optJSONArray("list").toString();
        birthdate = getIntent().getStringExtra("birthdate");
        hs = getIntent().getIntExtra("hs",1);
        numColums = getIntent().getIntExtra("numColums",3);


        // These are the initial rows; later pages from getDate are appended to this same list, so
        // the adapter never replaces its data.
        nameBeens.addAll((Collection<? extends NameBeen>) new Gson().fromJson(json1, new TypeToken<ArrayList<NameBeen>>() {
        }.getType()));
        // The surname shown here is read back from tvXing in getDate, so the paging query always
        // uses the displayed surname.
        tvXing.setText(nameBeen.getXing());
        nameRecommendAdapter = new NameRecommendAdapter(this,nameBeens);
        gvRecommend.setNumColumns(numColums);
        gvRecommend.setAdapter(nameRecommendAdapter);

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The check runs before the increment, and the request still goes out. Trace:
                // after 20 loads start is 21, so this call disables load-more, raises start to 22
                // and fetches page 22 as the final page.
                if(start>20){
                    refreshlayout.setEnableLoadMore(false);
                }
                start++;
                getDate();
            }
        });

    }

    NameRecommendAdapter nameRecommendAdapter;
    /**
     * Posts xing, sex, hs, start and birthdate to Url.QIMING. start must already be advanced by
     * the caller, because this method sends the current value as-is.
     */
    private void getDate() {
        Map<String,Object> values = new HashMap<>();
        values.put("xing",tvXing.getText().toString());
        values.put("sex",sex);
        values.put("hs",hs);
        values.put("start",start);
        values.put("birthdate",birthdate);
        NetApi.JsonMethod(Url.QIMING, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // finishLoadMore runs on both failure and success so the footer never stays in its
                // loading state. The failed page is asked for again by the next load-more.
                refreshLayout.finishLoadMore();
                // Trace: a load-more that raised start to 5 and then failed puts it back to 4, so
                // the next gesture retries page 5.
                start--;

            }

            @Override
            public void onResponse(JSONObject response) {
                refreshLayout.finishLoadMore();
                Logger.i(response.toString());
                // A 200 response appends data.list to nameBeens and refreshes the adapter. Every
                // other code, whatever it is, ends in onLogout rather than showing a message.
                if(response.optInt("code")==200){
                   nameBeens.addAll((Collection<? extends NameBeen>) new Gson().fromJson(response.optJSONObject("data").optJSONArray("list").toString(), new TypeToken<ArrayList<NameBeen>>() {}.getType()));
                   nameRecommendAdapter.notifyDataSetChanged();
                }else {
                    onLogout();
                }
            }
        });
    }


    private MyDialog myDialog;

    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDailog();
                break;
        }
    }

    /**
     * The dialog and its share grid are built on the first tap only and then reused. Each later
     * tap just shows the existing dialog.
     */
    private void showShareDailog() {
        if (myDialog == null) {
            myDialog = new MyDialog(this);
            View view = View.inflate(this, R.layout.dialog_share, null);
            myDialog.addContentView(view);
            myDialog.setDialogGravity(Gravity.BOTTOM);
            GridView gv_sahre = (GridView) view.findViewById(R.id.gv_sahre);//分享的gridview
            gv_sahre.setAdapter(new ShareAdater(this));
            gv_sahre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // This activity is passed as the PlatformActionListener, so the outcome of the
                    // share arrives in onComplete, onError or onCancel below.
                    ShareUtils.showShare(NameResultActivity.this, platforms[position], NameResultActivity.this);
                    myDialog.dismiss();
                }
            });
        }
        myDialog.show();
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtils.showShortToast(this, "分享成功");

        // Platform names decide the ScoreUtil amount: QQ adds 3, QZone adds 4, and any other
        // platform in the list adds 1.
        if(platform.getName().equals(QQ.NAME)){
            new ScoreUtil().AddScore(3);
        }else if(platform.getName().equals(QZone.NAME)){
            new ScoreUtil().AddScore(4);
        }else {
            new ScoreUtil().AddScore(1);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShortToast(this, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShortToast(this, "分享被取消");
    }

    /**
     * Matches the exact zodiac character from getTheLunar against twelve drawables.
     */
    private int getImageByString(String string) {
        if ("鼠".equals(string)) {
            return R.drawable.shu;
        } else if ("牛".equals(string)) {
            return R.drawable.niu;
        } else if ("虎".equals(string)) {
            return R.drawable.hu;
        } else if ("兔".equals(string)) {
            return R.drawable.tu;
        } else if ("龙".equals(string)) {
            return R.drawable.ico_long;
        } else if ("蛇".equals(string)) {
            return R.drawable.she;
        } else if ("马".equals(string)) {
            return R.drawable.ma;
        } else if ("羊".equals(string)) {
            return R.drawable.yang;
        } else if ("猴".equals(string)) {
            return R.drawable.hou;
        } else if ("鸡".equals(string)) {
            return R.drawable.ji;
        } else if ("狗".equals(string)) {
            return R.drawable.gou;
        } else if ("猪".equals(string)) {
            return R.drawable.zhu;
        }
        // Reached for null or for any string outside the twelve characters.
        return 0;
    }

    /**
     * Backs nameRecommendAdapter directly, so adding to it and then calling notifyDataSetChanged
     * is all that is needed to show new names.
     */
    private ArrayList<NameBeen> nameBeens = new ArrayList<>();
    NameBeen nameBeen;

    private String json;
    JSONObject jsonObject;
}
