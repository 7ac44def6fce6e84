/*
 * Hosts the advert-management web page in a WebView and bridges that page's JavaScript calls to
 * native screens. Which page loads depends on the launching intent: the "toufang" extra selects
 * the release list, otherwise the income page, each keyed by the stored user id. EventBus messages
 * set a reload flag that onResume acts on, or change the URL field without reloading. The
 * WebViewClient defers link handling to UrlUtils with the current URL, unblocks images once a page
 * finishes, and shows an error frame on failure.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.utils.MyEvent;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.utils.UrlUtils;

import de.greenrobot.event.EventBus;

//广告管理
public class MyEarningsActivity extends BaseActivity {
	private Context context;
	private WebView activity_webview;
	private ProgressBar activity_webview_progress;
	private WebSettings webSettings;
	private LinearLayout mErrorFrame;
	/**
	 * Current page address. Before initInfo runs it holds the literal "URL", and it is also the
	 * base handed to UrlUtils.openOtherHost for every link.
	 */
	private String URL="URL";
	private TextView window_head_right_textview;
	/**
	 * 1 means normal; 2 means a reload is pending for the next onResume.
	 */
	private int type=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_earnings);
        context=this;
		// Registration here pairs with the unregister in onDestroy, so events are received only
		// while the activity exists.
		EventBus.getDefault().register(this);
		// initView must come first, because initInfo configures the activity_webview that initView
		// looks up.
		initView();
		initInfo();
	}

	private void initInfo() {
		bindExit();
		Intent intent =getIntent();
		// Any non-null "toufang" value, even an empty string, selects the release list; the user
		// id is appended straight onto the address.
		if(intent.getStringExtra("toufang")!=null){
			URL= Api.host("https://app.service-host.example/hecheng/action/advert/My_release/")+ CityOnHandApplication.UserPF.readUserId();

		}else{
			URL=Api.host("https://app.service-host.example/hecheng/action/advert/Myncome/")+ CityOnHandApplication.UserPF.readUserId();
		}		webSettings = activity_webview.getSettings();
		webSettings.setAppCacheEnabled(true);
		webSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放
		webSettings.setLoadsImagesAutomatically(true);

		// 设置应用的缓存机制
		// 设置缓存最大值
		webSettings.setAppCacheMaxSize(1024 * 1024 * 50);
		// 设置缓存路径
		String appCachePath = getApplicationContext().getDir("cache",
				Context.MODE_PRIVATE).getPath();
		webSettings.setAppCachePath(appCachePath);

		webSettings.setSupportZoom(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setBuiltInZoomControls(false);
		// 先不加载图片
		webSettings.setBlockNetworkImage(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		activity_webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		activity_webview.setWebViewClient(new WebClient());
		// One interface class is registered under three JavaScript names, each as its own
		// instance, so page scripts can call the same methods through any of the three names.
		activity_webview.addJavascriptInterface(new androidinterface(),
				"hiszone");

		activity_webview.addJavascriptInterface(new androidinterface(),
				"indexDetail");
		activity_webview.addJavascriptInterface(new androidinterface(),
				"detail");
		activity_webview.loadUrl(URL);
	}

	private void initView() {
		activity_webview = (WebView) findViewById(R.id.activity_webview);
		activity_webview_progress = (ProgressBar) findViewById(R.id.activity_webview_progress);
		mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
		 window_head_right_textview=findViewById(R.id.window_head_right_textview);
		 window_head_right_textview.setVisibility(View.VISIBLE);
		window_head_right_textview.setText("发布广告");
		setHeadName("广告管理");
		window_head_right_textview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(context,AdvertisingActivity.class);
				// An empty tiezi_id is passed when opening AdvertisingActivity from the header
				// button.
				intent.putExtra("tiezi_id","");
				startActivity(intent);
			}
		});
	}

	public class WebClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Whether a link stays in this WebView is decided by UrlUtils, using the current URL
			// field as the reference address.
			return UrlUtils.openOtherHost(MyEarningsActivity.this, url, URL);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Images blocked during the initial load are allowed once the page has finished.
			webSettings.setBlockNetworkImage(false);
			Log.d("TAG", view.getTitle());
			goneProgress();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			view.loadUrl("");
			// Shows the error frame over the page and switches the header to the notice string.
			mErrorFrame.setVisibility(View.VISIBLE);
			setHeadName(R.string.notice);
			Log.e("slg", "customwebActivity的url错误==errorCode=" + errorCode
					+ " \ndescription=" + description + " \nfailingUrl="
					+ failingUrl);
		}

		public void goneProgress() {
			activity_webview_progress.setVisibility(View.GONE);
		}

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Example: the "加载页面" event arrives while another screen is in front and sets type to 2;
		// returning here then calls refresh once and resets type, so later resumes do not reload.
		if(type==2){
			refresh();
			type=1;
		}
	}
	/**
	 * 对外部通知
	 *
	 * @param event
	 */
	public void onEvent(MyEvent event) {
		String msgg = event.getmMsg();
		if (TextUtils.equals("加载页面", msgg)) {
			type=2;

		} else if (TextUtils.equals("加载统计页面", msgg)) {
			URL=Api.host("https://app.service-host.example/hecheng/action/advert/index/")+ CityOnHandApplication.UserPF.readUserId();
		}
			else {
			URL=Api.host("https://app.service-host.example/hecheng/action/advert/Myncome/")+ CityOnHandApplication.UserPF.readUserId();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	/*
	刷新
	 */
	private void refresh(){
		// Always switches to the release list, whichever page was first opened.
		URL=Api.host("https://app.service-host.example/hecheng/action/advert/My_release/")+ CityOnHandApplication.UserPF.readUserId();
		activity_webview.loadUrl(URL);
	}
	/**
	 * java交互
	 *
	 *
	 */
	class androidinterface {
		/**
		 * The page calls these methods through the three names registered in initInfo; WebView
		 * invokes them on a background thread, not the UI thread.
		 */
		@JavascriptInterface
		public void addmes(String status) {
			Intent intent = new Intent();
			// A status of "0" opens AddZiZhiActivity and any other value opens
			// ModifyZiZhiActivity. status must be non-null, since equals is called on it.
			if(status.equals("0")) {
				intent.setClass(context, AddZiZhiActivity.class);
				startActivity(intent);
			}else{
				intent.setClass(context, ModifyZiZhiActivity.class);
				startActivity(intent);
			}

		}
		/*
		索要信息编辑
		 */
		@JavascriptInterface
		public void edit_info(String url){
			Intent intent = new Intent(context, WebActivity.class);
			intent.putExtra("URL", url);
			// edit_info and jiaohu_url open the same WebActivity and differ only in the "type"
			// extra: "0" here, "1" there.
			intent.putExtra("type", "0");
			startActivity(intent);
		}
		/*
		交互式h5
		 */
		@JavascriptInterface
		public void jiaohu_url(String url){
			Intent intent = new Intent(context, WebActivity.class);
			intent.putExtra("URL", url);
			intent.putExtra("type", "1");
			startActivity(intent);
		}
		/*
		编辑广告
		 */
		@JavascriptInterface
		public void edit_advertising(String advert_id){
			Intent intent=new Intent(context,AdvertisingActivity.class);
			intent.putExtra("ad_id", advert_id);

			startActivity(intent);
		}
		@JavascriptInterface
		public void goDetail(String main_url, String share_url, String title, String img,
				String house_type, String id) {
			// Types "2", "4" and "5" go to HousingMarketActivity with a title chosen by type (for
			// example "4" gives 车辆详情); any other type, including null, goes to IndexDetailActivity
			// with the page's own title.
			if("2".equals(house_type) || "4".equals(house_type) || "5".equals(house_type)){
				Intent intent = new Intent(MyEarningsActivity.this, HousingMarketActivity.class);
				intent.putExtra("house_url", main_url);
				intent.putExtra("share_url", share_url);
				String str = "";
				if("2".equals(house_type)){
					str = "房产详情";
				}else if("4".equals(house_type)){
					str = "车辆详情";
				}else{
					str = "相亲详情";
				}
				intent.putExtra("house_title", str);
				intent.putExtra("img", img);
				intent.putExtra("type", house_type);
				intent.putExtra("fid", id);
				startActivity(intent);
			}else{
				Intent intent = new Intent(MyEarningsActivity.this, IndexDetailActivity.class);
				intent.putExtra("url", main_url);
				intent.putExtra("share_url", share_url);
				intent.putExtra("title", title);
				intent.putExtra("img", img);
				intent.putExtra("fid", id);
				intent.putExtra("type", house_type);
				startActivity(intent);
			}
		}
		@JavascriptInterface
		public void userInfoDetail(String id){
			Intent intent = new Intent(context, UserInfoWebActivity.class);
			// The parameter is named id, but it is passed under the "url" key.
			intent.putExtra("url", id);
			startActivity(intent);
		}
	}
}
