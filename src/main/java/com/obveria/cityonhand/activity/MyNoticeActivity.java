/*
 * Shows a web page, taken from the "url" intent extra, in a pull-to-refresh WebView under a titled
 * header. onCreate finds the views, configures the WebView in initInfo and only then loads the
 * URL. Network images stay blocked until WebClient sees the page finish, at which point it
 * unblocks them, ends the refresh indicator and hides the progress bar. A load error shows the
 * error frame, and a later pull-down hides the frame again and reloads the current page. The Back
 * key steps back through the WebView's history before the activity handles it.
 */
package com.obveria.cityonhand.activity;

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

import com.pullrefresh.ui.PullToRefreshBase;
import com.pullrefresh.ui.PullToRefreshWebView;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.BaseActivity;

public class MyNoticeActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener<WebView>{
	private PullToRefreshWebView mPullToRefreshWebView;
	private ProgressBar mProgressBar;//webview加载进度条
	private WebView mWebView;
	private LinearLayout mErrorFrame;//加载失败显示view
	private WebSettings webSettings;
	private String mUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refreshwebview_hastitle);
		mProgressBar = (ProgressBar) findViewById(R.id.activity_webview_progress);
		mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
		// The WebView is owned by the pull-to-refresh wrapper, so every setting and load below
		// applies to that wrapped view.
		mWebView = mPullToRefreshWebView.getRefreshableView();
		mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
		mPullToRefreshWebView.setOnRefreshListener(this);
		mPullToRefreshWebView.setPullRefreshEnabled(true);
		mUrl = getIntent().getStringExtra("url");
		initInfo();
		// The load comes after initInfo so the WebViewClient and image blocking are in place
		// before the first page starts.
		mWebView.loadUrl(mUrl);
	}

	private void initInfo() {
        bindExit(mWebView);
 		setHeadName(R.string.me_notice);
		if (Build.VERSION.SDK_INT >= 19) {
			mWebView.getSettings().setLoadsImagesAutomatically(true);
		} else {
			mWebView.getSettings().setLoadsImagesAutomatically(false);
		}

		webSettings = mWebView.getSettings();
		webSettings.setAppCacheEnabled(true);// 设置缓存
		webSettings.setUseWideViewPort(true);// 调整图片至适合webview的大小
		webSettings.setLoadsImagesAutomatically(true);// 自动加载图片
		// 1024 * 1024 * 50 = 52,428,800 bytes, which is 50 MB.
		webSettings.setAppCacheMaxSize(1024 * 1024 * 50);// 最大缓存
		// getDir creates the private "cache" directory if it is missing, so the app cache path
		// always points to an existing folder.
		String appCachePath = getDir("cache", Context.MODE_PRIVATE).getPath();
		webSettings.setAppCachePath(appCachePath);
		webSettings.setSupportZoom(false);// 禁止缩放
		webSettings.setJavaScriptEnabled(true);// 开启JavaScript支持
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setBuiltInZoomControls(false);// 设置是否支持多点触摸和内置的缩放控件。
		// 页面加载完成前先不加载网络图片
		webSettings.setBlockNetworkImage(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// WebClient is what lifts the network image block in onPageFinished; without it, images
		// would stay blocked on every page.
		mWebView.setWebViewClient(new WebClient());
		mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		mWebView.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only a Back key-down with history is consumed; in every other case it returns
				// false, so the activity handles Back itself, normally closing the screen.
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						if (mWebView.canGoBack()) {
							mWebView.goBack();//后退
							return true;
						}
					}
				}
				return false;
			}
		});
	}

	/**
	 * Reacts to page lifecycle events: on finish it unblocks images, stops the refresh indicator
	 * and hides the progress bar, and on error it shows the error frame.
	 */
	public class WebClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			webSettings.setBlockNetworkImage(false);
			if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
				mWebView.getSettings().setLoadsImagesAutomatically(true);
			}
			// Called after every finished load, first load or reload, so the pull-down indicator
			// never stays spinning after a page completes.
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
			//重新载入空白页面，防止加载回退键还存在
			view.loadUrl("");
			// The error frame stays visible until onPullDownToRefresh hides it.
			mErrorFrame.setVisibility(View.VISIBLE);
			Log.e("slg", "customwebActivity的url错误=="+"errorCode="+errorCode+" \n"+"description="+description+" \n"+"failingUrl="+failingUrl);
		}

		public void goneProgress() {
			mProgressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<WebView> refreshView) {
		mErrorFrame.setVisibility(View.GONE);
		// Reloads the WebView's current URL, not mUrl, so after in-page navigation the page being
		// viewed is the one refreshed.
		mWebView.loadUrl(mWebView.getUrl());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<WebView> refreshView) {
	}
}
