package com.cylavia.divinate.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cylavia.divinate.activity.BaseActivity;
import com.cylavia.divinate.app.SharedPrefre;
import com.cylavia.divinate.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with the pay result. errCode 0 posts PaySuccess, which the readings
 * unlock on; any other result toasts. The screen closes either way.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    /**
     * Posted on the EventBus when a WeChat payment succeeds. It carries no data.
     */
    public static class PaySuccess {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, SharedPrefre.WX_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) {
                EventBus.getDefault().post(new PaySuccess());
            } else {
                ToastUtils.showShortToast(this, "支付失败");
            }
        }
        finish();
    }
}
