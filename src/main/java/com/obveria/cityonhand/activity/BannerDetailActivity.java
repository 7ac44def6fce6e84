/*
 * Shows a web page in a WebView, loaded from the "URL" intent extra with the user id added, and
 * lets the user share the page or copy its link from a popup on the title bar. Sharing goes either
 * straight to beginShare or through a dialog. The dialog's buttons post a code to shareHandler,
 * which picks a share platform or opens BiaozhutuijianActivity with the post id taken from the
 * URL. WebClient hides the progress bar and shows or hides an error frame. Script in the page can
 * call androidinterface, registered as "detail", to open the payment, posting, user info or video
 * screens, or to close this one.
 */
package com.obveria.cityonhand.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseShareActivity;
import com.obveria.cityonhand.entity.ActionItem;
import com.obveria.cityonhand.utils.UrlUtils;
import com.obveria.cityonhand.widget.TitlePopup;

public class BannerDetailActivity extends BaseShareActivity implements View.OnClickListener {
	private String url;// URL地址
	private String title;// 标题
	private String fid;//发帖信息的id
	/**
	 * Built from the "img" extra when Share is picked, and read by shareHandler. It is set before
	 * any share code is posted.
	 */
	private UMImage umImage;
	private WebView activity_webview;
	private LinearLayout mErrorFrame;
	private TitlePopup titlePop;
	private WebSettings webSettings;
	private Context context = this;
	private ProgressBar activity_webview_progress;
	/**
	 * The link used for sharing and for Copy link. It comes from the "share_url" extra, separate
	 * from the url that is loaded.
	 */
	private String share_url;
	private String flag;
	/**
	 * Holds the last code posted from the share dialog; shareHandler reads msg.what, not this
	 * field.
	 */
	private int MSG;
	/**
	 * Created on the main thread with no looper argument, so each message is handled there after
	 * the click that posted it returns. Codes 0 to 4 send share_url, title and umImage to the
	 * SHARE_MEDIA platform named in each case, and code 5 opens BiaozhutuijianActivity with fid.
	 * Any other code does nothing.
	 */
	public Handler shareHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				customShare(share_url, title,umImage, SHARE_MEDIA.WEIXIN);
				break;

			case 1:
				customShare(share_url, title,umImage, SHARE_MEDIA.WEIXIN_CIRCLE);
				break;

			case 2:
				customShare(share_url, title,umImage, SHARE_MEDIA.SINA);
				break;

