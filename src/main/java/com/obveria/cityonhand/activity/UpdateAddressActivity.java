/*
 * Edit screen for the user's address. The field is prefilled from the stored address, the clear
 * icon empties it, and the save text in the header posts it to the server. Only after the server
 * reports success is the new address saved locally and the screen closed. A failure shows a toast
 * and keeps the text for another try.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;

import okhttp3.FormBody;

public class UpdateAddressActivity extends BaseActivity implements View.OnClickListener{

	private EditText mEditText;
	private ImageView mImageView;
	private Context mContext;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatenname);
		mContext = this;
		initView();
		initInfo();
		initLis();
	}
	private void initView() {
		mEditText = (EditText)findViewById(R.id.update_edittext);
		mImageView = (ImageView)findViewById(R.id.cleartext_imageview);
	}
	private void initInfo() {
		bindExit();
		setHeadName(R.string.my_address);
		setHeadTextClick(R.string.save, this);
		mEditText.setText(CityOnHandApplication.UserPF.readAddress());
	}
	private void initLis() {
		mImageView.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cleartext_imageview:
			mEditText.setText("");
			break;
		// The header save text is registered through setHeadTextClick, which is why its id reaches
		// this listener. The text is sent exactly as typed, even when empty.
		case R.id.window_head_right_textview:
			String address = mEditText.getText().toString();
			updateAddress(mContext,CityOnHandApplication.UserPF.readUserId(),CityOnHandApplication.UserPF.readSessionKey(),address);
			break;

		default:
			break;
		}
	}
	/**
	 * The request carries u_id, session_key and address. address is final so the callback stores
	 * the same value that was sent.
	 */
	public void updateAddress(Context context,String userId,String sessionKey,final String address){
		FormBody build = new FormBody.Builder()
				.add("u_id", userId)
				.add("session_key", sessionKey)
				.add("address", address)
				.build();
		MyOkHttp.getInstance().post(context, Api.getURL()+"action/ac_user/user_edit_info", build, new MyOkHttp.CallBack() {
			@Override
			public void success(Object object) {
				CityOnHandApplication.UserPF.saveAddress(address);
				Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
				finish();
			}
			@Override
			public void fail(String errorCode, String errorMsg) {
				Toast.makeText(mContext, "修改失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
}
