/*
 * Shows the web page named by the "url" intent extra in a WebView with JavaScript and app cache on
 * and network images held back. WebClient turns images back on when a page finishes, puts the page
 * title in the header and hides the progress bar. On a load error it shows the error frame
 * instead. The back key steps through WebView history before the screen closes. Page scripts can
 * call ppl.goback(text), which shows the text as a toast when it isn't empty and closes the
 * screen.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.graphics.Bitmap;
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

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.app.UserPF;
import com.obveria.cityonhand.base.BaseActivity;

/**
 * 叮叮热报
 * 
 */
public class ReportActivity extends BaseActivity {
	private WebView activity_webview;
	public static final String TAG = "ReportActivity";
	private String URL = "URL";

	private ProgressBar activity_webview_progress;
	private Context context;
	private WebSettings webSettings;
	private LinearLayout mErrorFrame;

	UserPF pf = CityOnHandApplication.UserPF;

	boolean callLock = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		this.context = this;
		initView();
		initInfo();
		// The address is read only after initInfo, so the settings, client, key listener and
		// script bridge are all in place before loadUrl.
		URL = getIntent().getExtras().getString("url");
		activity_webview.loadUrl(URL);
	}

	private void initInfo() {
		bindExit(activity_webview);
		webSettings = activity_webview.getSettings();
		webSettings.setAppCacheEnabled(true);
		webSettings.setUseWideViewPort(true);// 开启viewPort属性，才能是viewport有效

		webSettings.setLoadsImagesAutomatically(true);
		// 1024 * 1024 * 50 = 52,428,800 bytes.
		webSettings.setAppCacheMaxSize(1024 * 1024 * 50); // 缓存文件最大值为50M
		// getDir creates the private "cache" directory if it doesn't exist yet.
		String appCachePath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		webSettings.setAppCachePath(appCachePath);
		webSettings.setSupportZoom(false);
		webSettings.setJavaScriptEnabled(true); // 支持js
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setBuiltInZoomControls(false);// 不使用webview自带放大，缩小控制
		// Network images stay blocked until onPageFinished clears this flag; a page that never
		// finishes never gets them.
		webSettings.setBlockNetworkImage(true); // 把图片加载放在最后来加载渲染

		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		activity_webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		activity_webview.setWebViewClient(new WebClient());
		activity_webview.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Back is consumed only on key-down while history exists. Otherwise false is
				// returned and the activity handles back as usual, closing the screen.
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
					if (activity_webview.canGoBack()) {
						activity_webview.goBack();
						return true;
					}
				}
				return false;
			}
		});
		// Page JavaScript sees this object as "ppl" and can call only its @JavascriptInterface
		// methods.
		activity_webview.addJavascriptInterface(new androidinterface(), "ppl");
	}

	private void initView() {
		activity_webview = (WebView) findViewById(R.id.activity_webview);
		activity_webview_progress = (ProgressBar) findViewById(R.id.activity_webview_progress);
		this.mErrorFrame = ((LinearLayout) findViewById(R.id.activity_erro_page));
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	class androidinterface {
		public androidinterface() {
		}

		@JavascriptInterface
		public void goback(String url) {
			// A non-empty argument is shown as a toast; the screen closes in either case.
			if (!"".equals(url)) {
				Toast.makeText(ReportActivity.this, url, Toast.LENGTH_SHORT).show();
			}
			ReportActivity.this.finish();

		}
	}

	public class WebClient extends WebViewClient {
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			webSettings.setBlockNetworkImage(false); // 显示图片
			// The loaded page's title becomes the header text.
			setHeadName(view.getTitle());
			this.goneProgress();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// The WebView is given an empty address, then the error frame is made visible and the
			// header switches to the notice title.
			view.loadUrl("");
			mErrorFrame.setVisibility(View.VISIBLE);
			setHeadName(R.string.notice);
			Log.e("slg", "customwebActivity的url错误==errorCode=" + errorCode + " \ndescription=" + description + " \nfailingUrl=" + failingUrl);
		}

		public void goneProgress() {
			activity_webview_progress.setVisibility(View.GONE);
		}
	}
}
