/*
 * Runs the app's five-tab home screen: a pager of five fragments driven by a bottom bar whose
 * icons and text colours follow the selected page. On creation it reports device and location data
 * to the server and caches the returned update flag and newest version number. It then offers or
 * forces an update through a dialog that fetches a download link and opens it in the browser. A
 * background task loads the server's endpoint table into Api.requestUrlMap, which later requests
 * such as updateAppCode look up by key. A static badge lets callers show a message count while
 * this activity lives, and closing needs two back presses within two seconds.
 */
package com.obveria.cityonhand.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.fenrilio.android.widget.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.umeng.socialize.UMShareAPI;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.BaseApplication;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.constant.NetResultConstants;
import com.obveria.cityonhand.fragment.CommunicationFragment;
import com.obveria.cityonhand.fragment.FuliFragment;
import com.obveria.cityonhand.fragment.MeFragment;
import com.obveria.cityonhand.fragment.NewsFragment;
import com.obveria.cityonhand.fragment.SocialFragment;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.Base64Util;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.BaiduLocationUtil;
import com.obveria.cityonhand.utils.CacheUtils;
import com.obveria.cityonhand.utils.CommonUtils;
import com.obveria.cityonhand.utils.SystemUtil;
import com.obveria.cityonhand.utils.ToolUtil;
import com.obveria.cityonhand.widget.CanotScrollViewPager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	/** 是否退出登录 */
	private boolean isCurrentAccountRemoved = false;
	private NewsFragment mNewsFragment;
	private CommunicationFragment mCommunicationFragment;
	private FuliFragment mWelfareFragment;
	private MeFragment meFragment;
	/** 与服务器重链接-true */
	private boolean isConflict = false;
	private Context mContext;
	private SocialFragment mSocialFragment;
	/**
	 * Tab pages in bar order. initView fills this list, and the adapter and the offscreen limit
	 * both read it, so it must be filled before the adapter is set.
	 */
	private List<Fragment> mFragments = new ArrayList<Fragment>();
	private CanotScrollViewPager viewPager;
	private FragmentPagerAdapter mAdapter;
	/**
	 * Time in milliseconds of the last back press that showed the exit toast. It is zero until
	 * then, so the first press always shows the toast.
	 */
	private long mExitTime;
	private LinearLayout mTabBtn1;
	private LinearLayout mTabBtn2;
	private LinearLayout mTabBtn3;
	private LinearLayout mTabBtn4;
	private LinearLayout mTabBtn5;
	private TextView t1;
	private TextView t2;
	private TextView t3;
	private TextView t4;
	private TextView t5;
	/**
	 * Badge showing the sum of four stored counts. It is hidden when any count is missing or all
	 * four are zero.
	 */
	private TextView notice_number_me;
	private TextView chat_number_me;
	private String android_v;
	/**
	 * Installed version code, read in the update callback and compared with the server's
	 * android_v.
	 */
	private int versionCode;
	/**
	 * Server update flag, also cached under "isupdate". showUpdataDialog reads the cached copy,
	 * where "0" gives an optional dialog and "1" a forced one.
	 */
	private String is_update;
	/** 消息总数 */
	public static QMUIRoundButton qmuiRoundButton;

	/**
	 * Sent as the sys_type and device_type form values of the base report in updateApp.
	 */
	private static final String SYS_TYPE = "android";
	private static final String DEVICE_TYPE = "android";
	private Map<String, String> url = new HashMap<String, String>();
	private String android_ver_name;
	private String android_download;
	/**
	 * Raw counts read from stored user preferences in initView. All four must be non-null for the
	 * notice badge to be shown.
	 */
	String tj_num;
	String gf_num;
	String ht_num;
	String eb_num;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStatusBarColor(R.color.white, true);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// 强制竖屏

		setContentView(R.layout.activity_main);
		// Lifts every StrictMode check for the main thread, so disk and network calls made on it
		// are not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();  
		StrictMode.setThreadPolicy(policy);
		updateApp();
		mContext = this;
		// Without a network the user is told so, and confirming closes the activity. Setup below
		// still runs while the dialog is open.
		if (!CommonUtils.isNetworkAvailable(this)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle(R.string.notice);
			builder.setMessage(R.string.network_unavailable);
			builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					MainActivity.this.finish();
				}
			});
			builder.create().show();
		}
		viewPager = (CanotScrollViewPager) findViewById(R.id.main_tabmain_viewPager);
		viewPager.setCurrentItem(0);
		// initView fills mFragments, so it must run before the adapter is built and before the
		// offscreen limit is taken from the list size.
		initView();
		// The click listeners need the tab views that initView has just looked up.
		initLis();

		// Pages are served straight from mFragments by index, so page order equals the order in
		// which initView adds them.
		mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public int getCount() {
				return mFragments.size();
			}

			@Override
			public Fragment getItem(int position) {
				return mFragments.get(position);
			}
		};
		viewPager.setAdapter(mAdapter);
		// Keeps all pages attached so switching tabs does not rebuild them. The size is five here
		// because initView already ran.
		viewPager.setOffscreenPageLimit(mFragments.size());
		// 高亮选中页对应的底部按钮
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			private int currentIndex;

			@Override
			public void onPageSelected(int arg0) {
				// All tabs are dimmed first and then only the selected one is lit, so at most one
				// tab looks active.
				resetTabBtn();
				switch (arg0) {
				case 0:
					ImageButton btn1 = (ImageButton) mTabBtn1
							.findViewById(R.id.btn_tab_bottom_1);
					btn1.setImageResource(R.drawable.tabbar_zx_sel);
					t1.setTextColor(getResources().getColor(
							R.color.btn_tab_text));
					break;
				case 1:
					ImageButton btn2 = (ImageButton) mTabBtn2
							.findViewById(R.id.btn_tab_bottom_2);
					btn2.setImageResource(R.drawable.tabbar_tx_sel);
					t2.setTextColor(getResources().getColor(
							R.color.btn_tab_text));
					break;
				case 2:
					ImageButton btn3 = (ImageButton) mTabBtn3
							.findViewById(R.id.btn_tab_bottom_3);
					btn3.setImageResource(R.drawable.tabbar_sj_sel);
					t3.setTextColor(getResources().getColor(
							R.color.btn_tab_text));
					break;
				case 3:
					ImageButton btn4 = (ImageButton) mTabBtn4
							.findViewById(R.id.btn_tab_bottom_4);
					btn4.setImageResource(R.drawable.tabbar_fl_sel);
					t4.setTextColor(getResources().getColor(
							R.color.btn_tab_text));
					break;
				case 4:
					ImageButton btn5 = (ImageButton) mTabBtn5
							.findViewById(R.id.btn_tab_bottom_5);
					btn5.setImageResource(R.drawable.tabbar_message_sel);
					t5.setTextColor(getResources().getColor(
							R.color.btn_tab_text));
					break;
				}
				currentIndex = arg0;
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});

		// Starts the endpoint-table fetch last. It runs in the background and replaces
		// Api.requestUrlMap when the server answers with code STR_200.
		getUrlAll();


	}
	/**
	 * 检测更新
	 */
	private void updateApp() {
		// Nothing is sent until a location fix arrives, and a failed fix ends the check without a
		// message.
		BaiduLocationUtil.getPosition(new BaiduLocationUtil.OnGetBaiDuPositon() {
			@Override
			public void onGetPositoinSuccess(double aDouble1, double aDouble2) {
				final String url = Api.getURL() + "action/ac_base/";
				// The callback's first value is sent as lng and its second as lat.
				FormBody body = new FormBody.Builder()
						.add("u_id", CityOnHandApplication.UserPF.readUserId())
						.add("sys_type", SYS_TYPE)
						.add("sys_version", SystemUtil.getSystemVersion())
						.add("device_type", DEVICE_TYPE)
						.add("brand", SystemUtil.getPhoneBrand())
						.add("model", SystemUtil.getPhoneModel())
						.add("lat", String.valueOf(aDouble2))
						.add("lng", String.valueOf(aDouble1))
						.add("u_id", BaseApplication.INSTANCE.getUserId_2())// 两个u_id
						.build();

				MyOkHttp.getInstance().post(mContext, url, body,
						new MyOkHttp.CallBack() {
							@Override
							public void success(Object result) {
								// Stores the parsed reply in the shared BaseApplication field. The
								// version check below reads the same text again.
								BaseApplication.MainJsonObjMap = FastJsonUtils.getJsonMap(result.toString());
								Log.e("000002220000",result.toString());
								try {
									// If the package lookup throws, versionCode keeps its earlier
									// value, which is zero on first use.
									versionCode = getVersionCode();
								} catch (Exception e) {
									e.printStackTrace();
								}
								is_update = FastJsonUtils.getStr(result.toString(), "is_update");
								Log.e("000002220000",is_update);
								// Cached so that showUpdataDialog and onResume can read the flag
								// later without a new request.
								CacheUtils.putString(MainActivity.this,"isupdate",is_update);

								android_v = FastJsonUtils.getStr(result.toString(), "android_v");
								CacheUtils.putString(MainActivity.this, "android_v", android_v);

								//判断版本号
								if (android_v != null && android_v.matches("\\d{1,9}")
										&& Integer.parseInt(android_v) > versionCode
										&& !Api.IS_FIRST_DOWNAPP) {
									// The dialog needs android_v to be 1 to 9 digits, so parseInt
									// cannot overflow, and above the installed code, e.g. "12"
									// against 10. The static flag then blocks any later dialog
									// from this callback, including the ones fired by updateApp on
									// each resume.
									Api.IS_FIRST_DOWNAPP=true;
									showUpdataDialog();
								}

							}


							@Override
							public void fail(String failCode, String msg) {

							}
						});
			}

			@Override
			public void onGetPositoinFail(BDLocation point) {

			}
		});
	}
	//对应版本号
	private int getVersionCode() throws Exception {
		// Reads the installed versionCode from the package manager. It throws if the package
		// cannot be found.
		PackageManager packageManager = mContext.getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
		return packInfo.versionCode;
	}
	/**
	 * 弹出版本更新对话框
	 */
	protected void showUpdataDialog() {
		// Any exception thrown while reading the cache or building a dialog is caught and ignored,
		// and then no dialog appears.
		try {
			// The cached flag picks the dialog. "0" gives an optional upgrade with a cancel
			// button, "1" a non-cancelable dialog whose only button fetches the link, and any
			// other value shows nothing.
			if (CacheUtils.getString(this,"isupdate").equals("0")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("版本升级");

				builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						Log.i("TAG", "下载apk,更新");

						downLoadApk();
					}
				});
				builder.setNegativeButton("取消",null);
				builder.create().show();
			} else if (CacheUtils.getString(this, "isupdate").equals("1")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				builder.setTitle("此版本已停用");
				builder.setCancelable(false);
				builder.setMessage("请及时更新");
				builder.setPositiveButton("获取新版本", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						downLoadApk();
					}
				});
				builder.create().show();
			}
		} catch (Exception e) {
		}

	}

	/**
	 * 获取下载链接并用浏览器打开
	 */
	protected void downLoadApk() {
		// The link is fetched off the main thread by PostNotClass, whose onPostExecute opens it in
		// the browser.
		new PostNotClass().execute();
	}

	/**
	 * 安装apk
	 */
	protected void installApk(File file) {
		// Asks the system to open the file with the package-archive MIME type, so that a handler
		// for that type picks it up.
		Intent intent = new Intent();
		// 执行动作
		intent.setAction(Intent.ACTION_VIEW);
		// 执行的数据类型
		intent.setDataAndType(Uri.fromFile(file),
				"application/vnd.android.package-archive");
		startActivity(intent);

	}

	protected void saveFile(Bitmap bm, String fileName) throws IOException {
		File dirFile = new File(CityOnHandApplication.DEFAULT_IMAGE_FOLDER);
		// mkdir creates only the last folder level, so the parent of the image folder must already
		// exist.
		if (!dirFile.exists()) {
			dirFile.mkdir();
		}
		File myCaptureFile = new File(CityOnHandApplication.DEFAULT_IMAGE_FOLDER + File.separator + fileName);
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(
				myCaptureFile));
		try {
			// Writes JPEG at quality 80 of 100. close runs in finally, so the file stream is
			// released even if compressing throws.
			bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
		} finally {
			bos.close();
		}
	}

	// 底部按钮点击监听
	private void initLis() {
		// Every tab goes to onClick, which maps the tab id to a page index.
		mTabBtn1.setOnClickListener(this);
		mTabBtn2.setOnClickListener(this);
		mTabBtn3.setOnClickListener(this);
		mTabBtn4.setOnClickListener(this);
		mTabBtn5.setOnClickListener(this);
	}

	/**
	 * 把所有图片变暗
	 */
	protected void resetTabBtn() {
		// Sets the unselected icon and the default text colour on all five tabs. onPageSelected
		// calls this before it lights one tab.
		ImageButton btn1 = (ImageButton) mTabBtn1
				.findViewById(R.id.btn_tab_bottom_1);
		btn1.setImageResource(R.drawable.tabbar_zx_no);
		ImageButton btn2 = (ImageButton) mTabBtn2
				.findViewById(R.id.btn_tab_bottom_2);
		btn2.setImageResource(R.drawable.tabbar_tx_no);
		ImageButton btn3 = (ImageButton) mTabBtn3
				.findViewById(R.id.btn_tab_bottom_3);
		btn3.setImageResource(R.drawable.tabbar_sj_no);
		ImageButton btn4 = (ImageButton) mTabBtn4
				.findViewById(R.id.btn_tab_bottom_4);
		btn4.setImageResource(R.drawable.tabbar_fl_no);
		ImageButton btn5 = (ImageButton) mTabBtn5
				.findViewById(R.id.btn_tab_bottom_5);
		btn5.setImageResource(R.drawable.tabbar_message_no);
		t1.setTextColor(getResources().getColor(R.color.btn_tab_text_default));
		t2.setTextColor(getResources().getColor(R.color.btn_tab_text_default));
		t3.setTextColor(getResources().getColor(R.color.btn_tab_text_default));
		t4.setTextColor(getResources().getColor(R.color.btn_tab_text_default));
		t5.setTextColor(getResources().getColor(R.color.btn_tab_text_default));
	}

	private void initView() {
		mTabBtn1 = (LinearLayout) findViewById(R.id.id_tab_bottom_1);
		mTabBtn2 = (LinearLayout) findViewById(R.id.id_tab_bottom_2);
		mTabBtn3 = (LinearLayout) findViewById(R.id.id_tab_bottom_3);
		mTabBtn4 = (LinearLayout) findViewById(R.id.id_tab_bottom_4);
		mTabBtn5 = (LinearLayout) findViewById(R.id.id_tab_bottom_5);
		t1 = (TextView) findViewById(R.id.btn_tab_text_1);
		t2 = (TextView) findViewById(R.id.btn_tab_text_2);
		t3 = (TextView) findViewById(R.id.btn_tab_text_3);
		t4 = (TextView) findViewById(R.id.btn_tab_text_4);
		t5 = (TextView) findViewById(R.id.btn_tab_text_5);
		// Stored in the static field so that getMsgNums can update it from outside this instance.
		qmuiRoundButton = (QMUIRoundButton) findViewById(R.id.btn_tab_qrb_num);
		notice_number_me = (TextView) findViewById(R.id.notice_number_me);
		chat_number_me = (TextView) findViewById(R.id.chat_number_me);

		mSocialFragment = new SocialFragment();

		// The notice badge is set only for a logged-in user. Otherwise it keeps the visibility
		// given by the layout.
		if (CityOnHandApplication.UserPF.readIsLogin()) {
			tj_num = CityOnHandApplication.UserPF.readTjnum();
			gf_num = CityOnHandApplication.UserPF.readGfnum();
			ht_num = CityOnHandApplication.UserPF.readHtnum();
			eb_num = CityOnHandApplication.UserPF.readEbnum();
			if (tj_num !=null && gf_num!=null && ht_num !=null && eb_num !=null ) {
				String st = CityOnHandApplication.UserPF.readTjnum();
				Log.v("TAG", "fffffffffffffffffffffffffffffffffffffffffff" + st);
				String cc = CityOnHandApplication.UserPF.readGfnum();
				Log.v("TAG", "fffffffffffffffffffffffffffffffffffffffffff" + cc);
				String dd = CityOnHandApplication.UserPF.readHtnum();
				Log.v("TAG", "fffffffffffffffffffffffffffffffffffffffffff" + dd);
				String ee = CityOnHandApplication.UserPF.readEbnum();
				Log.v("TAG", "fffffffffffffffffffffffffffffffffffffffffff" + ee);
				// All four counts "0" hides the badge. Otherwise they are summed, e.g. "2", "0",
				// "1" and "3" show "6".
				if (st.equals("0") && dd.equals("0") && cc.equals("0") && ee.equals("0")) {
					notice_number_me.setVisibility(View.GONE);
				} else {
					String sum = (Integer.parseInt(st) + Integer.parseInt(cc) + Integer.parseInt(dd)
							+ Integer.parseInt(ee)) + "";

					notice_number_me.setVisibility(View.VISIBLE);
					notice_number_me.setText(sum);

				}
			}else {
				notice_number_me.setVisibility(View.GONE);
			}
		}
		// The add order below is the page order (news, communication, social, welfare, me), and
		// onClick and onPageSelected rely on these indexes.
		mNewsFragment = new NewsFragment();
		// The communication page comes from getInstance instead of a new object.
		mCommunicationFragment = CommunicationFragment.getInstance();
		mWelfareFragment = new FuliFragment();
		meFragment = new MeFragment();
		mFragments.add(mNewsFragment);
		mFragments.add(mCommunicationFragment);
		mFragments.add(mSocialFragment);
		mFragments.add(mWelfareFragment);
		mFragments.add(meFragment);

	}


	@Override
	public void onClick(View v) {
		// Each tab id selects its page index and sets a status bar colour for that page. The
		// second tab leaves the status bar as it was.
		switch (v.getId()) {
		case R.id.id_tab_bottom_1:
			viewPager.setCurrentItem(0);
			setStatusBarColor(R.color.white, true);

			break;
		case R.id.id_tab_bottom_2:
			viewPager.setCurrentItem(1);

			break;
		case R.id.id_tab_bottom_3:
			// The third tab opens only when ToolUtil.getIsLogin reports a login. Otherwise the
			// current page stays.
			if (!ToolUtil.getIsLogin(mContext)) {
				break;
			}
			viewPager.setCurrentItem(2);
			setStatusBarColor(R.color.app_background_color, true);

			break;
		case R.id.id_tab_bottom_4:
			viewPager.setCurrentItem(3);
			setStatusBarColor(R.color.white, true);
			
			break;
		case R.id.id_tab_bottom_5:
			viewPager.setCurrentItem(4);
			setStatusBarColor(R.color.transparent, false);
			break;
		}
	}

	private void doubleExit() {
		// Two presses within 2000 ms close the activity. A press at t shows the toast and records
		// t; a press at t+1500 finishes; a press at t+2500 shows the toast again and records the
		// new time.
		if (System.currentTimeMillis() - mExitTime > 2000) {
			ToastUtil.Show(this, "再按一次,退出程序");
			mExitTime = System.currentTimeMillis();
		} else {

			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, final KeyEvent event) {

		// Only the first event of a held back key, and only with an empty fragment back stack,
		// goes to doubleExit. All other cases get the default key handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			FragmentManager fragmentManager = getSupportFragmentManager();
			int backStackEntryCount = fragmentManager.getBackStackEntryCount();
			if (backStackEntryCount == 0) {
				doubleExit();
				// Returning true consumes the press, so the default back handling does not also
				// close the activity.
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Repeats the location report on each resume. The static flag in its callback stops it
		// from opening the update dialog a second time.
		updateApp();
		String getisupadate = CacheUtils.getString(this,"isupdate");
		// A cached "1" brings the forced dialog back on every resume while the cached newest version
		// is a number above this one, so the stopped version stays blocked after returning to the app.
		String newest = CacheUtils.getString(this, "android_v");
		// E.g. a cached "1", a cached newest "15" and an installed 14 bring back the forced
		// dialog. The digit check keeps parseInt from throwing.
		if (getisupadate.equals("1") && newest.matches("\\d{1,9}") && Integer.parseInt(newest) > SystemUtil.getVersionCode(this)){
			showUpdataDialog();
		}

	}
	/**
	 * app版本监看
	 *
	 */
	public void updateAppCode() {
		// The path comes from the endpoint table that PostUrl loads, looked up under "android_sj".
		// The reply text is kept as android_download.
		final String url = Api.getURL() + Api.requestUrlMap.get("android_sj");
		FormBody body = new FormBody.Builder()
				.build();
		MyOkHttp.getInstance().post(MainActivity.this, url, body, new MyOkHttp.CallBack() {
			@Override
			public void success(Object result) {
				android_download = result.toString();
			}

			@Override
			public void fail(String failCode, String msg) {
			}
		});

	}

	/**
	 * 获取网络请求参数
	 */
	private void getUrlAll() {
		/* 异步获取网络url数据 */
		new PostUrl().execute();
	}

	@Override
	protected void onDestroy() {
		// Clears the static badge only if it belongs to this instance, so a newer MainActivity
		// that has already set its own button keeps it.
		if (qmuiRoundButton != null && qmuiRoundButton.getContext() == this) {
			qmuiRoundButton = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes activity results on to the share library so that it can complete its callbacks.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}


	/**
	 * Shows nums on the static badge when it is positive and hides the badge for zero or less. It
	 * does nothing when no activity holds the badge.
	 */
	public static void getMsgNums(int nums) {
		if (qmuiRoundButton == null) {
			return;
		}
		if (nums > 0) {
			qmuiRoundButton.setText(nums + "");
			qmuiRoundButton.setVisibility(View.VISIBLE);
		} else {
			qmuiRoundButton.setVisibility(View.GONE);
		}
	}




// 请求链接
	class PostNotClass extends AsyncTask<Void, Integer, String> {
		String result = "";
		OkHttpClient client = new OkHttpClient();
		/**
		 * Plain GET to the android_link endpoint. The whole response body is taken as the download
		 * link.
		 */
		String url = Api.getURL() + "action/ac_base/android_link";
		/**
		 * Starts at 0 with an empty result, so a network error leaves onPostExecute with code 0
		 * and shows the failure toast.
		 */
		int defaultCode = 0;

		@Override
		protected String doInBackground(Void... arg0) {
			Log.e("连接",Api.getURL() + "action/ac_base/android_link");
			Request request = new Request.Builder().url(url).build();
			try {
				// Runs synchronously on the task's worker thread, never on the main thread.
				Response response = client.newCall(request).execute();

				defaultCode = response.code();
				result = response.body().string();

			} catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		}
		//进程
		@Override
		protected void onProgressUpdate(Integer... values) {
			Log.e("进程",values.toString());
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// A failed request or an error status opens nothing and says so. Only http and https
			// links are passed to the browser.
			if (defaultCode != 200 || result.equals("")) {
				ToastUtil.Show(MainActivity.this, "检查更新失败");
			} else {
				// The body is parsed as a URI. Any other scheme, or none, opens nothing and shows
				// no message.
				Uri uri = Uri.parse(result);
				String scheme = uri.getScheme();
				if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					// BROWSABLE limits the handlers to those that accept links opened from a
					// browser.
					intent.addCategory(Intent.CATEGORY_BROWSABLE);
					intent.setData(uri);
					startActivity(intent);
				}
			}



		}

	}





	// okHttp异步请求
	class PostUrl extends AsyncTask<Void, Integer, String> {
		String result = "";
		/**
		 * POSTs sys_type and the app's version name here. The reply body is Base64 text holding
		 * the endpoint table.
		 */
		String url = Api.getURL() + "action/ac_base/index";
		int defaultCode;
		String message;

		private String getVersionName() throws Exception {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}

		@Override
		protected String doInBackground(Void... arg0) {
			Log.e("连接", url);
			OkHttpClient client = new OkHttpClient();
			FormBody body = null;
			try {
				body = new FormBody.Builder().add("sys_type", "android")
						.add("sys_version", getVersionName()).build();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Request request = new Request.Builder().url(url).post(body).build();
			try {
				// Runs synchronously on the worker thread. On an IOException, code stays 0 and
				// result stays empty.
				Response response = client.newCall(request).execute();
				defaultCode = response.code();
				message = response.message();
				result = response.body().string();

			} catch (IOException e) {
				e.printStackTrace();
			}
			return result;
		}
		//进程
		@Override
		protected void onProgressUpdate(Integer... values) {
			Log.e("进程",values.toString());
			super.onProgressUpdate(values);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// A 200 reply is Base64-decoded and its code field checked. Any other status,
			// including 0 after a network error, starts another fetch at once, so failures keep
			// repeating the request until one succeeds.
			if (defaultCode == 200) {
				String str = Base64Util.decryptBASE64(result);//解码
				String code = FastJsonUtils.getStr(str, "code");
				if (code.equals(NetResultConstants.STR_200)) {
					String apistr = FastJsonUtils.getStr(str, "obj");
					String api = FastJsonUtils.getStr(apistr, "api");

					// Replaces the whole shared endpoint table. Later requests read keys such as
					// "android_sj" from it.
					Api.requestUrlMap = (Map) JSON.parse(api);

				} else {
					/* 异步获取网络url数据 */
					getUrlAll();
					// After a code other than STR_200, a new fetch has just been started. This
					// request then goes out with the endpoint table as it stands at this moment.
					updateAppCode();
				}

			} else {
				/* 异步获取网络url数据 */
				getUrlAll();

			}

		}
	}


}
