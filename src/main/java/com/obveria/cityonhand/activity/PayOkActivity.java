/*
 * Payment-success screen with two buttons. onCreate finds them, attaches this activity as their
 * listener and sets the header title. Back calls the application's removeActivity and finishes.
 * Look calls removeActivity too, then asks the server for a payment URL and, on success, opens it
 * in WebActivity and finishes this screen.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;

import okhttp3.FormBody;

/**
 * 支付成功页面
 */
public class PayOkActivity extends BaseActivity implements View.OnClickListener {

    private Button backBtn;
    private Button lookBtn;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ok);
        mContext = PayOkActivity.this;
        initView();
        initLis();
        initInfo();
    }

    private void initView() {
        backBtn = (Button) findViewById(R.id.back_btn);
        lookBtn = (Button) findViewById(R.id.look_btn);
    }

    private void initLis() {
        backBtn.setOnClickListener(this);
        lookBtn.setOnClickListener(this);
    }

    private void initInfo() {
        setHeadName(R.string.pay_ok);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                // Both buttons call removeActivity on the application before doing anything else.
                CityOnHandApplication.INSTANCE.removeActivity();
                finish();
                break;
            case R.id.look_btn:
                CityOnHandApplication.INSTANCE.removeActivity();
                // Look does not finish right away; the screen closes only inside the success
                // callback, so it stays open if the request fails.
                getPayUrl(mContext, CityOnHandApplication.UserPF.readUserId(),CityOnHandApplication.UserPF.readSessionKey());
                break;
        }
    }
    /**
     * 获取支付web  url
     * */
    public void getPayUrl(final Context mContext, String uid, String seesion_key) {
        FormBody body = new FormBody.Builder()
                .add("u_id", uid)
                .add("session_key", seesion_key)
                .build();

        MyOkHttp.getInstance().post(mContext, Api.getURL() + "action/ac_epay/epay", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object t) {
                String state = t.toString();
                String epay_url = FastJsonUtils.getStr(state, "epay_url");
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("URL",epay_url);
                startActivity(intent);
                // Finishing after startActivity means that going back from the payment page skips
                // this screen.
                finish();
            }

            @Override
            public void fail(String errCode, String errMessage) {

            }
        });
    }
}
