/*
 * Creates a recharge order on the server and hands it to Alipay or WeChat Pay. pay() posts the
 * order with the chosen pay type. success then reads the paytype and payment message from the
 * reply and starts the matching payment SDK. An Alipay result comes back through onPaySuccess or
 * onPayFailed. A successful WeChat payment arrives as the WEICHAT_PAY_OK broadcast in
 * startCommunicate. Both kinds of success end in paid(). The receiver built in initViews is
 * released in onDestroy.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.RadioGroup;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.alipay.AliPayManager;
import com.obveria.cityonhand.alipay.PayResult;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.PayBean;
import com.obveria.cityonhand.entity.WxPayBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.receiver.base.BaseReceiverFactory;
import com.obveria.cityonhand.receiver.base.Communication;
import com.obveria.cityonhand.receiver.base.ReceiverFactory;
import com.obveria.cityonhand.utils.ToastUtil;
import com.obveria.cityonhand.wxapi.PlatformConfigConstant;
import com.obveria.cityonhand.wxapi.WxPayManager;

import okhttp3.FormBody;

/**
 * 选择支付方式: pays the e-coin recharge chosen in MyPayActivity ("id", 1 to 6) with Alipay or
 * WeChat Pay. The server's payment order (action/ac_pay/paydemo, a PayBean as for welfare orders)
 * goes to the payment service, and only that service's success opens PayOkActivity.
 */
public class SelectPayTypeActivity extends BaseActivity implements MyOkHttp.OkResultInterface,
        AliPayManager.PayResultListener, Communication {

    private RadioGroup rgPayType;
    /**
     * Holds the broadcast registration made in initViews; onDestroy releases it through the same
     * factory.
     */
    private ReceiverFactory receiverFactory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pay_type;
    }

    @Override
    protected void initViews() {
        bindExit();
        setHeadName("选择支付方式");
        rgPayType = findViewById(R.id.rg_pay_type);
        findViewById(R.id.bt_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        // WXPayEntryActivity announces a WeChat payment that went through with this broadcast.
        receiverFactory = BaseReceiverFactory.getInstance();
        receiverFactory.buildReceiver(this, new IntentFilter(PlatformConfigConstant.WEICHAT_PAY_OK), this);
    }

    private void pay() {
        // The loading view stays up until the order request ends in success or onFailure.
        showLoadingView(R.string.loading, 1);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("u_id", CityOnHandApplication.UserPF.readUserId());
        builder.add("session_key", CityOnHandApplication.UserPF.readSessionKey());
        // The recharge item id, passed on unchanged from the intent that started this screen.
        builder.add("id", getIntent().getStringExtra("id"));
        // pay_type 1 支付宝, 2 微信, as for welfare orders
        builder.add("pay_type", rgPayType.getCheckedRadioButtonId() == R.id.rb_wechat ? "2" : "1");
        MyOkHttp.postForAsync(Api.getURL() + "action/ac_pay/paydemo", builder.build(), this, new PayBean());
    }

    @Override
    public void success(BaseBean baseBean) {
        dismissLoadingView();
        PayBean.PayInfo obj = ((PayBean) baseBean).getObj();
        // The payment message is used as a string: parsed into a WxPayBean for WeChat, passed as
        // it is to Alipay.
        String payMessage = obj.getPaymessage().toString();
        // The branch follows the paytype in the server's reply, not the radio button; any value
        // other than "2" goes to Alipay.
        if ("2".equals(obj.getPaytype())) {
            // If WeChat is not installed, nothing starts and no message appears; the loading view
            // is already gone by then.
            if (WxPayManager.isWxAppInstalled(this)) {
                WxPayManager.startPay(this, FastJsonUtils.parseObject(payMessage, WxPayBean.class));
            }
        } else {
            AliPayManager.getInstance().startPay(payMessage, this, this);
        }
    }

    @Override
    public void onFailure(String code, String msg, String requestUrl) {
        dismissLoadingView();
        ToastUtil.showShort(msg);
    }

    @Override
    public void onPaySuccess(PayResult payResult) {
        paid();
    }

    @Override
    public void onPayFailed(PayResult payResult) {
        // The user stays on this screen and can press pay again.
        ToastUtil.showShort(R.string.payment_failed);
    }

    @Override
    public void startCommunicate(Context context, Intent intent) {
        // Only the pay-OK action counts as a successful payment.
        if (PlatformConfigConstant.WEICHAT_PAY_OK.equals(intent.getAction())) {
            paid();
        }
    }

    private void paid() {
        startActivity(new Intent(this, PayOkActivity.class));
        // Finishing means pressing back from PayOkActivity does not return to the payment screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver from initViews, so later broadcasts do not reach this activity.
        receiverFactory.destroyBuildReceiver(this);
    }
}
