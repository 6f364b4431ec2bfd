/*
 * Shows the user's profile page. The avatar, nickname and score are read from shared preferences
 * and displayed, and taps on the rows open the score, order, setting or ticket screens or hand a
 * chat URI to the system. initView fills the views once after binding. setUserVisibleHint
 * refreshes the score on every hint change, which may come before the views are bound, so getScore
 * checks for null. The score, order and ticket rows require a network connection and show a toast
 * otherwise.
 */
package com.cylavia.divinate.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.activity.MyOrderActivity;
import com.cylavia.divinate.activity.MyScoreActivity;
import com.cylavia.divinate.activity.SelectTicketActivity;
import com.cylavia.divinate.activity.SettingActivity;
import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment {
    @Bind(R.id.ll_user)
    LinearLayout           llUser;
    @Bind(R.id.ll_score)
    LinearLayout           llScore;
    @Bind(R.id.ll_order)
    LinearLayout           llOrder;
    @Bind(R.id.ll_service)
    LinearLayout           llService;
    @Bind(R.id.ll_setting)
    LinearLayout           llSetting;
    @Bind(R.id.ll_tickets)
    LinearLayout           llTickets;
    Intent                 intent;
    @Bind(R.id.tv_name)
    TextView               tv_name;
    @Bind(R.id.tv_score)
    TextView               tv_score;
    @Bind(R.id.iv_head)
    CircleImageView        ivHead;
    /**
     * The ll_service case opens this URI with ACTION_VIEW. It only works if an installed app
     * handles the scheme.
     */
    final   String qqUrl="mqqwpa://im/chat?chat_type=wpa&uin=1000000001&version=1";

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        // Glide loads the stored avatar value into ivHead asynchronously. The key strings used
        // here must match the keys under which these values are stored.
        Glide.with(getActivity()).load(CommonUtil.getStringFromSP("userhead")).into(ivHead);
        tv_name.setText(CommonUtil.getStringFromSP("nickname"));
        getScore();
    }


    @Override
    protected void managerArguments() {

    }

    @Override
    public String getUmengFragmentName() {
        return null;
    }

    /**
     * The framework calls this whenever the hint changes, to true or to false, and possibly before
     * the views are bound. getScore's null check covers the unbound case.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.i("setUserVisibleHint-------------------------------");
        getScore();
    }

    @OnClick({R.id.ll_score, R.id.ll_user, R.id.ll_order, R.id.ll_tickets, R.id.ll_setting, R.id.ll_service, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.ll_score:
            if (!CommonUtil.isNetWorkConnected(getActivity())) {
                ToastUtils.showShortToast(getActivity(), "请检查您的网络");
                return;
            }
            intent = new Intent(getActivity(), MyScoreActivity.class);
            startActivity(intent);
            break;
        case R.id.ll_order:
            if (!CommonUtil.isNetWorkConnected(getActivity())) {
                ToastUtils.showShortToast(getActivity(), "请检查您的网络");
                return;
            }
            intent = new Intent(getActivity(), MyOrderActivity.class);
            startActivity(intent);
            break;
        // Head taps are received but end here with no action.
        case R.id.iv_head:
            break;
        case R.id.ll_service:

            // startActivity throws when no app can handle the URI. The catch turns that failure
            // into a toast asking the user to check that the chat app is installed.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
            } catch (Exception e) {
                ToastUtils.showShortToast(getActivity(), "请检查是否安装QQ");
            }
            break;
        case R.id.ll_setting:
            intent = new Intent(getActivity(), SettingActivity.class);
            startActivity(intent);
            break;
        case R.id.ll_tickets:
            if (!CommonUtil.isNetWorkConnected(getActivity())) {
                ToastUtils.showShortToast(getActivity(), "请检查您的网络");
                return;
            }
            intent = new Intent(getActivity(), SelectTicketActivity.class);
            intent.putExtra("showOnly", true);
            startActivity(intent);
            break;
        }

    }

    /**
     * Reads userscore from preferences, so the label shows the last stored value. For example, a
     * stored 120 is displayed as " 积分值120", with the leading space kept.
     */
    public void getScore() {
        if (tv_score != null) {
            tv_score.setText(" 积分值"+CommonUtil.getIntFromSP("userscore"));
        }

    }
}
