/*
 * A menu with two rows that opens the login-password or the pay-password screen. The login row
 * also closes this menu, while the pay row leaves it on the back stack.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.BaseActivity;

public class UpdatePwdActivity extends BaseActivity implements View.OnClickListener {
	private Context mContext;
	private RelativeLayout mLoginPwdLayout,mPayPwdLayout;
	private final int UPDATE_LOGIN_PWD = 0;
	private final int UPDATE_PAY_PWD = 1;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatepwd);
		mContext=this;
		initView();
		initInfo();
		initLis();
	}
	private void initView() {
		mLoginPwdLayout=(RelativeLayout)findViewById(R.id.login_pwd_layout);
		mPayPwdLayout=(RelativeLayout)findViewById(R.id.pay_pwd_layout);
	}
	private void initInfo() {
		bindExit();
		setHeadName(R.string.update_pwd);
	}
	private void initLis() {
		mLoginPwdLayout.setOnClickListener(this);
		mPayPwdLayout.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_pwd_layout:
			startActivity(new Intent(mContext, UpdateLoginPwdActivity.class));
			// Closing the menu means backing out of UpdateLoginPwdActivity skips this screen. The
			// pay-password path returns here instead.
			finish();
			break;
		case R.id.pay_pwd_layout:
			startActivity(new Intent(mContext, UpdatePayPwdActivity.class));
			break;
		}
		
	}

	
	
}
