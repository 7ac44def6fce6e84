/*
 * Shows a user-info web page in a WebView. onCreate rewrites the "url" extra so that it carries
 * the current user's id, then loads it. initInfo configures caching, JavaScript and deferred image
 * loading, and installs WebClient plus a JavaScript bridge named "hiszone". Through that bridge,
 * page scripts open native screens. WebClient hands link clicks to UrlUtils.openOtherHost, and
 * sets the title and shows images once a page finishes. On a load error it shows an error frame
 * instead.
 */
package com.obveria.cityonhand.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.utils.UrlUtils;

public class UserInfoWebActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Starts as a literal, is replaced in onCreate, and is then passed to UrlUtils.openOtherHost
	 * as the page's base URL.
	 */
	private String URL = "URL";
	public static final String TAG = "UserInfoWebActivity";
		private WebView activity_webview;
		private ProgressBar activity_webview_progress;
		private WebSettings webSettings;
		private ProgressDialog progressDialog;
		private Context mContext;
		private LinearLayout mErrorFrame;
	    private ImageView mImageView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		mContext=this;
		// initView must run before initInfo, which reads activity_webview.
		initView();
		initInfo();
		// Callers must put a "url" string in the intent extras.
		URL = getIntent().getExtras().getString("url");
		String u_id=CityOnHandApplication.UserPF.readUserId();
		// keep everything before "&id=" and append the current user's id
		URL=URL.split("&id=")[0]+"&id="+u_id;
		// Example: "p?x=1&id=7&t=2" with user id 42 becomes "p?x=1&id=42". Everything after the
		// first "&id=" is dropped. With no "&id=", the id is simply appended. The load comes after
		// initInfo so that the settings and clients apply.
		activity_webview.loadUrl(URL);
		CityOnHandApplication.UserPF.readUserRealName();
	}

	private void initInfo() {
		bindExit();
		mImageView=(ImageView)findViewById(R.id.window_head_right_image_one);
		mImageView.setVisibility(View.GONE);
		mImageView.setOnClickListener(this);
		webSettings = activity_webview.getSettings();
		webSettings.setAppCacheEnabled(true);
		webSettings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
		// 1024*1024*50 = 52,428,800 bytes, that is 50 MB.
		webSettings.setAppCacheMaxSize(1024*1024*50);// 设置缓冲大小，我设的是50M
		String appCachePath = this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		webSettings.setAppCachePath(appCachePath);
		webSettings.setSupportZoom(false); // 设置不允许缩放
		webSettings.setJavaScriptEnabled(true); // 设置可用javascript
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置可用js打开新windows
		webSettings.setLoadsImagesAutomatically(true); // 设置自动加载图片
		webSettings.setBuiltInZoomControls(false); // 设置不使用内置的放大缩小控件
		// Images stay blocked until onPageFinished clears this flag, so page text appears first.
		webSettings.setBlockNetworkImage(true); // 设置不加载图片资源
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); // 设置高优先级的渲染
		activity_webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		activity_webview.setWebChromeClient(new WebChromeClient());
		activity_webview.setWebViewClient(new WebClient());
		// Page scripts reach the inner class below as window.hiszone. Only its
		// @JavascriptInterface methods are callable from the page.
		activity_webview.addJavascriptInterface(new androidinterface(), "hiszone");
	    
	}

	private void initView() {
		activity_webview = (WebView) findViewById(R.id.activity_webview);
		activity_webview_progress = (ProgressBar) findViewById(R.id.activity_webview_progress);
		mErrorFrame=(LinearLayout)findViewById(R.id.activity_erro_page);
	}

	

	/**
	 * WebView calls these methods from its own background thread, not the UI thread. Each one only
	 * builds an Intent and starts an activity.
	 */
	class androidinterface
	{
		@JavascriptInterface
		public void gozone(String htmlstr){
			Intent intent = new Intent(UserInfoWebActivity.this, UserZoneActivity.class);
			intent.putExtra("url", htmlstr);
			UserInfoWebActivity.this.startActivity(intent);
		}
		
		@JavascriptInterface
		public void openLogin(){
			// Shows a toast ("please log in first") before opening LoginActivity.
			ToastUtil.Show(mContext, "请登录后操作");
			Intent intent = new Intent(mContext, LoginActivity.class);
			startActivity(intent);
		}
		@JavascriptInterface
		public void tobq(String label){
			Intent intent = new Intent(mContext, GoLabelActivity.class);
			intent.putExtra("url", label);
			startActivity(intent);
			
		}
		
		@JavascriptInterface
		public void tobz(String nextUrl,String id,String panduan,String isadd){
			Intent intent = new Intent(mContext, NextViewActivity.class);
			intent.putExtra("nextUrl", nextUrl);
			intent.putExtra("id", id);
			intent.putExtra("isadd", isadd);
			intent.putExtra("panduan", panduan);
			startActivity(intent);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	//webview客户端
	public class WebClient extends WebViewClient{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The decision is delegated to UrlUtils, with the current base URL. Returning true
			// stops the WebView from loading the link itself.
			return UrlUtils.openOtherHost(UserInfoWebActivity.this, url, URL);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Runs after every finished page, so images that were blocked by initInfo appear at
			// this point.
			webSettings.setBlockNetworkImage(false);
			setHeadName(view.getTitle());
			goneProgress();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			view.loadUrl("");
			// Shows the error frame and replaces the header title with the notice string.
			mErrorFrame.setVisibility(View.VISIBLE);
			setHeadName(R.string.notice);
			Log.e("slg", "customwebActivity的url错误==errorCode="+errorCode+" \n" +
					"description="+description+" \n" +
					"failingUrl="+failingUrl);
		}
		
		public void goneProgress(){
			activity_webview_progress.setVisibility(View.GONE);
		}
		
	}

	
	@Override
	public void onClick(View v) {
		
	}
	
}
