/*
 * Shows a post's detail page in a pull-to-refresh WebView and links the page's JavaScript to
 * native screens. onCreate finds the views, sets up the WebView and reads the intent extras.
 * onResume then appends the stored user id to the url and loads it, so each return to the screen
 * loads the page again. The header's "more" button opens a popup with collect, share-dialog and
 * copy-link actions. Fullscreen video is moved into a separate frame by xWebChromeClient, and
 * image downloads run on a worker thread that reports back through handler messages 1, 2 and 3.
 */
package com.obveria.cityonhand.activity;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.pullrefresh.ui.PullToRefreshBase;
import com.pullrefresh.ui.PullToRefreshWebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseShareActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.ActionItem;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.ToolUtil;
import com.obveria.cityonhand.utils.UrlUtils;
import com.obveria.cityonhand.widget.TitlePopup;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.FormBody;

/**
 *
 * @Description: 首页的详情界面
 *
 */
public class IndexDetailActivity1 extends BaseShareActivity implements PullToRefreshBase.OnRefreshListener<WebView>, View.OnClickListener {

	/**
	 * Outer pull-to-refresh container; mWebView is the refreshable view taken from it in
	 * initWebView.
	 */
	private PullToRefreshWebView mPullToRefreshWebView;
	private WebView mWebView;
	private LinearLayout mErrorFrame;
	private ProgressBar mProgressBar;
	private TitlePopup titlePop;
	private WebSettings ws;
	private xWebChromeClient xwebchromeclient;
	/**
	 * True while the screen is portrait; set in onConfigurationChanged and read by
	 * onShowCustomView to decide whether to hide the title bar.
	 */
	private Boolean islandport = true;// 控制视屏横竖屏标示
	/**
	 * Fullscreen video view currently placed in videoview, or null when none is shown;
	 * inCustomView tests this.
	 */
	private View xCustomView;
	private FrameLayout videoview;
	private WebChromeClient.CustomViewCallback xCustomViewCallback;
	private RelativeLayout title;
	private static final int REFRESH = 0x001;
	private String url = "";
	private String urll = "";
	/**
	 * Holds url plus "&u_id=" and the user id; it is rebuilt in initInfo and onResume and passed
	 * to UrlUtils.openOtherHost as the reference URL.
	 */
	private String load_url = "";
	/**
	 * Link used by every share target and by the copy-link action, separate from the url that is
	 * loaded.
	 */
	private String share_url = "";
	private String shareTitle;
	private String fid;
	/**
	 * Replaced in onCreate by the "panduan" extra, which may be null if the extra is absent.
	 */
	String paduan ="0";
	private RelativeLayout webviewParent;
	private Bitmap mBitmap;
	private ImageView back;
	/**
	 * Built from the "img" extra each time the share item is tapped; if construction throws, it
	 * keeps its earlier value, which is null the first time.
	 */
	private UMImage umImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refreshwebview_hastitle);
		// initView must run first: initView sets up the WebView, and initInfo and initListener
		// then use back and mPullToRefreshWebView.
		initView();
		initInfo();
		initListener();
		Intent intent = getIntent();
		if (intent!=null){
			paduan = intent.getStringExtra("panduan");
		}
	}

	private void initWebView() {
		// The WebView comes from the pull-to-refresh wrapper, so the wrapper must already have
		// been found by initView.
		mWebView = mPullToRefreshWebView.getRefreshableView();
		// 设置是否可以进行双击放大和缩小，默认true
		ws = mWebView.getSettings();
		ws.setBuiltInZoomControls(true);
		ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);
		ws.setSavePassword(true);
		ws.setSaveFormData(true);
		// JavaScript is turned on so that page scripts can call the androidinterface methods
		// registered below.
		ws.setJavaScriptEnabled(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setGeolocationEnabled(true);
		ws.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
		ws.setDomStorageEnabled(true);
		xwebchromeclient = new xWebChromeClient();
		mWebView.setVerticalScrollBarEnabled(false);
		mWebView.setHorizontalScrollBarEnabled(false);
		mWebView.setWebChromeClient(xwebchromeclient);
		mWebView.setWebViewClient(new xWebViewClientent());
		// No cache, so every load, including the reloads in onResume and onPause, goes to the
		// network.
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
		// The same set of methods is exposed under two object names, "detail" and "hiszone", so
		// pages using either name reach them; each name gets its own instance.
		mWebView.addJavascriptInterface(new androidinterface(), "detail");
		mWebView.addJavascriptInterface(new androidinterface(), "hiszone");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These three values go into the bundle, but onCreate reads its values from the intent,
		// not from savedInstanceState.
		outState.putString("url",url);
		outState.putString("share_url",share_url);
		outState.putString("shareTitle",shareTitle);

	}

	private void initInfo() {
		setHeadBtnClick(R.drawable.window_head_more, this);
		url = getIntent().getStringExtra("url");
		// The "f_id" extra is stored in both urll and fid; fid is the one passed to collectForum
		// and to the biaozhu screen.
		urll = getIntent().getStringExtra("f_id");
		share_url = getIntent().getStringExtra("share_url");
		shareTitle = getIntent().getStringExtra("title");
		fid = getIntent().getStringExtra("f_id");
		// The separator is always "&", e.g. url "…?id=5" and user id "12" give "…?id=5&u_id=12";
		// the query is well formed only if url already contains "?". A null url becomes the text
		// "null".
		load_url = url + "&u_id=" + CityOnHandApplication.UserPF.readUserId();
	}

	private void initListener() {
		mPullToRefreshWebView.setOnRefreshListener(this);
		// Pull-down reloads the current page (onPullDownToRefresh) and pull-up reloads url with
		// the user id (onPullUpToRefresh).
		mPullToRefreshWebView.setPullRefreshEnabled(true);
		back.setOnClickListener(this);
	}

	private void initView() {
		webviewParent = (RelativeLayout) findViewById(R.id.webview_praent);
		title = (RelativeLayout) findViewById(R.id.head);
		back = (ImageView) findViewById(R.id.window_head_left_image);
		back.setImageResource(R.drawable.head_return_btn);
		videoview = (FrameLayout) findViewById(R.id.video_view);
		mProgressBar = (ProgressBar) findViewById(R.id.activity_webview_progress);
		mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
		mPullToRefreshWebView = (PullToRefreshWebView) findViewById(R.id.refresh_webview);
		initWebView();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key does not step back through WebView history; like the header back arrow, it
		// opens MainActivity with isFirst=true and finishes this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent=new Intent(this, MainActivity.class);
			intent.putExtra("isFirst",true);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public boolean inCustomView() {
		return (xCustomView != null);
	}

	/**
	 * Delegates to the chrome client, which returns at once when no fullscreen view is shown.
	 */
	public void hideCustomView() {
		xwebchromeclient.onHideCustomView();
	}

	@Override
	// HTML5开启视屏全屏播放横竖屏切换
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
		super.onConfigurationChanged(newConfig);
		// Landscape clears islandport, so a later fullscreen video leaves the title bar alone.
		// Portrait shows the title again and sets the flag back.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.i("webview", "   现在是横屏1");
			islandport = false;
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.i("webview", "   现在是竖屏1");
			title.setVisibility(View.VISIBLE);
			islandport = true;
		}
	};

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// The popup is rebuilt on every tap, and positions 0, 1 and 2 in the listener follow the
		// order in which the actions are added.
		case R.id.window_head_right_image_one:
			// 右侧更多按钮
			titlePop = new TitlePopup(this, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
			titlePop.addAction(new ActionItem(IndexDetailActivity1.this, "收藏", R.drawable.button_collection));
			titlePop.addAction(new ActionItem(IndexDetailActivity1.this, "分享", R.drawable.button_share));
			titlePop.addAction(new ActionItem(IndexDetailActivity1.this, "复制链接", R.drawable.button_copy_url));
			titlePop.show(view);
			titlePop.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {
				@Override
				public void onItemClick(ActionItem item, int position) {
					if (position == 0) {
						// Collecting requires a login as reported by ToolUtil; otherwise only a
						// toast is shown.
						if (!ToolUtil.getIsLogin(IndexDetailActivity1.this)) {
							Toast.makeText(IndexDetailActivity1.this, "请登录操作", Toast.LENGTH_SHORT).show();
						} else {
							collectForum(context, fid);
						}
					} else if (position == 1) {
						try {
							// Any exception while building the image is swallowed, so sharing
							// still goes ahead with whatever umImage holds.
							umImage = new UMImage(context, getIntent().getStringExtra("img"));
						} catch (Exception e) {
						}
						// Share dialog: each platform row calls customShare with the same
						// share_url, shareTitle and umImage, then dismisses the dialog.
						final Dialog dlg = new Dialog(context);
						dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dlg.show();
						Window window = dlg.getWindow();
						window.setContentView(R.layout.share_layout);
						dlg.setCancelable(true);
						TextView back = (TextView) window.findViewById(R.id.share_back);
						LinearLayout wx_friend = (LinearLayout) window.findViewById(R.id.wx_friend);
						LinearLayout wx_circle = (LinearLayout) window.findViewById(R.id.wx_circle);
						LinearLayout sina = (LinearLayout) window.findViewById(R.id.sina);
						LinearLayout qq_frd = (LinearLayout) window.findViewById(R.id.qq_frd);
						LinearLayout qq_zone = (LinearLayout) window.findViewById(R.id.qq_zone);
						LinearLayout biaozhu = (LinearLayout) window.findViewById(R.id.biaozhu);
						// Opens the marking screen for this post, passing fid as "f_id".
						biaozhu.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(context, BiaozhutuijianActivity.class);
								intent.putExtra("f_id",fid);
								startActivity(intent);
								dlg.dismiss();
							}
						});
						sina.setOnClickListener(new View.OnClickListener() {// 微博
							@Override
							public void onClick(View v) {
								customShare(share_url, shareTitle, umImage, SHARE_MEDIA.SINA);
								dlg.dismiss();
							}
						});
						qq_zone.setOnClickListener(new View.OnClickListener() {// qq空间
							@Override
							public void onClick(View v) {
								customShare(share_url, shareTitle, umImage, SHARE_MEDIA.QZONE);
								dlg.dismiss();
							}
						});
						qq_frd.setOnClickListener(new View.OnClickListener() {// 好友
							@Override
							public void onClick(View v) {
								customShare(share_url, shareTitle, umImage, SHARE_MEDIA.QQ);
								dlg.dismiss();
							}
						});
						wx_friend.setOnClickListener(new View.OnClickListener() {// 微信好友
							@Override
							public void onClick(View v) {
								customShare(share_url, shareTitle, umImage, SHARE_MEDIA.WEIXIN);
								dlg.dismiss();
							}
						});
						wx_circle.setOnClickListener(new View.OnClickListener() {// 朋友圈
							@Override
							public void onClick(View v) {
								customShare(share_url, shareTitle, umImage, SHARE_MEDIA.WEIXIN_CIRCLE);
								dlg.dismiss();
							}
						});
						back.setOnClickListener(new View.OnClickListener() {// 返回
							@Override
							public void onClick(View v) {
								dlg.dismiss();
							}
						});
					} else if (position == 2) {
						ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						// Copies share_url, not the URL that was loaded.
						ClipData textClip = ClipData.newPlainText("url", share_url);
						clipboardManager.setPrimaryClip(textClip);
						Toast.makeText(IndexDetailActivity1.this, "您的链接已复制到剪切板", Toast.LENGTH_SHORT).show();
					}
				}
			});
			break;
		case R.id.window_head_left_image:
			// Same exit path as the back key in onKeyDown.
			Intent intent=new Intent(this, MainActivity.class);
			intent.putExtra("isFirst",true);
			startActivity(intent);
			finish();
			break;
		}
	}

	class androidinterface {
		@JavascriptInterface
		public void openLogin() {
			ToastUtil.Show(IndexDetailActivity1.this, "请登录后操作");
			Intent intent = new Intent(IndexDetailActivity1.this, LoginActivity.class);
			flag = true;
			startActivity(intent);
		}

		@JavascriptInterface
		public void openppl(String str2, String str) {
			// The first argument is not passed on; only the second is sent as "tel" to
			// chatWebLiaoTian.
			chatWebLiaoTian(str);
		}

		@JavascriptInterface
		public void tobz(String id, String fid, String tile, String is_nm) {
			Intent intent = new Intent(context, NextViewActivity.class);
			intent.putExtra("nextUrl",id);
			intent.putExtra("id",fid);
			intent.putExtra("isadd",is_nm);
			intent.putExtra("panduan",tile);
			startActivity(intent);
		}

		@JavascriptInterface
		public void goEpay() {
			ToastUtil.Show(context, "余额不足");
			Intent intent = new Intent(IndexDetailActivity1.this, MyPayActivity.class);
			startActivity(intent);
		}

		@JavascriptInterface
		public void goSend(String forum_id, String father_id, String to_name) {
			Intent intent = new Intent(IndexDetailActivity1.this, SendActivity.class);
			intent.putExtra("forum_id", forum_id);
			intent.putExtra("p_mid", father_id);
			intent.putExtra("nickname", to_name);
			// Started for a result with request code 1, carrying the forum, parent message and
			// nickname to reply to.
			startActivityForResult(intent, 1);
		}

		@JavascriptInterface
		public void deleteForum() {
			Toast.makeText(IndexDetailActivity1.this, "该帖子已删除", Toast.LENGTH_SHORT).show();
			// Closes this screen once the page reports that the post was deleted.
			finish();
		}

		@JavascriptInterface
		public void userInfoDetail(String uid) {
			// Without a login, the user goes to the login screen; otherwise the user page opens
			// with uid passed as the "url" extra.
			if (CityOnHandApplication.UserPF.readIsLogin() == false) {
				Intent intent = new Intent(context, LoginActivity.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(IndexDetailActivity1.this, UserInfoWebActivity.class);
				intent.putExtra("url", uid);
				startActivity(intent);
			}
		}

		@JavascriptInterface
		public void playVideo(String videoUrl) {
			Intent intent = new Intent();
			intent.setClass(IndexDetailActivity1.this, PlayVideoActivity.class);
			intent.putExtra("video_url", videoUrl);
			startActivity(intent);
		}

		/**
		 * 导航投票
		 */
		@JavascriptInterface
		public void toupiao(String mURL, String murl,String mTitle,String img) {
			Log.v("TAG", ".................................." + mURL);
			// Uses the same extra keys this activity reads in initInfo and in the share action
			// (url, share_url, title, img).
			Intent intent = new Intent(IndexDetailActivity1.this, NewIndexDetailActivity.class);
			intent.putExtra("url", mURL);
			intent.putExtra("share_url", murl);
			intent.putExtra("title", mTitle);
			intent.putExtra("img",img);
			startActivity(intent);
		}
		@JavascriptInterface
		public void tupian(String murl) {
			Intent intent = new Intent(IndexDetailActivity1.this, WebActivity.class);
			intent.putExtra("URL", murl);
			Log.v("TAG", ".................................." + murl);
			startActivity(intent);
		}
		@JavascriptInterface
		public void paihb(String url) {
			Intent intent = new Intent(IndexDetailActivity1.this, WebViewActivity.class);
			intent.putExtra("URL", url);
			Log.e("TAG", "============" + url);
			startActivity(intent);
		}

		@JavascriptInterface
		public void download(final String imgpath) {
			// downFile does network and file I/O, so it runs on a new thread and reports to the UI
			// only through handler messages.
			new Thread(new Runnable() {
				@Override
				public void run() {
					downFile(imgpath);
				}
			}).start();
		}

		@JavascriptInterface
		public void Release_JH(String tiezi_id) {
			Intent intent = new Intent(IndexDetailActivity1.this, AdvertisingActivity.class);
			intent.putExtra("tiezi_id", tiezi_id);
			startActivity(intent);
		}
	}

	public class xWebViewClientent extends WebViewClient {
		/**
		 * 对网页中超链接按钮的响应。当按下某个连接时
		 * WebViewClient会调用这个方法，并传递参数：按下的url
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Log.i("webviewtest", "shouldOverrideUrlLoading: " + url);
			// UrlUtils.openOtherHost decides using load_url as the reference; returning true stops
			// the WebView from loading the link itself.
			return UrlUtils.openOtherHost(IndexDetailActivity1.this, url, load_url);
		}

		/**
		 * 当页面开始加载时 WebViewClient会调用这个函数， 参数1：正在加载的WebView 参数2：页面的URL参数3：页面icon
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);

		}

		/**
		 * 当页面结束加载时WebViewClient会调用这个函数
		 * 参数1：正在加载的WebView 参数2：页面的URL
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Turns image loading back on once the page has finished, in case it was off during
			// the load.
			ws.setBlockNetworkImage(false);
			if (!mWebView.getSettings().getLoadsImagesAutomatically()) {
				mWebView.getSettings().setLoadsImagesAutomatically(true);
			}
			// Ends the pull-down refresh animation and hides the progress bar.
			mPullToRefreshWebView.onPullDownRefreshComplete();
			goneProgress();
			String title = view.getTitle();
			// Titles longer than 6 characters are replaced by the fixed header "帖子详情"; e.g. an
			// 8-character title gives the fixed text, while a 4-character title, or a null one,
			// goes to setHeadName as it is.
			if (title!=null && title.length() > 6) {
				setHeadName("帖子详情");
			} else {
				setHeadName(view.getTitle());
			}
		}

		/**
		 * 加载出错时清空页面并显示错误页
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Blanks the page and shows the error frame; onPullDownToRefresh hides the frame again
			// before reloading.
			view.loadUrl("");
			mErrorFrame.setVisibility(View.VISIBLE);
		}

		public void goneProgress() {
			mProgressBar.setVisibility(View.GONE);
		}
	}

	public class xWebChromeClient extends WebChromeClient {
		private Bitmap xdefaltvideo;
		private View xprogressvideo;

		// 播放网络视频时全屏会被调用的方法
		@Override
		public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
			// The title bar is hidden only in portrait.
			if (islandport) {
				title.setVisibility(View.GONE);
			}
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			mWebView.setVisibility(View.GONE);
			// The WebView is already hidden at this point; if a fullscreen view is already shown,
			// the new one is refused through its callback and nothing is added.
			if (xCustomView != null) {
				callback.onCustomViewHidden();
				return;
			}
			// Stores the view and its callback so that onHideCustomView can later remove the view
			// and notify the WebView.
			videoview.addView(view);
			xCustomView = view;
			xCustomViewCallback = callback;
			videoview.setVisibility(View.VISIBLE);
		}

		// 视频播放退出全屏会被调用的
		@Override
		public void onHideCustomView() {

			// Returns early when no fullscreen view is shown, so calling it then does nothing.
			if (xCustomView == null)
				return;
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
			xCustomView.setVisibility(View.GONE);
			videoview.removeView(xCustomView);
			xCustomView = null;
			videoview.setVisibility(View.GONE);
			// Tells the WebView that the fullscreen view is gone before showing the WebView again.
			xCustomViewCallback.onCustomViewHidden();
			mWebView.setVisibility(View.VISIBLE);

		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			// Sets the activity title; the header name shown on screen is set separately in
			// onPageFinished.
			IndexDetailActivity1.this.setTitle(title);
		}

	}

	private void setLastUpdateTime(Date currentDate) {
		// 24-hour time only, e.g. 14:05:09, shown as the last-updated label.
		SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
		String dateString = format.format(currentDate);
		mPullToRefreshWebView.setLastUpdatedLabel(dateString);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<WebView> pullToRefreshBase) {
		mErrorFrame.setVisibility(View.GONE);
		// Reloads whatever URL the WebView currently shows, which may differ from load_url after
		// in-page navigation.
		mWebView.loadUrl(mWebView.getUrl());
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<WebView> pullToRefreshBase) {
		setLastUpdateTime(new Date(System.currentTimeMillis()));
		// Builds the same string as load_url, but without storing it.
		mWebView.loadUrl(url + "&u_id=" + CityOnHandApplication.UserPF.readUserId());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the WebView from its parent before destroy.
		webviewParent.removeView(mWebView);
		mWebView.removeAllViews();
		mWebView.destroy();
	}

	@Override
	protected void onPause() {
		// Reloads on every pause; together with the load in onResume, coming back to the screen
		// always triggers a fresh load.
		mWebView.reload();
		super.onPause();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	public void downFile(final String imgpath) {
		// Message 1 shows the wait dialog; the finally block always follows it with message 2 or
		// 3, so the dialog is always dismissed.
		Message msgg = new Message();
		msgg.what = 1;
		handler.sendMessage(msgg);
		String path = CityOnHandApplication.DEFAULT_IMAGE_FOLDER;
		// The name is "/image_" plus a 14-digit timestamp down to the second, so two saves in the
		// same second get the same name.
		final String name = "/image_" + (new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())) + ".jpg";
		boolean saved = false;
		InputStream is = null;
		try {
			is = getImageStream(imgpath);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// A sample size of 2 halves both sides, e.g. 2000x1000 decodes to 1000x500, a quarter
			// of the pixels.
			opts.inSampleSize = 2;
			opts.inTempStorage = new byte[5 * 1024];
			mBitmap = BitmapFactory.decodeStream(is, null, opts);
			saveFile(mBitmap, name);
			saved = true;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			Message msg = new Message();
			// Success is reported only if saveFile returned without throwing; any exception leads
			// to message 3.
			msg.what = saved ? 2 : 3;
			handler.sendMessage(msg);
		}
	}

	protected InputStream getImageStream(String path) throws Exception {
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		// Only a connect timeout of 10 seconds is set; a response other than 200 makes the method
		// return null.
		conn.setConnectTimeout(10 * 1000);
		conn.setRequestMethod("GET");
		if (conn.getResponseCode() == 200) {
			return conn.getInputStream();
		}
		return null;
	}

	protected void saveFile(Bitmap bm, String fileName) throws IOException {
		// mkdir creates a single folder level for DEFAULT_IMAGE_FOLDER, but the file is written
		// under DEFAULT_ROOT_DIR/DCIM. The leading "/" of fileName supplies the separator after
		// "Camera".
		File dir = new File(CityOnHandApplication.DEFAULT_IMAGE_FOLDER);
		if (!dir.exists()) {
			dir.mkdir();
		}
		File myCaptureFile = new File(
				CityOnHandApplication.DEFAULT_ROOT_DIR + File.separator + "DCIM" + File.separator + "Camera" + fileName);
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
		try {
			// JPEG at quality 80; the finally block closes the stream even if compress or flush
			// throws.
			bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
		} finally {
			bos.close();
		}
		// 用来通知刷新相册
		Intent intent_pic = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(myCaptureFile);
		intent_pic.setData(uri);
		sendBroadcast(intent_pic);
	}

	/**
	 * Created during field setup on the main thread, so messages sent from the download thread are
	 * handled on the UI thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				showProgressDialog(R.string.please_wait);
				break;
			case 2:
				dismissProgressDialog();
				Toast.makeText(IndexDetailActivity1.this, "保存成功", Toast.LENGTH_SHORT).show();
				break;
			case 3:
				dismissProgressDialog();
				Toast.makeText(IndexDetailActivity1.this, "保存失败", Toast.LENGTH_SHORT).show();
				break;
			}
		}

	};
	private boolean bool = false;
	/**
	 * Refers to this activity; the anonymous listeners and the network calls use it as their
	 * Context.
	 */
	private Context context = this;
	private boolean flag = false;

	@Override
	protected void onResume() {
		super.onResume();
		// load_url is rebuilt on every resume, so a login made meanwhile (e.g. through openLogin)
		// changes the u_id that is sent.
		load_url = url + "&u_id=" + CityOnHandApplication.UserPF.readUserId();
		Log.i("测试","==================="+load_url);
		mWebView.loadUrl(load_url);

	}

	/**
	 * 收藏帖子
	 */

	public void collectForum(Context context, String f_id) {
		// Sends u_id and forum_id to the collect_forum endpoint through postShowToast; the
		// callbacks here take no action on either outcome.
		FormBody requestBody = new FormBody.Builder()
				.add("u_id",CityOnHandApplication.UserPF.readUserId())
				.add("forum_id", f_id)
				.build();
		MyOkHttp.getInstance().postShowToast(context,Api.getURL() + "action/ac_news/collect_forum",requestBody, new MyOkHttp.CallBack() {
			@Override
			public void success(Object object) {
			}
			@Override
			public void fail(final String error, String code) {
			}
		});
	}

	/**
	 *
	 * @Description: 私聊
	 */

	public void chatWebLiaoTian(String tel) {
		// Sends the phone number as "tel" to the obtain_u_id endpoint; both callbacks take no
		// action.
		final FormBody requestBody = new FormBody.Builder()
				.add("tel", tel)
				.build();
		MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_base/obtain_u_id", requestBody, new MyOkHttp.CallBack() {
			@Override
			public void success(Object object) {

			}
			@Override
			public void fail(String error, String code) {

			}
		});
	}
}
