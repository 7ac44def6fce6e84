/*
 * Shows a notice page in a pull-to-refresh WebView whose address comes from Api.requestUrlMap
 * under "uncemen", with the current user id appended. onCreate binds the views, then initInfo
 * configures the WebView and sets context, and only after that does getUrl load the page, since
 * getUrl's toast needs that context. WebClient releases images and stops the refresh spinner when
 * a page finishes, and shows an error layout when loading fails.
 */
package com.obveria.cityonhand.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.pullrefresh.ui.PullToRefreshBase;
import com.pullrefresh.ui.PullToRefreshBase.OnRefreshListener;
import com.pullrefresh.ui.PullToRefreshWebView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.network.Api;

/**
 * 官方公告
 */
@SuppressLint("SetJavaScriptEnabled")
public class GuanfangggActivity extends BaseActivity implements
		OnRefreshListener<WebView> {
	private Context context;
	private ProgressBar mProgressBar;
	private WebView mWebView;
	private PullToRefreshWebView mPullToRefreshWebView;
	private LinearLayout mErrorFrame;
	private WebSettings webSettings;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refreshwebview_hastitle);
		mProgressBar = (ProgressBar) findViewById(R.id.activity_webview_progress);
		mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
		mWebView = mPullToRefreshWebView.getRefreshableView();
		mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
		mPullToRefreshWebView.setOnRefreshListener(this);
		mPullToRefreshWebView.setPullRefreshEnabled(true);
		initInfo();
		getUrl();
	}

	@SuppressLint("NewApi")
	private void initInfo() {
		bindExit(mWebView);
		// context is assigned here, so initInfo must run before getUrl, which uses it for its
		// toast.
		context = this;
		setHeadName(R.string.gf_notice);
		if (Build.VERSION.SDK_INT >= 19) {
			mWebView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			mWebView.getSettings().setLoadsImagesAutomatically(false);
		}
		webSettings = mWebView.getSettings();
		webSettings.setAppCacheEnabled(true);// 启用缓存
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setAppCacheMaxSize(1024 * 1024 * 50);// 缓存最大50M
		String appCachePath = this.getDir("cache", 0).getPath();// 路径
		webSettings.setAppCachePath(appCachePath);
		webSettings.setSupportZoom(false);
		// 让js可以运行
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setBuiltInZoomControls(false);
		// Images from the network stay blocked until WebClient.onPageFinished lifts the block once
		// the page has loaded.
		webSettings.setBlockNetworkImage(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.setWebViewClient(new WebClient());
		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		mWebView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only a back key press (ACTION_DOWN) while the WebView has history is consumed to
				// go back; returning false in every other case lets the activity handle the key as
				// usual.
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_BACK) {
					if (mWebView.canGoBack()) {
						mWebView.goBack();
						return true;
					}
				}
				return false;
			}
		});
	}

	private void getUrl() {
		// With a stored address A and user id 7 this loads A?u_id=7; with no entry only a toast
		// appears, nothing loads and the progress bar stays visible, because only onPageFinished
		// hides it.
		if (Api.requestUrlMap.get("uncemen") != null) {
			mWebView.loadUrl(Api.requestUrlMap.get("uncemen") + "?u_id="
					+ CityOnHandApplication.UserPF.readUserId());
		} else {
			Toast.makeText(context, "链接异常", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
		mErrorFrame.setVisibility(View.GONE);
		// Reloads the page now shown; the spinner stops in onPageFinished.
		mWebView.loadUrl(mWebView.getUrl());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {

	}

	public class WebClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Same order on every finished page: unblock network images, restore automatic image
			// loading if cleared, end the pull-down refresh, hide the progress bar.
			webSettings.setBlockNetworkImage(false);
			if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
				mWebView.getSettings().setLoadsImagesAutomatically(true);
			}
			mPullToRefreshWebView.onPullDownRefreshComplete();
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
			// Shows the error layout over the page; onPullDownToRefresh hides it before reloading.
			mErrorFrame.setVisibility(View.VISIBLE);
			Log.e("slg", "customwebActivity的url错误==errorCode=" + errorCode + " \n"
					+ "description=" + description + " \n" + "failingUrl="
					+ failingUrl);
		}

		public void goneProgress() {
			mProgressBar.setVisibility(View.GONE);
		}
	}

}
