/*
 * Lets the user pick one of six recharge amounts and accept the recharge agreement before moving
 * on to SelectPayTypeActivity. A radio selection sets id to a value from 1 to 6, and 0 means
 * nothing is chosen yet. The Next button checks the selection first and then the agreement
 * checkbox. If both pass, it hands this activity to the application and starts the payment-type
 * screen with id as an extra. Tapping the agreement text opens WebViewActivity with the
 * "service_agreement" URL from Api.requestUrlMap.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.network.Api;

public class MyPayActivity extends BaseActivity {

	private RadioGroup mRadioGroup;
	private RadioButton radio_1;
	private RadioButton radio_2;
	private RadioButton radio_3;
	private RadioButton radio_4;
	private RadioButton radio_5;
	private RadioButton radio_6;
	/**
	 * 0 until a radio is checked; 1 to 6 match radio_1 to radio_6.
	 */
	private int id = 0;
	private Button mNextSkip;
	private Context context;
	private CheckBox agreenmentCheckBox;
	private TextView agreenmentTextView;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mypay);
		// Stored so the anonymous listeners can build Toasts and Intents.
		context = this;
		initView();
		initLis();
		initInfo();
	}

	private void initInfo() {
		bindExit();
		setHeadName(R.string.pay_account);
	}

	private void initView() {
		agreenmentCheckBox = (CheckBox) findViewById(R.id.agreement_checkbox);
		agreenmentTextView = (TextView) findViewById(R.id.agreement_content);
		mNextSkip = (Button) findViewById(R.id.next_skip_btn);
		mRadioGroup = (RadioGroup) findViewById(R.id.select_radio);
		radio_1 = (RadioButton) findViewById(R.id.radio_1);
		radio_2 = (RadioButton) findViewById(R.id.radio_2);
		radio_3 = (RadioButton) findViewById(R.id.radio_3);
		radio_4 = (RadioButton) findViewById(R.id.radio_4);
		radio_5 = (RadioButton) findViewById(R.id.radio_5);
		radio_6 = (RadioButton) findViewById(R.id.radio_6);
	}

	private void initLis() {
		agreenmentTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 服务协议
				String fuwuxieyi = Api.requestUrlMap.get("service_agreement");
				// Does nothing when the map has no "service_agreement" entry, so no empty web page
				// is opened.
				if (fuwuxieyi == null) return;
				Intent recommendIntent = new Intent(
						MyPayActivity.this,
						WebViewActivity.class);
				recommendIntent.putExtra("WEB_TITLE", "0452e充值协议");
				recommendIntent.putExtra("URL", fuwuxieyi);
				Log.e("============6",Api.requestUrlMap.get("service_agreement"));
				MyPayActivity.this.startActivity(recommendIntent);

			}
		});
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Compares the checked view id with each button's id. An id that matches none of
				// the six leaves the previous value in place.
				if (checkedId == radio_1.getId()) {
					id = 1;
				} else if (checkedId == radio_2.getId()) {
					id = 2;
				} else if (checkedId == radio_3.getId()) {
					id = 3;
				} else if (checkedId == radio_4.getId()) {
					id = 4;
				} else if (checkedId == radio_5.getId()) {
					id = 5;
				} else if (checkedId == radio_6.getId()) {
					id = 6;
				}
			}
		});
		mNextSkip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The amount is checked before the agreement, so only one toast appears per tap.
				if (id == 0) {
					Toast.makeText(context, "请选择充值数量", Toast.LENGTH_SHORT).show();
					return;
				}
				if (!agreenmentCheckBox.isChecked()) {
					Toast.makeText(context, "请阅读《0452e充值协议》", Toast.LENGTH_SHORT).show();
					return;
				}
				// Passed to the application's addActivity before the next screen is started.
				CityOnHandApplication.INSTANCE.addActivity(MyPayActivity.this);
				Intent mIntent = new Intent(context, SelectPayTypeActivity.class);
				// Sent as a string, for example radio_3 gives "3".
				mIntent.putExtra("id", id+"");
				startActivity(mIntent);
			}
		});
	}
}
