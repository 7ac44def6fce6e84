/*
 * Binds a third-party login to a phone number. The third-party id and type arrive as the OPEN_ID
 * and OTHER_TYPE extras. The get-code button calls sendPhoneCode, which stores the code the server
 * returns in okCode and starts the countdown. The bind button checks the inputs, compares the
 * entered code with okCode and calls register. On success, register saves the phone number and
 * password to UserPF, returns RESULT_OK and finishes. Binding needs a code request to have
 * succeeded first, because the entered code is checked against okCode.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.obveria.cityonhand.utils.ValidateUtil;

import okhttp3.FormBody;

/**
 * 绑定登陆
 */
public class BindLoginActivity extends BaseActivity implements View.OnClickListener {

	private EditText bind_user_phone_edittext;
	private EditText bind_user_pwd_edittext;
	private EditText bind_code_edittext;
	private EditText bind_user_invitecode_edittext;
	private CheckBox agreenmentCheckBox;
	private TextView agreenmentTextView;
	private Button bind_get_code_btn;
	private Button bind_bind_btn;
	/**
	 * Code returned by send_code; it is null until a code request succeeds.
	 */
	private String okCode;
	private Context context = this;
	/**
	 * Countdown for the get-code button: it is bound to the button in initInfo and started only
	 * after a code request succeeds.
	 */
	private CountDownButton downBtn = new CountDownButton();
	private String openId;
	private String otherType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind);
		initView();
		initInfo();
		initLis();
	}

	private void initView() {
		agreenmentCheckBox = (CheckBox) findViewById(R.id.agreement_checkbox);
		agreenmentTextView = (TextView) findViewById(R.id.agreement_content);
		bind_user_phone_edittext = (EditText) findViewById(R.id.bind_user_phone_edittext);
		bind_user_pwd_edittext = (EditText) findViewById(R.id.bind_user_pwd_edittext);
		bind_code_edittext = (EditText) findViewById(R.id.bind_code_edittext);
		bind_user_invitecode_edittext = (EditText) findViewById(R.id.bind_user_invitecode_edittext);
		bind_get_code_btn = (Button) findViewById(R.id.bind_get_code_btn);
		bind_bind_btn = (Button) findViewById(R.id.bind_bind_btn);

	}

	private void initInfo() {
		bindExit();
		setHeadName(R.string.bind_phone_text);
		// Binds the countdown to the get-code button; this has to happen before downBtn.start is
		// called in sendPhoneCode.
		downBtn.init(context, bind_get_code_btn);
		openId = getIntent().getStringExtra("OPEN_ID");
		otherType = getIntent().getStringExtra("OTHER_TYPE");
	}

	private void initLis() {
		bind_get_code_btn.setOnClickListener(this);
		bind_bind_btn.setOnClickListener(this);
		agreenmentTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, WebViewActivity.class);
				// Opens the service agreement in WebViewActivity, passing "privacy" as the page to
				// show.
				intent.putExtra("WEB_TITLE", "0452e用户服务协议");
				intent.putExtra("WEB_URL", "privacy");
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The phone number is read and trimmed once, and both buttons use it.
		String bind_user_phonnumber = bind_user_phone_edittext.getText().toString().trim();
		switch (v.getId()) {
		case R.id.bind_get_code_btn:
			// This dialog is closed by either callback of sendPhoneCode.
			showProgressDialog(R.string.get_valid_code);
			sendPhoneCode(context, "", bind_user_phonnumber);
			break;
		case R.id.bind_bind_btn:
			// Checks run in order: code and password are not empty, the agreement box is ticked,
			// and the code matches okCode. Any failure returns before a request is sent.
			if (!ValidateUtil.inNotNull(bind_code_edittext, "验证码")
					|| !ValidateUtil.inNotNull(bind_user_pwd_edittext, "密码"))
				return;
			if (!agreenmentCheckBox.isChecked()) {
				Toast.makeText(context, "请阅读《0452e用户服务协议》", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!ValidateUtil.verify(bind_code_edittext, okCode, "验证码"))
				return;
			String editstring = bind_code_edittext.getText().toString().trim();
			String bind_user_pwdstring = bind_user_pwd_edittext.getText().toString().trim();
			// The invite code is not checked, so it may be empty; register sends it as uId.
			String invitecode = bind_user_invitecode_edittext.getText().toString().trim();
			showProgressDialog(R.string.please_wait);
			// The phone number is passed twice, as userName and as edit_pass.
			register(context, bind_user_phonnumber, bind_user_pwdstring, invitecode, otherType, openId, "YOUR_APP_KEY",
					"YOUR_SECRET_KEY", bind_user_phonnumber);
			break;
		default:
			break;
		}
	}

	private void sendPhoneCode(Context context, String uid, String mobile) {
		FormBody formBody = new FormBody.Builder().add("user_name", mobile).add("type", uid).build();
		MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_user/send_code", formBody, new MyOkHttp.CallBack() {
			@Override
			public void success(Object result) {
				// okCode is taken from the "code" field of the reply, and the countdown starts
				// only here, on success.
				okCode = FastJsonUtils.getStr(result.toString(), "code");
				downBtn.start();
				dismissProgressDialog();
			}

			@Override
			public void fail(String errorCode, String errorMsg) {
				dismissProgressDialog();
			}
		});
	}

	public void register(Context context, final String userName, final String userPass, String uId, String regType,
			String thId, String appkey, String secretkey, String edit_pass) {

		// The field names are what yz_reg receives; note that uId carries the invite code and
		// th_id carries the third-party id.
		FormBody formBody = new FormBody.Builder().add("user_name", userName).add("user_pass", userPass).add("uId", uId)
				.add("th_id", thId).add("reg_type", regType).add("appkey", appkey).add("secretKey", secretkey)
				.add("edit_pass", edit_pass).build();
		MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_user/yz_reg", formBody, new MyOkHttp.CallBack() {

			@Override
			public void success(Object result) {
				// RESULT_OK tells the calling screen the bind succeeded. The saved name and
				// password are the phone number and password typed here.
				setResult(RESULT_OK);
				CityOnHandApplication.UserPF.saveUserName(userName);
				CityOnHandApplication.UserPF.savePassWord(userPass);
				finish();
			}

			@Override
			public void fail(String errorCode, String errorMsg) {
				// On failure, only the dialog is closed, so the user stays on this screen and can
				// try again.
				dismissProgressDialog();
			}
		});
	}
}
