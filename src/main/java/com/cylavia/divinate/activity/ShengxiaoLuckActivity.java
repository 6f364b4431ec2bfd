/*
 * Shows today's or tomorrow's luck for one zodiac sign: five ratings and three texts fetched from
 * the server. initData reads the saved sign, sets up a two-tab pager and fetches luck for today. A
 * tab tap recomputes the date and fetches again, and picking a new sign from the label's picker
 * changes the sign, label and image and fetches again. Both paths share the date and Shengxiao
 * fields, which getLuck reads. The share button opens a bottom dialog of platforms whose results
 * come back through the PlatformActionListener callbacks. The screen stays registered on EventBus
 * until destroyed and closes on a logout event.
 */
package com.cylavia.divinate.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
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
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.ShareAdater;
import com.cylavia.divinate.app.MyApplication;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.util.ScoreUtil;
import com.cylavia.divinate.util.SelectDateUtils;
import com.cylavia.divinate.util.ShareUtils;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.MyDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ShengxiaoLuckActivity extends BaseActivity implements PlatformActionListener {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_shengxiao)
    TextView tvShengxiao;
    @Bind(R.id.rb_all)
    RatingBar rbAll;
    @Bind(R.id.rb_love)
    RatingBar rbLove;
    @Bind(R.id.rb_job)
    RatingBar rbJob;
    @Bind(R.id.rb_money)
    RatingBar rbMoney;
    @Bind(R.id.rb_health)
    RatingBar rbHealth;
    @Bind(R.id.tv_love)
    TextView tvLove;
    @Bind(R.id.tv_job)
    TextView tvJob;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.iv_shengxiao)
    ImageView ivShengxiao;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Two placeholder pages; the pager adapter and the tab strip both take their counts from this
     * list's size.
     */
    private List<Fragment> mFragments=new ArrayList<>();
    /**
     * The current sign; it is sent as zodiacLuck, shown on the label and used to choose the image.
     * initData overwrites this default from preferences.
     */
    private String Shengxiao="狗";
    /**
     * Request date as yyyy-MM-dd, set to today in initData and to today or tomorrow by a tab tap.
     */
    private String date;
    private SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Reused on each tomorrow tab tap; it is reset to the current time before adding a day, so
     * earlier values do not build up.
     */
    Calendar calendar=new GregorianCalendar();
    /**
     * Built on the first share tap and reused after that.
     */
    private MyDialog myDialog;
    /**
     * A tap on the share grid uses its position as an index into this array, so the grid's items
     * must be in this same order.
     */
    private String[] platforms={Wechat.NAME,WechatMoments.NAME,QQ.NAME,QZone.NAME,SinaWeibo.NAME};

    @Override
    protected void initData() {
        tvTitle.setText("生肖运势");
        // The stored value is used exactly as read; if it matches none of the twelve sign
        // characters, the image falls back to the dog drawable.
        Shengxiao=CommonUtil.getStringFromSP("year");
        ivShare.setVisibility(View.VISIBLE);
        // Pages must exist before initViewPage, because both adapters read this list's size.
        mFragments.add(new Fragment());
        mFragments.add(new Fragment());
        Glide.with(this).load(R.drawable.gou).into(ivShengxiao);
        initViewPage();
        // Today's date must be set before getLuck, which sends it.
        date=simpleDateFormat.format(new Date());
        tvShengxiao.setText("生肖"+Shengxiao);
        Glide.with(this).load(getImageByString(Shengxiao)).into(ivShengxiao);
        // Registered here and unregistered in onDestroy, so logout events reach the screen only
        // while it exists.
        EventBus.getDefault().register(this);
        getLuck();
    }

    /**
     * Sends the current date and sign; the response replaces the views in place. A code of 200
     * fills the views, 313 calls the inherited onLogout, any other code leaves them unchanged, and
     * an error response does nothing.
     */
    private void getLuck() {
        Map<String, Object> values = new HashMap<>();
        values.put("dateTime",date);
        values.put("zodiacLuck",Shengxiao);
        Logger.i(date);
        NetApi.JsonMethod(Url.ZODIACLUCK, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                if (response.optInt("code")==200){
                    // Ratings arrive as strings inside data and are parsed to floats; for example,
                    // "3.5" sets three and a half stars.
                    rbAll.setRating(Float.parseFloat(response.optJSONObject("data").optString("comprehensiveLuck")));
                    rbLove.setRating(Float.parseFloat(response.optJSONObject("data").optString("forLove")));
                    rbJob.setRating(Float.parseFloat(response.optJSONObject("data").optString("business")));
                    rbMoney.setRating(Float.parseFloat(response.optJSONObject("data").optString("luckInMakingMoney")));
                    rbHealth.setRating(Float.parseFloat(response.optJSONObject("data").optString("health")));
                    // Health has a rating but no text view, so only love, job and money text is
                    // filled.
                    tvLove.setText(response.optJSONObject("data").optString("loveTodayp"));
                    tvJob.setText(response.optJSONObject("data").optString("businessToday"));
                    tvMoney.setText(response.optJSONObject("data").optString("todaysFortune"));
                }else if (response.optInt("code")==313){
                    onLogout();
                }
            }
        });
    }

    /**
     * Connects the pager, its adapter and the tab strip; mFragments must already hold its pages.
     */
    private void initViewPage() {
        FragmentManager fm = getSupportFragmentManager();
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public Fragment getItem(int postion) {
                return mFragments.get(postion);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });


        // Forwards the pager's scroll, selection and state changes to the indicator, so the
        // underline follows a swipe.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position,positionOffset,positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 while the list is null, so the navigator can still be built in that
                // case.
                return mFragments == null ? 0 : mFragments.size();
            }



            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_normal));
                // Each title is half the screen width, so the two tabs together fill the row;
                // MyApplication.screenWidth must already be set.
                colorTransitionPagerTitleView.setWidth(MyApplication.screenWidth /2);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#BE3F38"));
                // Index 0 is the today tab and any other index is tomorrow; only two pages exist.
                if (index==0) {
                    colorTransitionPagerTitleView.setText("今日运势");
                }else{
                    colorTransitionPagerTitleView.setText("明日运势");
                }
                // Only a tab tap changes the date and fetches again. A swipe moves the page and
                // indicator but keeps the previous date's data.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Switches page without animation before the request, so the tab shows at
                        // once.
                        viewPager.setCurrentItem(index,false);
                        if (index==0){
                            date=simpleDateFormat.format(new Date());
                        }else{
                            // Adding one DATE rolls over month and year ends; on the last day of a
                            // month the result is the 1st of the next month.
                            calendar.setTime(new Date());
                            calendar.add(Calendar.DATE,1);
                            date=simpleDateFormat.format(calendar.getTime());
                        }
                        getLuck();
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // WRAP_CONTENT makes the underline match the title text's width rather than the
                // whole half-screen tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#BE3F38"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Inflates the layout whose ids the view binder looks up.
        setContentView(R.layout.activity_shengxiao_luck);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_shengxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                showShareDailog();
                break;
            case R.id.tv_shengxiao:
                // The picker's result is used only through its text: the first character is
                // dropped, and the rest becomes the sign for the label, the request and the image.
                SelectDateUtils.getInstance(this).getShengxiaoPicker(new SelectDateUtils.OnShengxiaoSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // For example, a two-character item keeps just its second character, which
                        // must be one of the characters getImageByString knows.
                        tvShengxiao.setText("生肖"+text.substring(1,text.length()));
                        Shengxiao=text.substring(1,text.length());
                        Glide.with(ShengxiaoLuckActivity.this).load(getImageByString(text.substring(1,text.length()))).into(ivShengxiao);
                        getLuck();
                    }
                }).show();
                break;
        }
    }
    /**
     * Maps each of the twelve sign characters to its drawable. Any other string, including null,
     * returns the dog drawable, because each equals is called on the literal.
     */
    private int getImageByString(String string){
        int imgId=R.drawable.gou;
        if ("鼠".equals(string)){
            imgId=R.drawable.shu;
        }else if ("牛".equals(string)){
            imgId=R.drawable.niu;
        }else if ("虎".equals(string)){
            imgId=R.drawable.hu;
        }else if ("兔".equals(string)){
            imgId=R.drawable.tu;
        }else if ("龙".equals(string)){
            imgId=R.drawable.ico_long;
        }else if ("蛇".equals(string)){
            imgId=R.drawable.she;
        }else if ("马".equals(string)){
            imgId=R.drawable.ma;
        }else if ("羊".equals(string)){
            imgId=R.drawable.yang;
        }else if ("猴".equals(string)){
            imgId=R.drawable.hou;
        }else if ("鸡".equals(string)){
            imgId=R.drawable.ji;
        }else if ("狗".equals(string)){
            imgId=R.drawable.gou;
        }else if ("猪".equals(string)){
            imgId=R.drawable.zhu;
        }
        return imgId;
    }
    /**
     * 底部弹出分享选择窗体
     * */
    private void showShareDailog() {
        // The dialog, its inflated view and the grid listener are created once; later taps only
        // show it again.
        if (myDialog==null){
            myDialog=new MyDialog(this);
            View view= View.inflate(this,R.layout.dialog_share,null);
            myDialog.addContentView(view);
            myDialog.setDialogGravity(Gravity.BOTTOM);
            GridView gv_sahre= (GridView) view.findViewById(R.id.gv_sahre);
            gv_sahre.setAdapter(new ShareAdater(this));
            gv_sahre.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // This activity receives the share result through onComplete, onError or
                    // onCancel, and the dialog closes right after the share starts.
                    ShareUtils.showShare(ShengxiaoLuckActivity.this, platforms[position], ShengxiaoLuckActivity.this);
                    myDialog.dismiss();
                }
            });
        }

        myDialog.show();
    }

    /**
     * Awards points by platform: QQ adds 3, QZone adds 4, and each other platform in the list adds
     * 1.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> map) {
        ToastUtils.showShortToast(this, "分享成功");
        if (platform.getName().equals(QQ.NAME)) {
            new ScoreUtil().AddScore(3);
        } else if (platform.getName().equals(QZone.NAME)) {
            new ScoreUtil().AddScore(4);
        } else {
            new ScoreUtil().AddScore(1);
        }
    }

    /**
     * A failure or a cancel only shows a toast and awards no points.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        ToastUtils.showShortToast(this, "分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShortToast(this, "分享被取消");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish is called there no matter which thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout logout) {
        finish();
    }

}
