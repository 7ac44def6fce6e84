/*
 * Shows a web page inside a pull-to-refresh WebView. The page is the URL stored under "lab_comme"
 * in Api.requestUrlMap, with the current user id added as the u_id query parameter. onCreate finds
 * the views, then initInfo configures the WebView, client and script bridge, and getUrl starts the
 * first load. WebClient ends the refresh and hides the progress bar when a page finishes, and
 * shows the error frame when a load fails; pulling down hides that frame and reloads the current
 * URL. Page script can call goxiangqing through the "notice" bridge to open IndexDetailActivity.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.pullrefresh.ui.PullToRefreshBase;
import com.pullrefresh.ui.PullToRefreshWebView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.UrlUtils;

public class BiaozhutjActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<WebView> {

	private PullToRefreshWebView mPullToRefreshWebView;
	private WebView mWebView;
	private Context context;
	private WebSettings webSettings;
	private ProgressBar mProgressBar;// 进度条
	/**
	 * Error layout shown by onReceivedError; it stays visible until a pull-down refresh hides it
	 * again.
	 */
	private LinearLayout mErrorFrame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refreshwebview_hastitle);

		mProgressBar = (ProgressBar) findViewById(R.id.activity_webview_progress);
		mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
		// The WebView lives inside the pull-to-refresh wrapper, and every setting, client and
		// bridge below is applied to this inner view.
		mWebView = mPullToRefreshWebView.getRefreshableView();
		mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
		mPullToRefreshWebView.setOnRefreshListener(this);
		mPullToRefreshWebView.setPullRefreshEnabled(true);
		// initInfo has to run before getUrl so the client, settings and bridge are in place before
		// the first page starts loading.
		initInfo();
		getUrl();
	}

	private void initInfo() {
		bindExit(mWebView);
		setHeadName(R.string.bz_notice);
		context = this;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mWebView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			mWebView.getSettings().setLoadsImagesAutomatically(false);
		}

		webSettings = mWebView.getSettings();
		webSettings.setAppCacheEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadsImagesAutomatically(true);
		// 1024 * 1024 * 50 = 52,428,800 bytes, a 50 MB cap on the app cache.
		webSettings.setAppCacheMaxSize(1024 * 1024 * 50);
		// getDir returns the app-private "cache" directory and creates it if it does not exist
		// yet.
		String cacheDirPath = getDir("cache", Context.MODE_PRIVATE).getPath();
		webSettings.setAppCachePath(cacheDirPath);
		webSettings.setSupportZoom(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadsImagesAutomatically(true);
		 webSettings.setBuiltInZoomControls(false);// 是否可以缩放，默认false
		// Network images stay blocked until onPageFinished lifts the block, so the page text is
		// laid out before its images are fetched.
		webSettings.setBlockNetworkImage(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.setWebViewClient(new WebClient());
		// Page script reaches androidinterface as the object "notice", for example
		// notice.goxiangqing(...).
		mWebView.addJavascriptInterface(new androidinterface(), "notice");

		// 返回键在网页内后退
		mWebView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Only the key-down of BACK is handled. With history, the WebView goes back one
				// page and the key is consumed; otherwise false lets the key reach the activity's
				// normal back handling.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					switch (keyCode) {
					case KeyEvent.KEYCODE_BACK:

						if (mWebView.canGoBack()) {

							mWebView.goBack();
							return true;
						}
						break;
					}
				}

				return false;
			}
		});
	}

	// 加载页面URL
	private void getUrl() {
		// If the map has no "lab_comme" entry, nothing loads and only a toast shows. For user id
		// 42, the loaded URL is the stored value followed by "?u_id=42".
		if (Api.requestUrlMap.get("lab_comme") != null) {
			mWebView.loadUrl(Api.requestUrlMap.get("lab_comme") + "?u_id="
					+ CityOnHandApplication.UserPF.readUserId());
		} else {
			Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
		mErrorFrame.setVisibility(View.GONE);
		// Reloads whatever URL the WebView shows now, which may be a page reached after the first
		// one.
		mWebView.loadUrl(mWebView.getUrl());
	}

	/**
	 * Left empty; this screen uses only pull-down refresh.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {
	}

	public class WebClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// UrlUtils.openOtherHost decides each link against the stored base URL. A true result
			// stops the WebView from loading the link itself.
			return UrlUtils.openOtherHost(BiaozhutjActivity.this, url, Api.requestUrlMap.get("lab_comme"));
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Lifts the image block set in initInfo, so images load once the page is done.
			webSettings.setBlockNetworkImage(false);
			if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
				mWebView.getSettings().setLoadsImagesAutomatically(true);
			}
			// Ends the refresh indicator; this also runs after the first load, when no pull took
			// place.
			mPullToRefreshWebView.onPullDownRefreshComplete();
			goneProgress();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);

			// Replaces the failing page and shows the error frame over it.
			view.loadUrl("");
			mErrorFrame.setVisibility(View.VISIBLE);
			Log.e("slg", "customwebActivity的url错误==errorCode=" + errorCode + " \n" + "description=" + description + " \n"
					+ "failingUrl=" + failingUrl);

		}

		public void goneProgress() {
			mProgressBar.setVisibility(View.GONE);
		}
	}

	class androidinterface {
		@JavascriptInterface
		public void goxiangqing(String url, String share_url, String title, String img) {

			// Passes the four page-supplied strings, plus fixed values "0" for panduan and 1 for
			// istuijian, to IndexDetailActivity. context is the activity, set in initInfo.
			Intent intent = new Intent(context, IndexDetailActivity.class);
			intent.putExtra("url", url);
			intent.putExtra("share_url", share_url);
			intent.putExtra("title", title);
			intent.putExtra("img", img);
			intent.putExtra("panduan", "0");
			intent.putExtra("istuijian", 1);
			startActivity(intent);
		}
	}
}
