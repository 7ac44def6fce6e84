/*
 * Lets the user edit their nickname, prefilled from UserPF. The clear icon empties the field. The
 * header's "save" text, registered with setHeadTextClick, routes to onClick, which rejects names
 * longer than 10 or empty before calling updateNName. updateNName posts u_id, session_key and
 * nickname to action/ac_user/user_edit_info. On success the nickname is cached in UserPF and the
 * screen closes; on failure the screen closes without saving.
 */
package com.obveria.cityonhand.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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

public class UpdateNNameActivity extends BaseActivity implements View.OnClickListener{
	private EditText mEditText;
	private Context mContext;
	private ImageView mImageView;
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatenname);
		mContext=this;
		initView();
		initInfo();
		initLis();
	}
	
	private void initView() {
		mEditText=(EditText)findViewById(R.id.update_edittext);
		mImageView=(ImageView)findViewById(R.id.cleartext_imageview);
	}

	
	private void initInfo() {
		bindExit();
		setHeadName(R.string.update_nname);
		// Uses this activity as the listener for the header's right text. onClick treats the id
		// window_head_right_textview as the save action.
		setHeadTextClick(R.string.save, this);
		mEditText.setText(CityOnHandApplication.UserPF.readUserNickName());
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
		case R.id.window_head_right_textview:
			final String nickname=mEditText.getText().toString();
			// The length check runs first. length() counts UTF-16 units, so "abcdefghijk" (11) is
			// rejected, and each emoji counts as two. The break leaves the switch without sending
			// anything.
			if(nickname.length()>10){
				Toast.makeText(mContext, "昵称的长度不能大于10", Toast.LENGTH_SHORT).show();
				break;
			}
			// An empty string passes the length check (0 ≤ 10) and is caught here. A
			// whitespace-only name such as " " is not empty to TextUtils.isEmpty and is sent.
			if(TextUtils.isEmpty(nickname)){
				Toast.makeText(this, "用户名不能为空", Toast.LENGTH_SHORT).show();
				break;
			}else {
				updateNName(
						mContext,	CityOnHandApplication.UserPF.readUserId(),CityOnHandApplication.UserPF.readSessionKey(),
						nickname);
			}
		}
	}
	/**
	 * nickname is final because the success callback saves it to UserPF.
	 */
	public void updateNName(Context context,String u_id,String session_key,final String nickname){
		FormBody  body = new FormBody.Builder()
				.add("u_id", u_id)
				.add("session_key",session_key)
				.add("nickname", nickname)
				.build();
		MyOkHttp.getInstance().post(context, Api.getURL()+"action/ac_user/user_edit_info", body, new MyOkHttp.CallBack() {
			
			@Override
			public void success(Object data) {
				// The local cache changes only after the server accepts the name, so UserPF
				// follows the server value.
				CityOnHandApplication.UserPF.saveUserNickName(nickname);
				Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
				finish();
			}
			
			@Override
			public void fail(String ret, String msg) {
				// A failed request also closes the screen, which discards the edited text.
				finish();
			}
		});
	}
	
		
	
}
