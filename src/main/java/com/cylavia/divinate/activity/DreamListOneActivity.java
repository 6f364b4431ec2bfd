/*
 * Shows the dream categories: a tab strip of main types and a grid of the selected type's
 * subtypes, plus a search box. On startup, getType fetches the main types into typeArrayList. It
 * then loads the first type's subtypes through getDate and builds the tabs with initIndicater.
 * Clicking a tab calls getDate again, which refills dreamArrayList in place so the grid adapter
 * sees the new data. Grid clicks and searches both open DreamTwoActivity, by subtype id or by
 * search key. A Logout event posted on EventBus closes the screen.
 */
package com.cylavia.divinate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.DreamAdapter;
import com.cylavia.divinate.app.MyApplication;
import com.cylavia.divinate.entity.Dream;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.LimitEditText;
import com.cylavia.divinate.widget.LoadingFragmentDialog;
import com.cylavia.divinate.widget.MyGridView;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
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

public class DreamListOneActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.gv_types)
    MyGridView gv_types;
    @Bind(R.id.et_key)
    LimitEditText etKey;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Subtypes shown in the grid. The DreamAdapter holds this same list object, so it is only
     * cleared and refilled, never replaced.
     */
    private ArrayList<Dream> dreamArrayList = new ArrayList<>();
    /**
     * Main types; index i supplies the title and id of tab i.
     */
    private ArrayList<Dream> typeArrayList = new ArrayList<>();

    /**
     * Created in initView and reused for every request; initData must run after initView or show()
     * hits a null dialog.
     */
    private LoadingFragmentDialog loadingFragmentDialog;

    TagAdapter tagAdapter;
    DreamAdapter dreamAdapter;

    private int id;

    private List<Fragment> mFragments = new ArrayList<Fragment>();


    @Override
    protected void initData() {
        // Defaults to 0 when the intent carries no "id" extra.
        id = getIntent().getIntExtra("id", 0);

        getType();


        // position indexes dreamArrayList directly, which matches the grid because that list backs
        // the adapter.
        gv_types.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(DreamListOneActivity.this, DreamTwoActivity.class);
                // DreamTwoActivity receives the subtype id and name; the "key" extra is left
                // unset, so there it reads as null.
                intent.putExtra("id", dreamArrayList.get(position).getId());
                intent.putExtra("title", dreamArrayList.get(position).getName());
                startActivity(intent);

            }
        });

        // Only the keyboard's search action is handled. Returning false for other actions leaves
        // them to the default handling.
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if(i == EditorInfo.IME_ACTION_SEARCH){

                    // An empty box shows a toast and consumes the action without opening a new
                    // screen.
                    if(TextUtils.isEmpty(etKey.getText().toString())){
                        ToastUtils.showShortToast(DreamListOneActivity.this,"请输入要搜索的内容");
                        return true;
                    }

                    Intent intent = new Intent(DreamListOneActivity.this, DreamTwoActivity.class);
                    // The trimmed text is passed as both the search key and the next screen's
                    // title.
                    intent.putExtra("key", etKey.getText().toString().trim());
                    intent.putExtra("title", etKey.getText().toString().trim());
                    startActivity(intent);
                    return true;
                }
                return false;
            }
        });

        // 注册活动
        EventBus.getDefault().register(this);
    }

    private void getType() {
        // Both callbacks dismiss this dialog, so it closes on success and on failure.
        loadingFragmentDialog.show(getFragmentManager(), "加载中");

        // The main-type list takes no request parameters.
        Map<String, Object> values = new HashMap<>();
        NetApi.JsonMethod(Url.JIEMENGALL, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingFragmentDialog.dismiss();
            }

            @Override
            public void onResponse(JSONObject response) {
                loadingFragmentDialog.dismiss();
                Logger.i(response.toString());
                // Only code 200 is treated as success; any other code goes to onLogout, and the
                // lists stay as they are.
                if (response.optInt("code") == 200) {
                    // addAll appends the parsed data.mlist array; getType runs once from initData,
                    // so the list starts empty.
                    typeArrayList.addAll((ArrayList<Dream>) new Gson().fromJson(
                            response.optJSONObject("data").optJSONArray("mlist").toString(),
                            new TypeToken<ArrayList<Dream>>() {
                            }.getType()));
                    // Assumes at least one type came back. The first type's subtypes fill the grid
                    // as the default tab.
                    getDate(typeArrayList.get(0).getId());

                    // Must follow the fill above, since the tab count and titles come from
                    // typeArrayList.
                    initIndicater();


                } else {
                    onLogout();
                }
            }
        });
    }

    /**
     * The pages are blank Fragments, one per main type. The subtype grid outside the pager shows
     * the content, and the pager only gives the indicator positions to track. Each tab's title
     * comes from typeArrayList at the same index.
     */
    private void initIndicater(){


        // Five types give five pages, keeping the pager's count equal to the tab count.
        for(int i = 0;i<typeArrayList.size();i++){
            mFragments.add(new Fragment());
        }
        FragmentManager fm = getSupportFragmentManager();
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        });

        // Forwards each pager scroll, select and state change to the indicator, so it follows
        // swipes. Swiping does not call getDate; only a title click reloads the grid.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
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
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.black_normal));
                // Each title takes a fifth of the screen width; for example, 1080 px gives 216 px
                // tabs, so about five fit across.
                colorTransitionPagerTitleView.setWidth(MyApplication.screenWidth / 5);
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.red));
                colorTransitionPagerTitleView.setText(typeArrayList.get(index).getName());
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps to the tab's page without animation, then loads that type's
                        // subtypes into the grid.
                        viewPager.setCurrentItem(index,false);

                        getDate(typeArrayList.get(index).getId());
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title's content rather than the
                // full tab width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(getResources().getColor(R.color.red));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager once the navigator exists.
        ViewPagerHelper.bind(magicIndicator, viewPager);


    }

    /**
     * The id parameter shadows the field and is sent as "mid"; "start" is fixed at 1, so only the
     * first page is requested.
     */
    private void getDate(int id) {

        loadingFragmentDialog.show(getFragmentManager(), "加载中");

        Map<String, Object> values = new HashMap<>();
        values.put("mid", id);
        values.put("start", 1);
        NetApi.JsonMethod(Url.DREAMONE, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingFragmentDialog.dismiss();
            }

            @Override
            public void onResponse(JSONObject response) {
                loadingFragmentDialog.dismiss();
                Logger.i(response.toString());
                if (response.optInt("code") == 200) {
                    // Clearing before addAll replaces the old subtypes instead of adding to them,
                    // so switching tabs does not mix types.
                    dreamArrayList.clear();
                    dreamArrayList.addAll((ArrayList<Dream>) new Gson().fromJson(
                            response.optJSONObject("data").optJSONArray("mlist").toString(),
                            new TypeToken<ArrayList<Dream>>() {
                            }.getType()));

                    // The adapter is created on the first successful load; later loads only notify
                    // it, since it wraps the same list.
                    if(dreamAdapter == null){
                        dreamAdapter = new DreamAdapter(DreamListOneActivity.this, dreamArrayList);
                        gv_types.setAdapter(dreamAdapter);
                    }else {
                        dreamAdapter.notifyDataSetChanged();
                    }

                } else {
                    onLogout();
                }
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dream_list_one);

        loadingFragmentDialog = new LoadingFragmentDialog();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        CommonUtil.hide(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData, so this destroyed activity no longer receives
        // events.
        super.onDestroy();
        // 注销活动
        EventBus.getDefault().unregister(this);

        CommonUtil.hide(this);
    }

    // 接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout event) {
        // ThreadMode.MAIN delivers the event on the main thread. Any Logout event closes this
        // screen, whatever its contents.
        finish();
    }
}
