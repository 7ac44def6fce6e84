/*
 * Receives WeChat payment results and relays them within the app. onCreate and onNewIntent both
 * pass the current intent to the SDK, which calls back onResp. For pay responses, onResp turns the
 * error code into an extra on a PAY_ACTION ordered broadcast and shows a toast; on success it also
 * sends a separate broadcast. The activity finishes after every response.
 */
package com.obveria.cityonhand.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.utils.ToastUtil;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;

    public static final String APP_ID = "WX_PAY_ENTRY_APP_ID_PLACEHOLDER"; // 你的微信appid

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pay_result);

        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newly delivered intent; a reused activity would
        // otherwise still return its first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {

        Intent intent = null;
        // Responses of other types send no broadcast and show no toast, but still reach finish
        // below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            intent = new Intent("PAY_ACTION");
            // A code other than 0, -1 or -2 matches no branch, so the broadcast still goes out
            // without any of the three extras.
            if (resp.errCode == Integer.valueOf("0")) {
                intent.putExtra("WXPAY_SUCCESS", "0");
                startNoticeMarket(resp);
                ToastUtil.showShort(R.string.payment_successful);
            } else if (resp.errCode == Integer.valueOf("-1")) {
                intent.putExtra("WXPAY_FAILURE", "-1");
                ToastUtil.showShort(R.string.payment_failed);
            } else if (resp.errCode == Integer.valueOf("-2")) {
                intent.putExtra("WXPAY_CANCEL", "-2");
                ToastUtil.showShort(R.string.payment_closed);
            }
            sendOrderedBroadcast(intent, null);
        }
        finish();
    }

    private void startNoticeMarket(BaseResp resp) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        intent.setAction(PlatformConfigConstant.WEICHAT_PAY_OK);

        sendBroadcast(intent);
    }

}