			case 3:
				customShare(share_url, title,umImage, SHARE_MEDIA.QQ);
				break;
			case 4:
				customShare(share_url, title,umImage, SHARE_MEDIA.QZONE);
				break;
			case 5:
				Intent intent = new Intent(context, BiaozhutuijianActivity.class);
				intent.putExtra("f_id", fid);
				startActivity(intent);
				break;
			}
			super.handleMessage(msg);
		}
	};



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		initView();
		initInfo();
		initLis();
	}

	private void initView() {
		activity_webview = (WebView) findViewById(R.id.activity_webview);
		mErrorFrame = (LinearLayout) findViewById(R.id.activity_erro_page);
		activity_webview_progress = (ProgressBar) findViewById(R.id.activity_webview_progress);

	}

	private void initInfo() {
		bindExit();// 头部退出事件+title
		setHeadBtnClick(R.drawable.window_head_more, this);
		// Appends the user id as one more query parameter, so the "URL" extra is expected to carry
		// a query already; for example, "a?fid=12" becomes "a?fid=12&u_id=" followed by the id.
		url = getIntent().getStringExtra("URL")+ "&u_id="+ CityOnHandApplication.UserPF.readUserId();
		share_url = getIntent().getStringExtra("share_url");
		title = getIntent().getStringExtra("title");
		// The "flag" extra must be present. Any value other than "0" means the raw URL carries a
		// post id, taken as the text after the first "fid=": "a?x=1&fid=12" gives "12", while
		// "a?fid=12&x=1" gives "12&x=1".
		String s = getIntent().getStringExtra("flag");
		if (!s.equals("0")){
			fid = getIntent().getStringExtra("URL").split("fid=")[1].toString();
		}


		activity_webview.loadUrl(url);
		webSettings = activity_webview.getSettings();
		webSettings.setUseWideViewPort(true); // 关键点
		webSettings.setSupportZoom(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setLoadsImagesAutomatically(true);

		webSettings.setBuiltInZoomControls(false);

		// 图片最后加载
		webSettings.setBlockNetworkImage(true);

		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		activity_webview.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		activity_webview.setWebViewClient(new WebClient());
		// Every load goes to the network instead of the cache.
		activity_webview.getSettings().setCacheMode(
				android.webkit.WebSettings.LOAD_NO_CACHE);
		// Only passes progress on to the default handler. The progress bar is never updated here;
		// WebClient hides it when the page finishes or fails.
		activity_webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, final int newProgress) {
				super.onProgressChanged(view, newProgress);
			}
		});
		// Replaces the scrollbar style set above; this later call is the one in effect.
		activity_webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// Page script reaches the annotated methods of androidinterface under the name "detail".
		activity_webview.addJavascriptInterface(new androidinterface(),"detail");

	}

	@Override
	public void onClick(View v) {
		// Only the title bar's right image is handled, and each click builds a fresh popup.
		switch (v.getId()) {
		case R.id.window_head_right_image_one:
			titlePop = new TitlePopup(context, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			titlePop.addAction(new ActionItem(context, "分享", R.drawable.button_share));
			titlePop.addAction(new ActionItem(context, "复制链接", R.drawable.button_copy_url));
			titlePop.show(v);
			titlePop.setItemOnClickListener(new TitlePopup.OnItemOnClickListener() {

				@Override
				public void onItemClick(ActionItem item, int position) {
					// Positions follow the addAction order above: 0 is Share and 1 is Copy link.
					if(position == 0){
						umImage = new UMImage(context,getIntent().getStringExtra("img"));
						// Flag "0" hands sharing to beginShare from the base class. Any other flag
						// builds a dialog with the extra biaozhu button, whose code 5 needs the
						// fid read in initInfo.
						if(getIntent().getStringExtra("flag").equals("0")) {
							beginShare(share_url, title, umImage);
						}else {
							// The dialog is shown before its window content is set; the
							// share_layout set next supplies the buttons found below.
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
							LinearLayout biaozhu = (LinearLayout)window.findViewById(R.id.biaozhu);
							biaozhu.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// Each button only records its code, posts it to shareHandler
									// and closes the dialog. The share itself runs later, when the
									// handler processes the message.
									MSG = 5;
									shareHandler.sendEmptyMessage(MSG);
									dlg.dismiss();
								}
							});
							sina.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									MSG = 2;
									shareHandler.sendEmptyMessage(MSG);
									dlg.dismiss();

								}
							});
							qq_zone.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									MSG = 4;
									shareHandler.sendEmptyMessage(MSG);
									dlg.dismiss();

								}
							});
							qq_frd.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									MSG = 3;
									shareHandler.sendEmptyMessage(MSG);
									dlg.dismiss();

								}
							});
							wx_friend.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									MSG = 0;
									shareHandler.sendEmptyMessage(MSG);
									dlg.dismiss();

								}
							});
							wx_circle.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									MSG = 1;
									shareHandler.sendEmptyMessage(MSG);
									dlg.dismiss();

								}
							});
							back.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									dlg.dismiss();
								}
							});
						}
						Log.d("TAG", "title是什么======================================="+title);
					}else if(position == 1){
						// Copies share_url, not the page url that was loaded.
						ClipboardManager clip=(ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clipData=ClipData.newPlainText("url", share_url);
						clip.setPrimaryClip(clipData);
						Toast.makeText(context, "您的链接已复制到剪切板", Toast.LENGTH_SHORT).show();
					}

				}
			});

			break;

		default:
			break;
		}

	}

	private void initLis() {

	}

	public class WebClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Whether the WebView loads the link itself depends on the boolean that
			// UrlUtils.openOtherHost returns for this link and the starting url.
			return UrlUtils.openOtherHost(BannerDetailActivity.this, url, BannerDetailActivity.this.url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// Lifts the image block set in initInfo. The header is set from the intent's title,
			// not from the page's own title.
			webSettings.setBlockNetworkImage(false);
			setHeadName(title);
			goneProgress();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// A new load hides the error frame that an earlier failure left visible.
			if (mErrorFrame.getVisibility() == View.VISIBLE) {
				mErrorFrame.setVisibility(View.GONE);
			}
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			view.loadUrl("");
			// The error frame stays visible until the next page start hides it.
			mErrorFrame.setVisibility(View.VISIBLE);
			goneProgress();
		}

		public void goneProgress() {
			activity_webview_progress.setVisibility(View.GONE);
		}

	}

	/**
	 * The page's script calls these methods through the "detail" name. Each one either starts
	 * another activity or closes this one.
	 */
	class androidinterface {

		@JavascriptInterface
		public void goEpay() {
			// Shows the low-balance toast, then opens MyPayActivity.
			ToastUtil.Show(context, "余额不足");
			Intent it = new Intent(BannerDetailActivity.this,MyPayActivity.class);
			startActivity(it);
		}

		@JavascriptInterface
		public void goSend(String forumId,String p_mid) {
			Intent it = new Intent(BannerDetailActivity.this,
					SendActivity.class);
			it.putExtra("forum_id", forumId);
			it.putExtra("p_mid", p_mid);
			startActivity(it);
		}

		@JavascriptInterface
		public void deleteForum() {
			// Shows the deleted notice, then finish closes this screen.
			Toast.makeText(BannerDetailActivity.this, "该帖子已删除", Toast.LENGTH_SHORT).show();
			finish();
		}

		@JavascriptInterface
		public void userInfoDetail(String url) {
			Intent it = new Intent(BannerDetailActivity.this,
					UserInfoWebActivity.class);
			// The address supplied by the page goes to UserInfoWebActivity as the "url" extra.
			it.putExtra("url", url);
			startActivity(it);
		}

		@JavascriptInterface
		public void playVideo(String url){
			Intent it = new Intent();
			it.setClass(BannerDetailActivity.this,PlayVideoActivity.class);
			// The video address is passed to PlayVideoActivity as the "video_url" extra.
			it.putExtra("video_url", url);
			startActivity(it);
		}

	}

}
