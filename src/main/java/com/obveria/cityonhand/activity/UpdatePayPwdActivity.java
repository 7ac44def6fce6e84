/*
 * Changes the pay password with the same layout and request flow as UpdateLoginPwdActivity, but
 * sends type "1". The forget-password link stays visible here. It opens ForgetPwdActivity with
 * that type and closes this screen. A successful edit_pass post only closes the screen; no
 * password is stored and no event is posted.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.ValidateUtil;

import okhttp3.FormBody;

public class UpdatePayPwdActivity extends BaseActivity implements View.OnClickListener{
	private EditText mInputOldPwdEdt,mInputPwdEdt,mInputSurePwdEdt;
	private Button mUpdateSureBtn;
	private Context mContext;
	private TextView mForgetPwd;
	/**
	 * Sent both as the "type" form field and as the "type" extra to ForgetPwdActivity.
	 */
	private String type = "1";//修改支付密码的类型1
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatepaypwd);
		mContext=this;
		initView();
		initInfo();
		initLis();
	}
	private void initView() {
		mInputOldPwdEdt=(EditText) findViewById(R.id.input_old_pwd_edt);
		mInputPwdEdt=(EditText) findViewById(R.id.input_pwd_edt);
		mInputSurePwdEdt=(EditText) findViewById(R.id.input_pwd_sure_edt);
		mUpdateSureBtn=(Button) findViewById(R.id.update_sure_btn);
		mForgetPwd=(TextView) findViewById(R.id.forget_pwd);
	}
	private void initInfo() {
		bindExit();
		setHeadName(R.string.update_pay_pwd);
	}
	private void initLis() {
		mUpdateSureBtn.setOnClickListener(this);
		// The forget link gets a listener here, unlike on the login-password screen, which hides
		// it.
		mForgetPwd.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.update_sure_btn:
			// Same checks as the login screen: the new password must pass inNotNull and must equal
			// the confirmation exactly before a request goes out.
			if(ValidateUtil.inNotNull(mInputPwdEdt, "新密码")){
				String old_pass = mInputOldPwdEdt.getText().toString();
				String new_pass = mInputPwdEdt.getText().toString();
				String new_pass2 = mInputSurePwdEdt.getText().toString();
				if(!new_pass.equals(new_pass2)){
					Toast.makeText(mContext, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
				}else{
				updatePwd(
				mContext,	CityOnHandApplication.UserPF.readUserId(),
				CityOnHandApplication.UserPF.readUserName(), 
				CityOnHandApplication.UserPF.readSessionKey(), 
				type, old_pass, new_pass, 
				new_pass2, "YOUR_APP_KEY", "YOUR_SECRET_KEY");
				}
			}
			break;
		case R.id.forget_pwd:
			// Passes "1" so ForgetPwdActivity receives which password to reset. finish() means
			// pressing back from there does not return to this form.
			Intent intent = new Intent(mContext, ForgetPwdActivity.class);
			intent.putExtra("type",type);
			startActivity(intent);
			finish();
			break;
		}
		
	}
	/**
	 * Builds the same nine-field form as the login screen. The parameters need not be final
	 * because the callback reads none of them.
	 */
	public void updatePwd(Context context,String u_id,String user_name,String session_key,String type,String old_pass,String new_pass,String new_pass2,String appkey,String secretkey){
		FormBody  body = new FormBody.Builder()
				.add("u_id", u_id)
				.add("user_name", user_name)
				.add("session_key",session_key)
				.add("type", type)
				.add("old_pass", old_pass)
				.add("new_pass", new_pass)
				.add("new_pass2", new_pass2)
				.add("appkey", appkey)
				.add("secretKey", secretkey)
				.build();
		MyOkHttp.getInstance().post(context, Api.getURL()+"action/ac_user/edit_pass", body, new MyOkHttp.CallBack() {
			
			@Override
			public void success(Object data) {
				// On success this only closes the screen. The login screen, by contrast, also
				// saves the password and posts a logout event.
				finish();
			}
			
			@Override
			public void fail(String ret, String msg) {
				
			}
		});
	}
}
