/*
 * Two steps share this screen. The get-code button checks the phone number, posts send_code, keeps
 * the returned code in okCode and starts the countdown. The confirm button checks the typed code
 * against okCode, then checks that the new password is present and that both entries match, and
 * only then posts yz_edit_pass. Each request shows the progress dialog, and both of its callbacks
 * dismiss it.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.widget.button.CountDownButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.ValidateUtil;

import okhttp3.FormBody;

/**
 * 找回密码：手机号收验证码后设置新密码。
 * Extra "type": "0" the login password (from LoginActivity), "1" the payment password (from
 * UpdatePayPwdActivity), the same type codes as action/ac_user/edit_pass.
 */
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {
    private EditText mPhone, mCode, mPwd, mPwdSure;
    private Button mGetCode, mSure;
    /**
     * Attached to the get-code button in onCreate. It starts only after a send_code reply
     * succeeds, so a failed send leaves the button usable.
     */
    private CountDownButton downBtn = new CountDownButton();
    /**
     * Null until a send_code reply arrives; each later reply replaces it.
     */
    private String okCode;
    /**
     * May be null when the caller passes no extra. The request then sends "0", and the title and
     * the saving rule treat it as anything but "1".
     */
    private String type;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        mContext = this;
        type = getIntent().getStringExtra("type");
        mPhone = (EditText) findViewById(R.id.forget_user_phone_edittext);
        mCode = (EditText) findViewById(R.id.forget_code_edittext);
        mPwd = (EditText) findViewById(R.id.input_pwd_edt);
        mPwdSure = (EditText) findViewById(R.id.input_pwd_sure_edt);
        mGetCode = (Button) findViewById(R.id.forget_get_code_btn);
        mSure = (Button) findViewById(R.id.update_sure_btn);
        bindExit();
        setHeadName("1".equals(type) ? R.string.update_pay_pwd : R.string.forget_pwd_text);
        // Prefilled with the stored phone number, which the user can still edit.
        mPhone.setText(CityOnHandApplication.UserPF.readPhone());
        downBtn.init(mContext, mGetCode);
        mGetCode.setOnClickListener(this);
        mSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read once for both buttons. At confirm, the number sent is whatever the phone field
        // holds at that moment.
        final String user_name = mPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.forget_get_code_btn:
                if (!ValidateUtil.inNotNull(mPhone, getString(R.string.phone_num))) {
                    return;
                }
                showProgressDialog(R.string.get_valid_code);
                sendPhoneCode(user_name);
                break;
            case R.id.update_sure_btn:
                // The code is checked before the new password. The first failing check returns, so
                // no request is made.
                if (!ValidateUtil.verify(mCode, okCode, "验证码") || !ValidateUtil.inNotNull(mPwd, "新密码")) {
                    return;
                }
                final String new_pass = mPwd.getText().toString();
                // The two entries are compared untrimmed, so trailing spaces count.
                if (!new_pass.equals(mPwdSure.getText().toString())) {
                    Toast.makeText(mContext, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog(R.string.please_wait);
                FormBody body = new FormBody.Builder()
                        .add("user_name", user_name)
                        .add("type", type == null ? "0" : type)
                        .add("code", okCode)
                        .add("new_pass", new_pass)
                        .add("new_pass2", mPwdSure.getText().toString())
                        .build();
                MyOkHttp.getInstance().post(mContext, Api.getURL() + "action/ac_user/yz_edit_pass", body, new MyOkHttp.CallBack() {
                    @Override
                    public void success(Object data) {
                        dismissProgressDialog();
                        // A new login password replaces the stored one, so the silent login keeps working.
                        if (!"1".equals(type)) {
                            CityOnHandApplication.UserPF.saveUserName(user_name);
                            CityOnHandApplication.UserPF.savePassWord(new_pass);
                        }
                        Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void fail(String errorCode, String errorMsg) {
                        dismissProgressDialog();
                    }
                });
                break;
        }
    }

    /**
     * action/ac_user/send_code; the reply holds the code, which is checked here as at register.
     */
    private void sendPhoneCode(String user_name) {
        // The send_code request always sends an empty type, whatever this screen's type is.
        FormBody formBody = new FormBody.Builder().add("user_name", user_name).add("type", "").build();
        MyOkHttp.getInstance().post(mContext, Api.getURL() + "action/ac_user/send_code", formBody, new MyOkHttp.CallBack() {
            @Override
            public void success(Object result) {
                dismissProgressDialog();
                // This is the value the confirm step compares the typed code against.
                okCode = FastJsonUtils.getStr(result.toString(), "code");
                downBtn.start();
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                dismissProgressDialog();
            }
        });
    }
}
