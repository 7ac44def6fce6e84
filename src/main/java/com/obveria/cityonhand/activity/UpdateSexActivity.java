/*
 * Lets the user switch their sex between two rows. initInfo reads the stored value from UserPF and
 * shows the check mark on the matching row. Tapping the other row asks for confirmation, then
 * update posts u_id, session_key and the new value to action/ac_user/user_edit_info. On success
 * the value is saved to UserPF and the screen closes.
 */
package com.obveria.cityonhand.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;

import okhttp3.FormBody;

public class UpdateSexActivity extends BaseActivity implements View.OnClickListener{
	private RelativeLayout mManLayout,mWomanLayout;
	private Context mContext;
	private ImageView mManImageView,mWomanImageView;
	/**
	 * Holds the value read in initInfo: "0" is checked as woman and "1" as man. It is not changed
	 * after an update because the screen closes.
	 */
	String sex = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatesex);
		mContext=this;
		initView();
		initInfo();
		initLis();
	}
	private void initView() {
		mManLayout=(RelativeLayout)findViewById(R.id.sex_man_layout);
		mWomanLayout=(RelativeLayout)findViewById(R.id.sex_woman_layout);
		mManImageView=(ImageView)findViewById(R.id.sex_man_imageview);
		mWomanImageView=(ImageView)findViewById(R.id.sex_woman_imageview);
	}
	private void initInfo() {
		bindExit();
		setHeadName(R.string.sex);
		sex = CityOnHandApplication.UserPF.readUserSex();
		// Any value other than "0", including empty or null, marks the man row.
		if("0".equals(sex)){
			mWomanImageView.setVisibility(View.VISIBLE);
			mManImageView.setVisibility(View.GONE);
		}else{
			mManImageView.setVisibility(View.VISIBLE);
			mWomanImageView.setVisibility(View.GONE);
		}
	}
	private void initLis() {
		mManLayout.setOnClickListener(this);
		mWomanLayout.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sex_man_layout:
			// Tapping the already-stored choice returns with no dialog. When sex is "", the man
			// row looks checked, but tapping it still asks to confirm and sends "1".
			if("1".equals(sex)){
				return;
			}else {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				
				// Only the positive button calls update. The negative button has a null listener,
				// so it just dismisses the dialog.
				builder.setTitle("提示").setMessage("是否确认修改？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						update("1");
					}
				}).setNegativeButton("取消", null ) ;
				android.app.AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
			
			break;
		case R.id.sex_woman_layout:
			// Mirror of the man case, sending "0".
			if("0".equals(sex)){
				return;
			}else {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				
				builder.setTitle("提示").setMessage("是否确认修改？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						update("0");
					}
				}).setNegativeButton("取消", null ) ;
				android.app.AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
			
			
			break;
		}
		
	}
	/**
	 * newSex is final so the success callback can save it. `this` is passed as the request
	 * context.
	 */
	protected void update(final String newSex){
		FormBody  body = new FormBody.Builder()
				.add("u_id", CityOnHandApplication.UserPF.readUserId())
				.add("session_key", CityOnHandApplication.UserPF.readSessionKey())
				.add("sex", newSex)
				.build();
		MyOkHttp.getInstance().post(this, Api.getURL()+"action/ac_user/user_edit_info", body, new MyOkHttp.CallBack() {
			
			@Override
			public void success(Object data) {
				// UserPF is updated only after the server accepts the change.
				CityOnHandApplication.UserPF.saveUserSex(newSex);
				Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
				finish();
			}
			
			// Nothing happens on failure; the dialog is gone and the screen stays with the old
			// mark.
			@Override
			public void fail(String ret, String msg) {
				
			}
		});
	}
	
}
