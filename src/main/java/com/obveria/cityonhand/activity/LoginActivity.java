/*
 * Logs the user in either with phone and password or through QQ, WeChat or Sina authorization via
 * the UMeng share SDK. Every path ends in one login method that posts to yz_login with reg_type 0
 * for phone, 1 for QQ, 2 for Sina and 3 for WeChat. On success it stores the credentials and ids
 * in UserPF, marks the user logged in, sets a JPush alias, starts the WebSocket and finishes with
 * RESULT_OK. A failure whose obj.type is "1" opens BindLoginActivity. Results from the register
 * and bind screens refill the fields, and all other activity results go to the share SDK.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.LoginInfoEntity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.CacheUtils;
import com.obveria.cityonhand.utils.JPushUtil;
import com.obveria.cityonhand.utils.ValidateUtil;
import com.obveria.cityonhand.utils.WebSocketUtils;

import java.util.Map;

import okhttp3.FormBody;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext = this;
    /**
     * OTHER_TYPE and OPEN_ID are the Intent extra keys under which the reg_type and third-party id
     * are passed to BindLoginActivity.
     */
    public final static String OTHER_TYPE = "OTHER_TYPE";
    public final static String OPEN_ID = "OPEN_ID";
    private EditText mLoginName;
    private EditText mPassword;
    private Button mLoginButton;
    private TextView mForgetPwd;
    private ImageView mQQLogin;
    private ImageView mWXLogin;
    private ImageView mSinaLogin;
    private String imgUrl;
    private UMShareAPI mShareAPI = null;
    /**
     * Holds the last chosen platform and is set just before each doOauthVerify.
     */
    SHARE_MEDIA platform = null;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Request codes that onActivityResult uses to tell the register and bind screens apart from
     * share-SDK results.
     */
    private final static int RESUTL_REGISTER = 6;
    private final static int RESULT_BIND = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mContext = LoginActivity.this;
        mShareAPI = UMShareAPI.get(this);
        initView();
        initInfo();
        initLis();
    }

    /**
     * 判断是否登录，调到登录界面
     * true 没登录
     * false 已登录
     */
    public static boolean isNeedLogin(Context context) {
        // Returns true after showing a toast and starting this screen when the user is not logged
        // in, so the caller can stop its own action.
        if (!CityOnHandApplication.UserPF.readIsLogin()) {
            ToastUtil.Show(context, "请登录后操作");
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    private void initView() {
        mLoginName = (EditText) findViewById(R.id.login_user_phone_edittext);
        mPassword = (EditText) findViewById(R.id.login_user_pwd_edittext);
        mLoginButton = (Button) findViewById(R.id.login_login_btn);
        mForgetPwd = (TextView) findViewById(R.id.login_forget_pwd_textview);
        mQQLogin = (ImageView) findViewById(R.id.login_qq_img);
        mWXLogin = (ImageView) findViewById(R.id.login_wx_img);
        mSinaLogin = (ImageView) findViewById(R.id.login_sina_img);
    }

    private void initInfo() {
        bindExit();
        setHeadName(R.string.login_text);
        String phone = CityOnHandApplication.UserPF.readPhone();
        // The phone field is prefilled only when a non-empty phone number was saved.
        if (!"".equals(phone))
            mLoginName.setText(phone);
    }

    private void initLis() {
        // The header's right-hand text becomes the register link; its click arrives in onClick as
        // window_head_right_textview.
        setHeadTextClick(R.string.register_text, this);
        mLoginButton.setOnClickListener(this);
        mForgetPwd.setOnClickListener(this);

        mQQLogin.setOnClickListener(this);
        mWXLogin.setOnClickListener(this);
        mSinaLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.window_head_right_textview:
                Intent i = new Intent(mContext, RegisterActivity.class);
                startActivityForResult(i, RESUTL_REGISTER);
                break;
            case R.id.login_login_btn://登陆
                // Both checks are assigned before they are combined, so each field is validated
                // even when the first one fails.
                boolean isPhone =
                        ValidateUtil.inNotNull(mLoginName, getResources().getString(R.string.phone_num));
                boolean isPass =
                        ValidateUtil.inNotNull(mPassword, getResources().getString(R.string.pwd_text));
                if (isPhone && isPass) {
                    showProgressDialog(R.string.please_wait);
                    // A phone login sends reg_type "0" and an empty third-party id.
                    login(mContext, mLoginName.getText().toString(), mPassword.getText().toString(), "0", "");
                    // "type" is cached as "1" for a password login; third-party logins write "2".
                    CacheUtils.putString(mContext, "type", "1");
                }

                break;
            case R.id.login_forget_pwd_textview://忘记密码
                Intent fpi = new Intent(mContext, ForgetPwdActivity.class);
                fpi.putExtra("type", "0");
                startActivity(fpi);
                break;

            case R.id.login_qq_img://qq登陆
                platform = SHARE_MEDIA.QQ;
                // The authorization result arrives in umdelAuthListener.onComplete, which then
                // calls login.
                mShareAPI.doOauthVerify(LoginActivity.this, platform, umdelAuthListener);
                break;
            case R.id.login_wx_img://微信登陆
                platform = SHARE_MEDIA.WEIXIN;
                mShareAPI.doOauthVerify(LoginActivity.this, platform, umdelAuthListener);
                break;
            case R.id.login_sina_img://新浪登陆
                platform = SHARE_MEDIA.SINA;
                mShareAPI.doOauthVerify(LoginActivity.this, platform, umdelAuthListener);
                break;
        }
    }

    /*
     * @param context
     *
     * @param loginName 手机号
     *
     * @param password 密码
     *
     * @param loginType 登陆类型 0手机，1QQ，2 新浪，3微信
     *
     * @param loginFid 三方ID
     */
    private void login(Context context, String loginName, String password, final String loginType,
                       final String loginFid) {
        // All four fields are always sent: the password is empty for third-party logins and th_id
        // is empty for a phone login.
        FormBody.Builder builder = new FormBody.Builder()
                .add("user_name", loginName)
                .add("user_pass", password)
                .add("reg_type", loginType)
                .add("th_id", loginFid);
        FormBody formBody = builder.build();
        MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_user/yz_login", formBody, new MyOkHttp.CallBack() {


            @Override
            public void success(Object o) {
                dismissProgressDialog();
                CityOnHandApplication.UserPF.saveUserName(mLoginName.getText().toString());
                CityOnHandApplication.UserPF.savePassWord(mPassword.getText().toString());
                // The stored password ends up as the server's user_pass, which replaces the typed
                // password saved on the line above.
                CityOnHandApplication.UserPF.savePassWord(FastJsonUtils.getStr(o.toString(), "user_pass"));
                // The typed password is also kept in CacheUtils under "pass".
                CacheUtils.putString(mContext, "pass", mPassword.getText().toString());
                CityOnHandApplication.UserPF.saveRememberPwd(true);
                LoginInfoEntity parseObject = FastJsonUtils.parseObject(o.toString(), LoginInfoEntity.class);
                Api.onLoginSuccess(mContext, parseObject);
                String str = FastJsonUtils.getStr(o.toString(), "u_id");
                CityOnHandApplication.UserPF.saveUserId(str);
                CityOnHandApplication.UserPF.saveIsLogin(true);
                CityOnHandApplication.UserPF.saveUid(str);
                // 根据返回设置
                setResult(RESULT_OK);
                // The alias is built from u_id; for example, u_id "42" gives alias "user_42" with
                // 42 as the number. parseInt throws if u_id is not an integer, and finish below
                // would then not be reached.
                JPushUtil.setAlias(LoginActivity.this, Integer.parseInt(parseObject.getU_id()), "user_" + parseObject.getU_id());
                Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                WebSocketUtils.init(true);
                finish();
            }

            @Override
            public void fail(String errorCode, String res) {
                dismissProgressDialog();
                // The server's message field is shown, or the raw response text when that field is
                // empty.
                String message = FastJsonUtils.getStr(res, "message");
                ToastUtil.Show(mContext, message.isEmpty() ? res : message);
                // type is read from the nested obj JSON string; it is null when absent, and then
                // no redirect happens.
                String string = FastJsonUtils.getStr(FastJsonUtils.getStr(res, "obj"), "type");
                if (string != null) {
                    // 跳转到绑定界面
                    if (string.equals("1")) {
                        String str = FastJsonUtils.getStr(FastJsonUtils.getStr(res, "obj"), "reg_type");
                        String str1 = FastJsonUtils.getStr(FastJsonUtils.getStr(res, "obj"), "th_id");
                        Intent intent = new Intent(mContext, BindLoginActivity.class);
                        intent.putExtra(OPEN_ID, str1);
                        intent.putExtra(OTHER_TYPE, str);
                        // The bind screen's result comes back to onActivityResult under
                        // RESULT_BIND, which refills the login fields on success.
                        startActivityForResult(intent, RESULT_BIND);
                    }
                }
            }
        });
    }

    private UMAuthListener umdelAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // When data is null nothing happens and no message is shown.
            if (data != null) {
                CacheUtils.getString(LoginActivity.this, "pass");
                if (platform.equals(SHARE_MEDIA.QQ)) {
                    // QQ and WeChat use the openid entry and Sina uses uid as the third-party id,
                    // and each is sent together with the stored real name as user_name.
                    String nickName = data.get("openid").toString();
                    CacheUtils.putString(mContext, "type", "2");
                    login(mContext, CityOnHandApplication.UserPF.readUserRealName(), "", "1", nickName);
                } else if (platform.equals(SHARE_MEDIA.SINA)) {
                    String nickName = data.get("uid").toString();
                    CacheUtils.putString(mContext, "type", "2");
                    login(mContext, CityOnHandApplication.UserPF.readUserRealName(), "", "2", nickName);
                } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    String nickName = data.get("openid").toString();
                    CacheUtils.putString(mContext, "type", "2");
                    login(mContext, CityOnHandApplication.UserPF.readUserRealName(), "", "3", nickName);
                    Toast.makeText(mContext, nickName, Toast.LENGTH_LONG);
                } else {
                    ToastUtil.Show(mContext, "信息获取失败，请重试");
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "delete Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "delete Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful register or bind, the fields are filled from the stored name and
        // password so the user can log in directly.
        if (RESULT_BIND == requestCode || RESUTL_REGISTER == requestCode) {
            if (resultCode == RESULT_OK) {
                String userName = CityOnHandApplication.UserPF.readUserName();
                String password = CityOnHandApplication.UserPF.readPassWord();
                mLoginName.setText(userName);
                mPassword.setText(password);
            }
        } else {
            // Any other request code is passed to the share SDK so it can finish an authorization
            // it started.
            mShareAPI.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
