/*
 * Hosts three tab pages in one frame layout, creating each fragment on first use and afterwards
 * only hiding and showing it. It also starts three network requests, for version, score and coupon
 * data, when the view is set up. The shown tab lives in mCurrentIndex: every switch rewrites it,
 * onSaveInstanceState stores it, and initByRestart reads it back along with the fragments found by
 * tag. A version mismatch goes through the permission dispatcher to downLoadApk, which either
 * installs a file already on disk or downloads and then installs it. A logout event, or two back
 * presses within two seconds, closes the activity.
 */
package com.cylavia.divinate.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.logger.Logger;
import com.cylavia.divinate.R;
import com.cylavia.divinate.adapter.TicketAdapter;
import com.cylavia.divinate.entity.Tickets;
import com.cylavia.divinate.entity.VersionBeen;
import com.cylavia.divinate.fragment.DivinateFragment;
import com.cylavia.divinate.fragment.IndexFragment;
import com.cylavia.divinate.fragment.MineFragment;
import com.cylavia.divinate.net.NetApi;
import com.cylavia.divinate.net.ResponseListener;
import com.cylavia.divinate.net.Url;
import com.cylavia.divinate.util.ApkDownLoader;
import com.cylavia.divinate.util.CommonUtil;
import com.cylavia.divinate.util.FileUtils;
import com.cylavia.divinate.util.PhoneStateUtil;
import com.cylavia.divinate.util.StatusUtils;
import com.cylavia.divinate.util.ToastUtils;
import com.cylavia.divinate.widget.MyDialog;
import com.cylavia.divinate.widget.TabBar_Mains;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class MainActivity extends BaseCustomActivity {

    @Bind(R.id.framelayout_mains)
    FrameLayout framelayoutMains;
    @Bind(R.id.index_mains)
    TabBar_Mains indexMains;
    @Bind(R.id.divination_mains)
    TabBar_Mains divinationMains;
    @Bind(R.id.me_mains)
    TabBar_Mains meMains;

    /**
     * Holds one of the three fragment tag constants; onViewClicked compares against it to skip
     * re-selecting the tab already shown.
     */
    private String mCurrentIndex;
    private FragmentManager sBaseFragmentManager;
    public static final String INDEX_FRAGMENT = "INDEX_FRAGMENT";
    public static final String DIVINATION_FRAGMENT = "DIVINATION_FRAGMENT";
    public static final String ME_FRAGMENT = "ME_FRAGMENT";

    private IndexFragment indexFragment;
    private DivinateFragment divinateFragment;
    private MineFragment mineFragment;
    /**
     * Set to true around each show commit and reset right after it; after a restore it stays true
     * if the restored tab's fragment had to be newly added.
     */
    boolean isRestart=false;
    private VersionBeen versionBean;
    private MyDialog updateDialog;
    private MyDialog ticketDialog;
    /**
     * Holds every coupon parsed from the replies, with nothing ever removed; ticketsFinal keeps
     * only those with status 0 and is what the dialog lists.
     */
    private ArrayList<Tickets> tickets=new ArrayList<>();
    private ArrayList<Tickets> ticketsFinal=new ArrayList<>();

    /**
     * Called on recreation, when the fragment manager already holds the fragments that were added
     * under these tags. Picking them up again keeps switchToFragment from adding a second copy of
     * each. A missing "mCurrentIndex" gives null, which switchToFragment treats as the index tab.
     */
    private void initByRestart(Bundle savedInstanceState) {
        mCurrentIndex = savedInstanceState.getString("mCurrentIndex");
        isRestart=true;
        mineFragment = (MineFragment) sBaseFragmentManager.findFragmentByTag(ME_FRAGMENT);
        // The index fragment is only ever added while its tab is visible, so it is looked up only
        // then.
        if (indexMains.getVisibility()==View.VISIBLE){
            indexFragment = (IndexFragment) sBaseFragmentManager.findFragmentByTag(INDEX_FRAGMENT);
        }
        divinateFragment = (DivinateFragment) sBaseFragmentManager.findFragmentByTag(DIVINATION_FRAGMENT);
        switchToFragment(mCurrentIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mCurrentIndex", mCurrentIndex);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_main);
        StatusUtils.setStatusBarFullTransparent(this);
        StatusUtils.setFitSystemWindow(false,this);
        FileDownloader.setup(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroy; without it the Logout
        // subscriber would never be called.
        EventBus.getDefault().register(this);
        sBaseFragmentManager = getBaseFragmentManager();
        // A fresh start opens the divination tab; a restore reopens whichever tab was saved.
        String startPage = DIVINATION_FRAGMENT;

        if (savedInstanceState != null) {
            initByRestart(savedInstanceState);
        } else {
            switchToFragment(startPage);
            mCurrentIndex = startPage;
        }

        // All three requests run on every initView, including after a restore.
        getVersion();
        getScore();
        getTickets();

    }

    private void getTickets() {
        Map<String, Object> values = new HashMap<>();
        NetApi.JsonMethod(Url.CHANNELDISCOUNTCOUPON, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i("tickets"+response.toString());
                // An error code or a reply without data.list offers no coupons.
                if (response.optInt("code") != 200 || response.optJSONObject("data") == null || response.optJSONObject("data").optJSONArray("list") == null) {
                    return;
                }
                Gson gson = new Gson();
                // The coupon list is appended rather than replaced, so a repeated reply adds its
                // items again.
                tickets.addAll((ArrayList<Tickets>) gson.fromJson(response.optJSONObject("data").optJSONArray("list").toString(), new TypeToken<ArrayList<Tickets>>() {
                }.getType()));
                if (tickets.size()>0){
                    for (Tickets ticket:tickets) {
                        // Only status 0 coupons are offered. For example, statuses [0, 1, 0] put
                        // two coupons in ticketsFinal and open the dialog.
                        if (0==ticket.getStatus()){
                            ticketsFinal.add(ticket);
                        }
                    }
                }
                if (ticketsFinal.size()>0){
                    showTicketsDialog();
                }
            }
        });

    }

    private void showTicketsDialog(){
        // The dialog and its list are built only on the first call; later calls just show it
        // again.
        if (ticketDialog == null) {
            ticketDialog = new MyDialog(this);
            View view = View.inflate(this, R.layout.dialog_tickets, null);
            ticketDialog.addContentView(view);
            ticketDialog.setDialogGravity(Gravity.CENTER);
            ListView lv_tickets=(ListView) view.findViewById(R.id.lv_tickets);
            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
            TicketAdapter ticketAdapter=new TicketAdapter(this,ticketsFinal);
            lv_tickets.setAdapter(ticketAdapter);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ticketDialog.dismiss();
                }
            });
        }
        ticketDialog.show();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getScore() {
        Map<String, Object> values = new HashMap<>();
        NetApi.JsonMethod(Url.GETUSERSCORE, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Logger.i(error.toString());
            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                // If currentScore is missing, optInt stores 0 under "userscore".
                if (response.optInt("code") == 200) {
                    int score = response.optJSONObject("data").optInt("currentScore");
                    CommonUtil.putInt2SP("userscore",score);
                }
            }
        });

    }

    @OnClick({R.id.index_mains, R.id.divination_mains, R.id.me_mains})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.index_mains:
                // Tapping the tab that is already shown does nothing, so its fragment is not
                // hidden and shown again.
                if (!mCurrentIndex.equals(INDEX_FRAGMENT)) {
                    switchToFragment(INDEX_FRAGMENT);
                }
                break;
            case R.id.divination_mains:
                if (!mCurrentIndex.equals(DIVINATION_FRAGMENT)) {
                    switchToFragment(DIVINATION_FRAGMENT);
                }
                break;
            case R.id.me_mains:
                if (!mCurrentIndex.equals(ME_FRAGMENT)) {
                    switchToFragment(ME_FRAGMENT);
                }
                // This runs even when the "me" tab was already current. mineFragment is non-null
                // here because switchToFragment(ME_FRAGMENT) either created it now or created it
                // on an earlier tap.
                mineFragment.setUserVisibleHint(true);
                break;
        }

    }

    public void switchToFragment(String index) {
        hideAllFragment();
        // A null tag, as after a restore with nothing saved, falls back to the index tab.
        if (index == null) index = INDEX_FRAGMENT;
        switch (index) {
            case INDEX_FRAGMENT:
                // When the index tab is hidden, nothing is shown, yet mCurrentIndex still becomes
                // INDEX_FRAGMENT. An unknown tag likewise shows nothing but is stored.
                if (indexMains.getVisibility()==View.VISIBLE) {
                    showIndexFragment();
                }
                break;
            case DIVINATION_FRAGMENT:
                showDivinateFragment();
                break;
            case ME_FRAGMENT:
                showmineFragment();
                break;
        }
        mCurrentIndex = index;
    }

    private void showIndexFragment() {
        if (!indexMains.isSelected()) indexMains.setSelected(true);
        // The first show adds the fragment under its tag, which is the tag initByRestart uses to
        // find it after recreation. Later shows reuse the same instance.
        if (indexFragment == null) {
            indexFragment = new IndexFragment();
            addFragment(R.id.framelayout_mains, indexFragment, INDEX_FRAGMENT);
        } else {
            isRestart=true;
            getFragmentTransaction().show(indexFragment).commit();
            isRestart=false;
        }
    }

    private void showDivinateFragment() {
        if (!divinationMains.isSelected()) divinationMains.setSelected(true);
        if (divinateFragment == null) {
            divinateFragment = new DivinateFragment();
            addFragment(R.id.framelayout_mains, divinateFragment, DIVINATION_FRAGMENT);
        } else {
            isRestart=true;
            getFragmentTransaction().show(divinateFragment).commit();
            isRestart=false;
        }
    }

    private void showmineFragment() {
        if (!meMains.isSelected()) meMains.setSelected(true);
        if (mineFragment == null) {
            mineFragment = new MineFragment();
            addFragment(R.id.framelayout_mains, mineFragment, ME_FRAGMENT);
        } else {
            isRestart=true;
            getFragmentTransaction().show(mineFragment).commit();
            isRestart=false;
        }
    }

    private void hideAllFragment() {
        if (indexFragment != null) {
            hideFragment(indexFragment);
        }
        if (divinateFragment != null) {
            hideFragment(divinateFragment);
        }

        if (mineFragment != null) {
            hideFragment(mineFragment);
        }
        // Selection is cleared on every tab before one is re-selected, so at most one tab looks
        // selected.
        if (indexMains.getVisibility()==View.VISIBLE) indexMains.setSelected(false);
        divinationMains.setSelected(false);
        meMains.setSelected(false);
    }

    private void getVersion() {
        Map<String, Object> values = new HashMap<>();
        values.put("packageName", "com.cylavia.divinate");
        NetApi.JsonMethod(Url.UPDATEVERSION, values, new ResponseListener<JSONObject>() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }

            @Override
            public void onResponse(JSONObject response) {
                Logger.i(response.toString());
                if (response.optInt("code") == 200 && response.has("data") && response.optJSONObject("data").has("updateApkVersion")) {
                    Gson gson = new Gson();
                    versionBean = gson.fromJson(response.optJSONObject("data").optJSONObject("updateApkVersion").toString(), VersionBeen.class);
                    // Any difference between the server version string and the installed version
                    // name triggers the update, whether older or newer. For example, "1.1" against
                    // "1.1" does nothing, while "1.1" against "1.2" still prompts.
                    if (!versionBean.getVersion().equals(PhoneStateUtil.getVersionName(MainActivity.this))) {
                        // downLoadApk runs at once if storage write permission is held; otherwise
                        // it runs after the user grants it.
                        MainActivityPermissionsDispatcher.downLoadApkWithPermissionCheck(MainActivity.this, versionBean.getDownLoadUrl(), versionBean.getVersion());
                    }
                }
            }
        });
    }
    @NeedsPermission("android.permission.WRITE_EXTERNAL_STORAGE")
    public void downLoadApk(String url, String apkName) {
        FileUtils.createInstance(this);
        // The file name is the server version plus ".apk", so version "2.0" gives APK_INSTALL_PATH
        // + "2.0.apk". This is the same path the download writes to.
        String path = FileUtils.APK_INSTALL_PATH + apkName + ".apk";
        File file = new File(path);
        showUpdateDailog(file.exists(), url, path);
    }
    private void showUpdateDailog(final boolean isDownLoad, final String url, final String localPath) {
        // The dialog is built once, so its text and click handlers keep isDownLoad, url and
        // localPath from the first call; later calls only re-show it.
        if (updateDialog == null) {
            updateDialog = new MyDialog(this);
            View view = View.inflate(this, R.layout.dialog_update, null);
            updateDialog.addContentView(view);
            updateDialog.setDialogGravity(Gravity.CENTER);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            TextView tv_disc = (TextView) view.findViewById(R.id.tv_disc);
            TextView btnOK = (TextView) view.findViewById(R.id.btn_sure);
            tv_title.setText("版本更新");
            if (isDownLoad) {
                tv_disc.setText("检测到新版本，安装包已下载，点击按钮立即安装");
                btnOK.setText("立即安装");
            } else {
                tv_disc.setText("检测到新版本，点击立即更新开始下载");
                btnOK.setText("立即更新");
            }
            TextView btnCancel = (TextView) view.findViewById(R.id.iv_close);
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isDownLoad) {
                        installApk(localPath);
                    } else {
                        // The dialog closes as soon as the download starts. Install or the failure
                        // toast happens later in the listener.
                        ApkDownLoader.getmInstance().DownLoad(MainActivity.this, url, localPath, true, new ApkDownLoader.OnApkDownLoadListener() {
                            @Override
                            public void onCompleted(String localPath) {
                                installApk(localPath);
                            }

                            @Override
                            public void onError() {
                                ToastUtils.showShortToast(MainActivity.this, "安装包下载失败");
                            }
                        });
                    }
                    updateDialog.dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateDialog.dismiss();
                }
            });
        }
        updateDialog.show();
    }
    public void installApk(String localPath) {
        ApkDownLoader.getmInstance().installApk(this, localPath);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher so that a download waiting for the storage grant can
        // continue.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SettingActivity.Logout event) {
        finish();
    }
    private boolean mIsExit;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handle = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press only arms mIsExit; a second press before the 2000 ms reset
            // finishes the activity. For example, presses at 0 ms and 1500 ms exit, while presses
            // at 0 ms and 2500 ms just show the toast again.
            if (mIsExit) {
                finish();
            } else {
                Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                mIsExit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mIsExit = false;
                    }
                }, 2000);

            }
        } else {
            // Back always returns true as handled; every other key gets the default handling.
            handle = super.onKeyDown(keyCode, event);
        }
        return handle;
    }
}
