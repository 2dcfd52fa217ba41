/*
 * Acts as the WeChat open SDK callback target, converting a pay response into a PayEvent on the
 * default EventBus. The IWXAPI is created in onCreate from the wxappId in the cached login config,
 * with an empty default. handleIntent then routes the launching intent to onReq or onResp. After
 * any response, onResp finishes the activity.
 */
package com.zalroro.aoweisjdt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.event.PayEvent;
import com.zalroro.siweisjdt.R;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, CacheUtils.getLoginData().getConfig("wxappId", ""));
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the callback being handled
        // now.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d("WXPayEntryActivity", "onPayReq, errCode = " + req.getType());
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode + resp.errStr + resp.openId + "transaction=" + resp.transaction);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Code 0 is a success carrying the order number from PayResp.extData, -2 is a user
            // cancel, and every other code is a failure. Casting is valid here only because the
            // response type was checked as pay.
            if (resp.errCode == 0) {
                EventBus.getDefault().post(new PayEvent().setSucceed(true).setOrderNo(((PayResp) resp).extData));
            } else if (resp.errCode == -2) {
                EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg("已取消"));
            } else {
                EventBus.getDefault().post(new PayEvent().setSucceed(false).setMsg("支付失败"));
            }
        }
        // This runs whatever the response type, so non-pay callbacks also close the activity
        // without posting.
        finish();
    }
}
