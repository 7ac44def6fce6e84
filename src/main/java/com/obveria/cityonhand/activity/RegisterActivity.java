/*
 * Registers a user by phone number in three chained requests. The get-code button posts the phone
 * number to send_code, keeps the code from the reply in okCode, starts the countdown on the button
 * and locks the phone field. The register button requires a non-empty code and password, a ticked
 * agreement box and a typed code that passes ValidateUtil.verify against okCode. It then posts the
 * phone number and the MD5 of okCode to xujiayanzhengm. That request's success calls register,
 * which posts the full form to yz_reg; on success it stores the name and password and finishes
 * with RESULT_OK.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.widget.button.CountDownButton;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.MD5Utils;
import com.obveria.cityonhand.utils.ValidateUtil;

import java.security.NoSuchAlgorithmException;

import okhttp3.FormBody;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	private TextView agreenmentTextView;
	private CheckBox agreenmentCheckBox;
	private EditText mRegisterPhone;
	private EditText mRegisterPwd;
	private EditText mRegisterCode;
	private EditText mInviteCode;
	private Button mGetCode, mRegister;
	/**
	 * Created with the field but bound to the get-code button only in initInfo; start is called
	 * once a code has arrived.
	 */
	private CountDownButton downBtn = new CountDownButton();
	/**
	 * Code taken from the send_code reply; it is null until that request succeeds.
	 */
	private String okCode;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// mContext must be set before initInfo and initLis, since downBtn.init and the agreement
		// click use it.
		mContext = this;
		initView();
		initInfo();
		initLis();
	}

	private void initView() {
		agreenmentCheckBox = (CheckBox) findViewById(R.id.agreement_checkbox);
		agreenmentTextView = (TextView) findViewById(R.id.agreement_content);
		mRegisterPhone = (EditText) findViewById(R.id.register_user_phone_edittext);
		mRegisterPwd = (EditText) findViewById(R.id.register_user_pwd_edittext);
		mRegisterCode = (EditText) findViewById(R.id.register_code_edittext);
		mInviteCode = (EditText) findViewById(R.id.register_user_invitecode_edittext);
		mRegister = (Button) findViewById(R.id.register_register_btn);
		mGetCode = (Button) findViewById(R.id.register_get_code_btn);
	}

	private void initInfo() {
		bindExit();
		setHeadName(R.string.register_text_has_null);
		downBtn.init(mContext, mGetCode);
	}

	private void initLis() {
		mRegister.setOnClickListener(this);
		mGetCode.setOnClickListener(this);
		agreenmentTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(mContext, FuWuActivity.class);
				RegisterActivity.this.startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View view) {
		// The phone number is read on every click. For get-code it is sent as typed, with no check
		// that it is non-empty.
		String user_name = mRegisterPhone.getText().toString().trim();
		switch (view.getId()) {
		case R.id.register_get_code_btn:
			// The dialog is shown before the request, and both callbacks of sendPhoneCode dismiss
			// it.
			showProgressDialog(R.string.get_valid_code);
			// Type "1" marks the code request as a registration, as the method's doc comment says.
			sendPhoneCode(mContext, "1", user_name);
			break;
		case R.id.register_register_btn:
			// Checks run in order, and the first one that fails ends the click without any
			// request.
			if (!ValidateUtil.inNotNull(mRegisterCode, "验证码")) {
				return;
			}
			if (!ValidateUtil.inNotNull(mRegisterPwd, "密码")) {
				return;
			}
			if (!agreenmentCheckBox.isChecked()) {
				Toast.makeText(mContext, "请阅读《0452e用户服务协议》", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!ValidateUtil.verify(mRegisterCode, okCode, "验证码")) {
				return;
			}

			// If the MD5 algorithm is missing, codeMd5 keeps the plain okCode and the request
			// still goes out.
			String codeMd5 = okCode;
			try {
				codeMd5 = MD5Utils.md5(okCode);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			// The hash is taken of okCode, the server's code, not of the typed text; the two were
			// matched just above.
			houTaiDuanXin(mContext, user_name, codeMd5);
			break;
		}
	}

	/**
	 * action/ac_user/send_code
	 * 
	 * @param type
	 *            1注册
	 */
	private void sendPhoneCode(final Context context, String type, String user_name) {
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("user_name", user_name).add("type", type);
		FormBody formBody = builder.build();

		MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_user/send_code", formBody, new MyOkHttp.CallBack() {
			@Override
			public void success(Object result) {
				dismissProgressDialog();
				okCode = FastJsonUtils.getStr(result.toString(), "code");
				Log.e("====12===", result.toString());
				downBtn.start();
				// From here the phone field can't be edited, so the number registered is the one
				// the code was sent for.
				mRegisterPhone.setEnabled(false);
			}

			@Override
			public void fail(String state, String message) {
				// On failure only the dialog closes: the countdown doesn't start and the phone
				// field stays editable, so the user can ask again.
				dismissProgressDialog();
			}
		});

	}

	/**
	 * 用户注册post urlaction/ac_user/yz_reg
	 * 
	 * @param th_id
	 *            第三方的唯一标识
	 * @param edit_pass
	 *            修改密码需要传用户名
	 */
	public void register(final Context context, final String user_name, final String user_pass, String uId, String reg_type, String th_id, String appkey, String secretKey, String edit_pass) {
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("user_name", user_name).add("user_pass", user_pass).add("uId", uId).add("th_id", th_id).add("reg_type", reg_type).add("appkey", appkey).add("secretKey", secretKey).add("edit_pass", edit_pass);
		FormBody formBody = builder.build();
		MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_user/yz_reg", formBody, new MyOkHttp.CallBack() {
			@Override
			public void success(Object result) {
				// Sets RESULT_OK for the calling screen, keeps the name and password in
				// preferences, then closes.
				RegisterActivity.this.setResult(RESULT_OK);
				CityOnHandApplication.UserPF.saveUserName(user_name);
				CityOnHandApplication.UserPF.savePassWord(user_pass);
				RegisterActivity.this.finish();
			}

			@Override
			public void fail(String state, String message) {
				// Closes the dialog opened in houTaiDuanXin's success and leaves the form filled
				// in for another try.
				dismissProgressDialog();
			}
		});
	}

	/**
	 * 初始化后台发短信
	 */
	public void houTaiDuanXin(final Context context, final String user_name, String code) {
		FormBody.Builder builder = new FormBody.Builder();
		builder.add("user_name", user_name).add("code", code);
		FormBody formBody = builder.build();
		MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_user/xujiayanzhengm", formBody, new MyOkHttp.CallBack() {
			@Override
			public void success(Object result) {
				// The phone number doubles as edit_pass, as register's doc comment asks.
				String edit_pass = user_name;// 修改密码需要传用户名
				String user_pass = mRegisterPwd.getText().toString().trim();
				String appkey = "YOUR_APP_KEY";
				String secretKey = "YOUR_SECRET_KEY";
				// No third-party identity is involved, so th_id and reg_type go out empty.
				String th_id = "";
				String reg_type = "";
				// The invite code field is sent as uId and may be empty.
				String uId = mInviteCode.getText().toString().trim();
				// Opened here and closed by register's fail callback.
				showProgressDialog(R.string.please_wait);
				register(mContext, user_name, user_pass, uId, reg_type, th_id, appkey, secretKey, edit_pass);
			}

			// A failure here is silent: no dialog was opened for this request, and the register
			// step never starts.
			@Override
			public void fail(String state, String message) {

			}
		});
	}
}
