/*
 * Shows a home grid of tiles and starts the matching activity when one is tapped. The binder
 * routes every tile click to onViewClicked. That method switches on the view id, builds an Intent
 * into the shared intent field, and calls startActivity. Three tiles first check network
 * connectivity and show a short toast instead of navigating when offline; the rest open without a
 * check. The BaseFragment hooks for arguments and view setup are left empty.
 */
package com.cylavia.divinate.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cylavia.divinate.R;
import com.cylavia.divinate.activity.AIActivity;
import com.cylavia.divinate.activity.BaziDivinateActivity;
import com.cylavia.divinate.activity.BaziMerryActivity;
import com.cylavia.divinate.activity.BaziNameActivity;
import com.cylavia.divinate.activity.ChouQianActivity;
import com.cylavia.divinate.activity.ConstellationActivity;
import com.cylavia.divinate.activity.DreamListOneActivity;
import com.cylavia.divinate.activity.FengshuiListActivity;
import com.cylavia.divinate.activity.MatchActivity;
import com.cylavia.divinate.activity.NameActivity;
import com.cylavia.divinate.activity.NameYuanfenActivity;
import com.cylavia.divinate.activity.ShengxiaoLuckActivity;
import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.util.ToastUtils;

public class IndexFragment extends BaseFragment {
    @Bind(R.id.tv_title)
    TextView                          tvTitle;

    /**
     * This field is reused for every navigation and overwritten on each click. It is only read
     * right after being assigned, so it carries no state between clicks.
     */
    Intent                            intent;

    @Bind(R.id.ll_divinate_1)
    LinearLayout                      llDivinate1;
    @Bind(R.id.ll_divinate_2)
    LinearLayout                      llDivinate2;
    @Bind(R.id.ll_divinate_3)
    LinearLayout                      llDivinate3;
    @Bind(R.id.ll_divinate_4)
    LinearLayout                      llDivinate4;
    @Bind(R.id.ll_cons_1)
    LinearLayout                      llCons1;
    @Bind(R.id.ll_cons_2)
    LinearLayout                      llCons2;
    @Bind(R.id.ll_name_1)
    LinearLayout                      llName1;
    @Bind(R.id.ll_name_2)
    LinearLayout                      llName2;
    @Bind(R.id.ll_other_1)
    LinearLayout                      llOther1;
    @Bind(R.id.ll_other_2)
    LinearLayout                      llOther2;
    @Bind(R.id.ll_other_3)
    LinearLayout                      llOther3;
    @Bind(R.id.ll_other_4)
    LinearLayout                      llOther4;

    /**
     * Only delegates to the superclass. Unlike MineFragment, nothing here is refreshed when the
     * visibility hint changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_index;
    }

    /**
     * No setup is needed beyond binding, because the tiles hold no data and only react to clicks.
     */
    @Override
    public void initView() {

    }

    @Override
    protected void managerArguments() {

    }

    @Override
    public String getUmengFragmentName() {
        return null;
    }

    /**
     * Every listed id needs a case in the switch below. The switch has no default branch, so an id
     * without a case does nothing.
     */
    @OnClick({ R.id.ll_cons_1, R.id.ll_cons_2, R.id.ll_divinate_1, R.id.ll_divinate_2, R.id.ll_divinate_3, R.id.ll_divinate_4,R.id.ll_name_1, R.id.ll_name_2,R.id.ll_other_1, R.id.ll_other_2, R.id.ll_other_3,R.id.ll_other_4})
    public void onViewClicked(View view) {
        // Each case creates a fresh Intent with getActivity() as its context and no extras.
        switch (view.getId()) {
        // The four divinate tiles, the two cons tiles, the two name tiles and ll_other_1 open
        // their activity with no precondition.
        case R.id.ll_divinate_1:
            intent = new Intent(getActivity(), BaziDivinateActivity.class);
            startActivity(intent);
            break;
        case R.id.ll_divinate_2:
            intent = new Intent(getActivity(), BaziNameActivity.class);
            startActivity(intent);
            break;
        case R.id.ll_divinate_3:
            intent = new Intent(getActivity(), BaziMerryActivity.class);
            startActivity(intent);
            break;
        case R.id.ll_divinate_4:
            intent = new Intent(getActivity(), AIActivity.class);
            startActivity(intent);
            break;
        case R.id.ll_cons_1:
            intent = new Intent(getActivity(), ConstellationActivity.class);
            startActivity(intent);
            break;
        case R.id.ll_cons_2:
            intent = new Intent(getActivity(), MatchActivity.class);
            startActivity(intent);
            break;
        case R.id.ll_name_1:
            intent = new Intent(getActivity(), NameActivity.class);
            startActivity(intent);
            break;
        case R.id.ll_name_2:
            intent = new Intent(getActivity(), NameYuanfenActivity.class);
            startActivity(intent);
            break;
        case R.id.ll_other_1:
            intent = new Intent(getActivity(), FengshuiListActivity.class);
            startActivity(intent);
            break;
        case R.id.ll_other_2:
            // When there is no connection, the method returns before touching intent and shows a
            // toast asking the user to check the network. ll_other_3 and ll_other_4 repeat the
            // same guard before their launches.
            if(!CommonUtil.isNetWorkConnected(getActivity())){
                ToastUtils.showShortToast(getActivity(), "请检查您的网络");
                return;
            }
            intent = new Intent(getActivity(), DreamListOneActivity.class);
            startActivity(intent);
            break;
        case R.id.ll_other_3:
            if(!CommonUtil.isNetWorkConnected(getActivity())){
                ToastUtils.showShortToast(getActivity(), "请检查您的网络");
                return;
            }
            intent = new Intent(getActivity(), ShengxiaoLuckActivity.class);
            startActivity(intent);
            break;
        case R.id.ll_other_4:
            if(!CommonUtil.isNetWorkConnected(getActivity())){
                ToastUtils.showShortToast(getActivity(), "请检查您的网络");
                return;
            }
            intent = new Intent(getActivity(), ChouQianActivity.class);
            startActivity(intent);
            break;
        }
    }
}
