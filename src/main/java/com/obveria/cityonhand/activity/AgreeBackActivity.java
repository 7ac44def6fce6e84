/*
 * Runs a feedback screen. Tapping the button takes the trimmed text and, if it is empty, shows a
 * prompt toast. Otherwise it shows a progress dialog and posts the text as a form to the feedback
 * endpoint, together with the stored user id and session key. Both reply paths close the dialog.
 * Success clears the field and hides the keyboard, and failure shows a message from the reply.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.trinea.android.common.util.SystemUtils;
import cn.fenrilio.android.widget.util.ToastUtil;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;

import okhttp3.FormBody;

public class AgreeBackActivity extends BaseActivity implements android.view.View.OnClickListener{

	private EditText agree_edittext;
	private Button agree_btn;
    /**
     * Refers to the activity itself and is used as the Context for toasts and the request.
     */
    private Context context=this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agree_back);
		 // setContentView must come first, because initView's findViewById needs the inflated
		 // layout. initLis needs agree_btn to be already set.
		 initView();
		 initInfo();
		 initLis();
	}
	
	private void initView(){
		agree_edittext=(EditText) findViewById(R.id.agree_edittext);
		agree_btn=(Button) findViewById(R.id.agree_btn);
	}
	
	private void initInfo(){
		bindExit();
		setHeadName(R.string.agree_back);
	}
	
	private void initLis(){
		agree_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The text is trimmed first, so "  hi  " is sent as "hi", while "   " becomes empty and
		// only triggers the toast.
		String content=agree_edittext.getText().toString().trim();
         if(content.equals("")){
        	 ToastUtil.Show(context, "请输入反馈内容");
         }else{
        	 send(content);
         }
	}
	
	private void send(String content){
		// send checks for null before calling equals, so a null argument reaches the toast instead
		// of throwing.
		if(content==null || content.equals("")){
			ToastUtil.Show(context, "请输入反馈内容");
		}else{
			
			showProgressDialog(R.string.please_wait);
			addAgree(context, content);
		}
	}

	public void addAgree(Context context,String content) {
		// The form carries three fields: u_id, session_key and feed_desc.
		FormBody body = new FormBody.Builder()
				.add("u_id", CityOnHandApplication.UserPF.readUserId())
				.add("session_key", CityOnHandApplication.UserPF.readSessionKey())
				.add("feed_desc", content).build();
		MyOkHttp.getInstance().post(context,
				Api.getURL() + "action/ac_base/feedback", body, new MyOkHttp.CallBack() {

					@Override
					public void success(Object obj) {
						// The dialog opened in send is closed here and in fail, so neither reply
						// leaves it showing.
						dismissProgressDialog();
						agree_edittext.setText("");
						SystemUtils.hideSoftInput(AgreeBackActivity.this);
					}

					@Override
					public void fail(String code, String msg) {
						dismissProgressDialog();
						// A refusal comes as the whole reply; its message is shown.
						String message = FastJsonUtils.getStr(msg, "message");
						// If the reply has an empty "message" value, the whole raw reply text is
						// shown instead.
						ToastUtil.Show(context, message.isEmpty() ? msg : message);
					}
				});
	}

}
