/*
 * Shows no screen of its own. It posts the stored user id and session key, opens WebActivity with
 * the returned address under "URL", and finishes. On failure it only finishes.
 */
package com.obveria.cityonhand.activity;

import android.content.Intent;
import android.os.Bundle;

import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;

import okhttp3.FormBody;

/**
 * e币操作: the user's e-coin account page. Its address comes from action/ac_epay/epay
 * ("epay_url") and it opens in WebActivity, as PayOkActivity does.
 */
public class EbiczActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are read from the stored user preferences at the moment of the request.
        FormBody body = new FormBody.Builder()
                .add("u_id", CityOnHandApplication.UserPF.readUserId())
                .add("session_key", CityOnHandApplication.UserPF.readSessionKey())
                .build();
        MyOkHttp.getInstance().post(this, Api.getURL() + "action/ac_epay/epay", body, new MyOkHttp.CallBack() {
            @Override
            public void success(Object obj) {
                Intent intent = new Intent(EbiczActivity.this, WebActivity.class);
                intent.putExtra("URL", FastJsonUtils.getStr(obj.toString(), "epay_url"));
                startActivity(intent);
                // Finishing right after starting WebActivity keeps this blank screen out of the
                // back stack.
                finish();
            }

            @Override
            public void fail(String code, String msg) {
                finish();
            }
        });
    }
}
