/*
 * Shows web content through BaseWebActivity, choosing the address and header from intent extras. A
 * "URL" extra is loaded as given. Otherwise a "WEB_URL" extra is appended to the API base plus
 * "action/ac_base/". A missing title gives the default header and a second load of the URL with
 * the user id attached. Pages can open AddTicketActivity or LoginActivity through the "detail"
 * JavaScript bridge.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseWebActivity;
import com.obveria.cityonhand.network.Api;

/**
 * Web加载
 *
 */
public class WebViewActivity extends BaseWebActivity {
	/**
	 * Points at the most recently created instance; it is set in onCreate and never cleared here.
	 */
	public static WebViewActivity instance;
	public static final String URL = "URL";
	public static final String WEB_TITLE = "WEB_TITLE";
	public static final String WEB_URL = "WEB_URL";
	private WebView mWebView;
	private String url;
	private String webUrl;
private Context context=this;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initInfo();
		// initInfo runs before this, so loading and header setup happen before instance and
		// mWebView are assigned.
		instance = this;
		initView();


		mWebView=(WebView)findViewById(R.id.activity_webview);
		mWebView.addJavascriptInterface(new androidinterface(),"detail");

	}

	private void initView() {
		bindExit();

	}

	private void initInfo() {
		//加载URL
		url = getIntent().getStringExtra(URL);
		if (url!=null){
			loadUrl(url);
		}else if (getIntent().getStringExtra(WEB_URL)!=null){
		//非网站URL
			loadUrl(Api.getURL() + "action/ac_base/" + getIntent().getStringExtra(WEB_URL));

		}
		String title = getIntent().getStringExtra(WEB_TITLE);
		if (title!=null){
		setHeadName(title);
		}else {
			//头部为空的情况,加载投票排行榜
			setHeadName("投票排行榜");
			if (url!=null){
				// Appends with "&", so a URL with a query P?a=1 becomes P?a=1&u_id=<user id>. This
				// runs after the plain load above.
				loadUrl(url+"&u_id="+ CityOnHandApplication.UserPF.readUserId());
			}
		}
		if("二维码分享".equals(title)){
			// The button is added only for that exact title, and its click handler does nothing.
			setHeadBtnClick(R.drawable.button_share, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}

	}

	@Override
	protected void OnLoadFinish() {
		goneProgress();
	}

	@Override
    protected void onResume() {
		super.onResume();

	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Both branches finish, so back closes the screen whether or not the WebView has
			// history.
			if (mWebView.canGoBack()) {
				finish();
			} else {

				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	class androidinterface{
		@JavascriptInterface
		public void tojump(String url){
			Intent intent=new Intent(WebViewActivity.this,AddTicketActivity.class);
			// The address goes out under the key "UURL".
			intent.putExtra("UURL",url);
			Log.e("========",url);
			startActivity(intent);
		}

		@JavascriptInterface
		public void openLogin(){
			ToastUtil.Show(context,"请登录后操作");
			Intent intent=new Intent(context,LoginActivity.class);
			startActivity(intent);
		}

	}


}
