/*
 * Home screen fragment that shows the day's calendar text and five ratings, all read from shared
 * preferences. It requests a menu and a bulletin list from the index URL. A successful response
 * fills one shared list of menu entries, which backs both grid adapters and both click listeners.
 * The bulletins become the rows of a scrolling notice view. Taps on grid cells map a menu entry's
 * id to an activity. The "more" link and the dream entry first check for a network connection.
 */
package com.cylavia.divinate.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.activity.BaziDivinateActivity;
import com.cylavia.divinate.activity.BaziMerryActivity;
import com.cylavia.divinate.activity.BaziNameActivity;
import com.cylavia.divinate.activity.DreamListOneActivity;
import com.cylavia.divinate.activity.FengshuiListActivity;
import com.cylavia.divinate.activity.MatchActivity;
import com.cylavia.divinate.activity.NameActivity;
import com.cylavia.divinate.activity.NameYuanfenActivity;
import com.cylavia.divinate.activity.ShengxiaoLuckActivity;
import com.cylavia.divinate.adapter.IndexMenuAdapter;
import com.cylavia.divinate.adapter.IndexMenuAdapter1;
import com.cylavia.divinate.entity.IndexMenu;
import com.cylavia.divinate.entity.ReplayBeen;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.UpView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DivinateFragment extends BaseFragment {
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
    @Bind(R.id.tv_more)
    TextView tvMore;
    @Bind(R.id.gv_menu)
    GridView gvMenu;
    @Bind(R.id.gv_menu1)
    GridView gvMenu1;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_date_nong)
    TextView tvDateNong;
    @Bind(R.id.tv_year_nong)
    TextView tvYearNong;
    @Bind(R.id.tv_shengxiao)
    TextView tvShengxiao;
    @Bind(R.id.tv_yi)
    TextView tvYi;
    @Bind(R.id.tv_ji)
    TextView tvJi;
    @Bind(R.id.marqueeView)
    UpView marqueeView;
    /**
     * Filled only when the index response succeeds. Before that the grids have no adapter and no
     * cells to click.
     */
    private ArrayList<IndexMenu> indexMenus=new ArrayList<>();
    /**
     * Bulletins parsed from the same response and turned into rows by setView.
     */
    private ArrayList<ReplayBeen> datas=new ArrayList<>();
    /**
     * Rows handed to the notice view. setView appends to this list, so it keeps rows from earlier
     * calls.
     */
    List<View> views=new ArrayList<>();

    /**
     * Layout whose ids the generated binder looks up.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_divinate;
    }

    @Override
    public void initView() {
        // The request is only started here. The text and ratings below are set at once from stored
        // values, and the grids are filled later when the response arrives.
        getMenuInfo();
        tvDate.setText(CommonUtil.getStringFromSP("index_yang"));
        tvDateNong.setText(CommonUtil.getStringFromSP("index_nong"));
        tvYearNong.setText(CommonUtil.getStringFromSP("index_year"));
        tvShengxiao.setText("【"+CommonUtil.getStringFromSP("index_shengxiao")+"】");
        // Stores the zodiac text without the "年" character under "year". For example, a stored
        // "鼠年" becomes "鼠".
        CommonUtil.putString2SP("year",CommonUtil.getStringFromSP("index_shengxiao").replace("年",""));
        tvYi.setText(CommonUtil.getStringFromSP("index_yi"));
        tvJi.setText(CommonUtil.getStringFromSP("index_ji"));
        // Until the splash has stored the index_rb_* values (its request may answer late or fail),
        // the ratings read "1", the splash's own placeholder.
        rbAll.setRating(Float.parseFloat(CommonUtil.getStringFromSP("index_rb_all", "1")));
        // parseFloat accepts only numeric text such as "3.5". A stored value that is not a number
        // throws.
        rbLove.setRating(Float.parseFloat(CommonUtil.getStringFromSP("index_rb_love", "1")));
        rbJob.setRating(Float.parseFloat(CommonUtil.getStringFromSP("index_rb_job", "1")));
        rbMoney.setRating(Float.parseFloat(CommonUtil.getStringFromSP("index_rb_money", "1")));
        rbHealth.setRating(Float.parseFloat(CommonUtil.getStringFromSP("index_rb_health", "1")));
        gvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatch goes by the entry's id, not by its cell position. Only ids 1 to 4 open
                // a screen from this grid, and any other id does nothing.
                switch (indexMenus.get(position).getId()){
                    case 1:
                        Intent intent=new Intent(getActivity(), BaziDivinateActivity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        Intent intent2=new Intent(getActivity(), BaziMerryActivity.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        // Without a connection, a toast is shown and the dream list is not opened.
                        if (!CommonUtil.isNetWorkConnected(getActivity())) {
                            ToastUtils.showShortToast(getActivity(),
                                    "请检查您的网络");
                            return;
                        }
                        Intent intent3=new Intent(getActivity(), DreamListOneActivity.class);
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4=new Intent(getActivity(), NameActivity.class);
                        startActivity(intent4);
                        break;
                }
            }
        });
        // the second grid shows the menu entries after the first four
        gvMenu1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 of the second grid maps to list index 4. Tapping the third cell,
                // position 2, reads indexMenus[6]. Only ids 5 to 8 open a screen, and other ids
                // are ignored.
                switch (indexMenus.get(4+position).getId()){
                    case 5:
                        Intent intent=new Intent(getActivity(), BaziNameActivity.class);
                        startActivity(intent);
                        break;
                    case 6:
                        Intent intent2=new Intent(getActivity(), MatchActivity.class);
                        startActivity(intent2);
                        break;
                    case 7:
                        Intent intent3=new Intent(getActivity(), FengshuiListActivity.class);
                        startActivity(intent3);
                        break;
                    case 8:
                        Intent intent4=new Intent(getActivity(), NameYuanfenActivity.class);
                        startActivity(intent4);
                        break;
                }
            }
        });
    }
    private void getMenuInfo() {
        // Empty map, so the index request carries no parameters.
        Map<String, Object> values=new HashMap<>();
        NetApi.JsonMethod(Url.INDEX, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }
            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                // Any code other than 200 leaves the lists, the grids and the notice view
                // unchanged.
                if (response.optInt("code")==200) {
                    // Gson parses data.iconDynamicList into IndexMenu objects. These are appended,
                    // not substituted, to the list both grids use.
                    indexMenus.addAll((Collection<? extends IndexMenu>) new Gson().fromJson(response.optJSONObject("data").optJSONArray("iconDynamicList").toString(),
                            new TypeToken<ArrayList<IndexMenu>>() {}.getType()));
                    datas.addAll((Collection<? extends ReplayBeen>) new Gson().fromJson(response.optJSONObject("data").optJSONArray("bulletinList").toString(),
                            new TypeToken<ArrayList<ReplayBeen>>() {
                            }.getType()));
                    // Both adapters get the same list instance, so the index offset in the second
                    // listener lines up with it.
                    gvMenu.setAdapter(new IndexMenuAdapter(getActivity(),indexMenus));
                    gvMenu1.setAdapter(new IndexMenuAdapter1(getActivity(),indexMenus));
                    setView(datas);
                }
            }
        });
    }

    /**
     * Builds one row per bulletin, in list order. For a bulletin with number 12 and result "A",
     * the row reads "恭喜用户12" and " 'A' ".
     */
    private void setView(ArrayList<ReplayBeen> datas) {
        for (int i = 0; i < datas.size(); i++) {
            // Inflated with no parent. Each row is a standalone view until the notice view takes
            // it.
            LinearLayout moreView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.index_order_replay, null);
            TextView tv1 = (TextView) moreView.findViewById(R.id.tv_user);
            TextView tv2 = (TextView) moreView.findViewById(R.id.tv_content);
            tv1.setText("恭喜用户"+datas.get(i).getNumber());
            tv2.setText(" '"+datas.get(i).getResult()+"' ");
            views.add(moreView);
        }
        // Passes the whole accumulated list, including rows added by any earlier call.
        marqueeView.setViews(views);
    }


    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        if (!CommonUtil.isNetWorkConnected(getActivity())) {
            ToastUtils.showShortToast(getActivity(),
                    "请检查您的网络");
            return;
        }
        Intent intent = new Intent(getActivity(), ShengxiaoLuckActivity.class);
        startActivity(intent);
    }
    @Override
    protected void managerArguments() {

    }

    /**
     * Only delegates to the base class. Visibility changes trigger no reload here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public String getUmengFragmentName() {
        // Supplies no name and returns null.
        return null;
    }

}
