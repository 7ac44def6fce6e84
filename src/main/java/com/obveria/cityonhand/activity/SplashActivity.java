/*
 * Launch screen that holds startup until the user makes a privacy consent choice, then sends the
 * user on. After the first layout pass, onCreate either shows the consent popup or calls init().
 * init() logs in silently with stored credentials (or opens a socket without a user), asks for
 * permissions when consent was given, and starts a one-shot timer. When the timer fires, it opens
 * GuideActivity on a new version code and MainActivity otherwise. Tapping the splash image sets
 * flag, so the timer stands down while splish() fetches the welcome-page link; if that request
 * fails, the timer path resumes.
 */
package com.obveria.cityonhand.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.permissionutil.PermissionListener;
import com.permissionutil.PermissionUtil;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.activity.web.WebBrowseActivity;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.base.MyOkHttp;
import com.obveria.cityonhand.entity.BaseBean;
import com.obveria.cityonhand.entity.UserInfoBean;
import com.obveria.cityonhand.network.Api;
import com.obveria.cityonhand.network.FastJsonUtils;
import com.obveria.cityonhand.utils.MyGlide;
import com.obveria.cityonhand.utils.SystemUtil;
import com.obveria.cityonhand.utils.WebSocketUtils;
import com.obveria.cityonhand.utils.popupwindow.CommonPopuUtils;
import com.obveria.cityonhand.utils.popupwindow.CommonPopupWindow;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Handles clicks for the splash images and also for the buttons inside the consent popup, which
 * getChildView wires back to this same onClick.
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener, CommonPopupWindow.ViewInterface {
    private ImageView firstImage = null;//闪屏页1
    private ImageView secondImage = null;//闪屏页2
    private CommonPopupWindow commonPopupWindow;
    /**
     * Set to true after the user taps a splash image. While it is set, a firing timer task only
     * stops the timer instead of navigating, and startTimer shortens the delay. The failure path
     * of splish() sets it back to false.
     */
    private Boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setStatusBarColor(R.color.transparent, false);

        SSLSocketFactory.getSocketFactory().setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

        firstImage = (ImageView) findViewById(R.id.first_img);
        secondImage = (ImageView) findViewById(R.id.second_img);
        context = SplashActivity.this;
        firstImage.setOnClickListener(this);
        secondImage.setOnClickListener(this);
        // Posting defers this until the activity's window is attached, which showing a popup
        // requires. If neither consent flag is set, no choice has been made yet, so the popup is
        // shown instead of starting up.
        firstImage.post(new Runnable() {
            @Override
            public void run() {
                if (!CityOnHandApplication.UserPF.readIsAgreementPrivacy() && !CityOnHandApplication.UserPF.readIsCancelAgreementPrivacy()) {
                    commonPopupWindow = CommonPopuUtils.showPopOutsideFalse(SplashActivity.this, ViewGroup.LayoutParams.WRAP_CONTENT, R.layout.popup_yinsi, Gravity.CENTER, SplashActivity.this);
                } else {
                    init();
                }
            }
        });
        MyGlide.loadimageUri(this, Api.getURL() + "uploads/shop/123/1.jpg", secondImage);
        // The same image is loaded again with memory and disk caching turned off, so the server's
        // current file is fetched on each launch instead of a cached copy.
        Glide.with(context)
                .load(Api.getURL() + "uploads/shop/123/1.jpg")
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)).
                into(secondImage);
    }

    /**
     * Called only from the "agree" branch of onClick, so the analytics and push SDKs start only
     * after the user accepts.
     */
    private void initSdk() {
        CityOnHandApplication.initUmeng();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
    }

    private TimerTask mTimerTask = null;
    private Timer mTimer = null;

    /**
     * Reached from onCreate when a consent choice already exists, or from the agree button.
     * Navigation never waits for the login result, because the timer is started either way.
     */
    private void init() {
        // A background login is tried only when both the stored phone and the stored password are
        // non-empty.
        if (!CityOnHandApplication.UserPF.readUserPhone().equals("") && !CityOnHandApplication.UserPF.readPassWord().equals("")) {
            login(context,
                    CityOnHandApplication.UserPF.readUserPhone(),
                    CityOnHandApplication.UserPF.readPassWord(),
                    "0",
                    "");
        } else {
            WebSocketUtils.init(false);
        }
        // Users who declined consent skip the permission request and go straight to the timer.
        // Every permission outcome (granted, denied or rationale) also starts the timer, so the
        // splash never waits for a particular answer.
        if (!CityOnHandApplication.UserPF.readIsAgreementPrivacy() && CityOnHandApplication.UserPF.readIsCancelAgreementPrivacy()) {
            startTimer();
        } else {
            PermissionUtil permissionUtil = new PermissionUtil(this);
            permissionUtil.requestPermissions(new String[]{
                            "android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.CAMERA",
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.READ_PHONE_STATE",
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.WRITE_SETTINGS",
                            "android.permission.RECORD_AUDIO",
                            "android.permission.MOUNT_UNMOUNT_FILESYSTEMS",
                            "android.permission.READ_LOGS",
                            "android.permission.SET_DEBUG_APP",
                            "android.permission.SYSTEM_ALERT_WINDOW",
                            "android.permission.GET_ACCOUNTS",
                            "android.permission.BLUETOOTH"}
                    , new PermissionListener() {

                @Override
                public void onGranted() {
                    startTimer();
                }

                @Override
                public void onDenied(List<String> deniedList) {
                    startTimer();
                }

                @Override
                public void onShouldShowRationale(List<String> deniedList) {
                    startTimer();
                }
            });
        }
    }

    private boolean isStartTimer;

    /**
     * A Timer and TimerTask are built only when null, because a cancelled Timer or TimerTask
     * cannot be scheduled again. stopTimer nulls both, so the next call creates fresh ones.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            try {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Runs on the Timer's background thread. With flag set, an ad request is
                        // in flight and splish() owns navigation, so the task only tears the timer
                        // down.
                        if (flag) {
                            stopTimer();
                        } else {
                            int mVersion = SystemUtil.getVersionCode(SplashActivity.this);
                            // A stored version below the installed versionCode means a fresh
                            // install or an upgrade. Example: stored 0 and versionCode 12 saves
                            // 12, clears the login flag and shows the guide; on the next launch 12
                            // < 12 is false, so MainActivity opens with isFirst=true.
                            if (CityOnHandApplication.UserPF.readAppVersion() < mVersion) {
                                CityOnHandApplication.UserPF.saveAppVersion(mVersion);
                                CityOnHandApplication.UserPF.saveIsLogin(false);
                                Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
                                startActivity(intent);
                                finish();
                                stopTimer();
                            } else {
                                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                                intent.putExtra("isFirst", true);
                                startActivity(intent);
                                finish();
                                stopTimer();
                            }
                        }
                    }
                };
            } catch (Exception e) {
            }
        }
        // delay is never set back to 3000, so once an image has been tapped, every later schedule
        // in this activity fires after 10 ms. That includes the schedule made after a failed
        // splish().
        if (flag) {
            delay = 10L;
        }
        // isStartTimer prevents scheduling the same task twice, which Timer would reject with an
        // IllegalStateException. stopTimer clears it.
        if (mTimer != null && mTimerTask != null && !isStartTimer) {
            isStartTimer = true;
            mTimer.schedule(mTimerTask, delay);
        }
    }

    /**
     * Default wait of 3000 ms before leaving the splash screen.
     */
    private long delay = 3000;

    /**
     * Also called from inside the running task. Timer.cancel lets the current task finish and
     * drops any later ones.
     */
    private void stopTimer() {
        isStartTimer = false;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    Context context;

    /**
     * Makes both splash images clickable again. The Timer started here has a single task, which
     * cancels that Timer after 2100 ms.
     */
    private void adCanClick() {
        firstImage.setClickable(true);
        secondImage.setClickable(true);
        final Timer timer = new Timer();
        TimerTask tt = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
            }
        };
        timer.schedule(tt, 2100);
    }

    /**
     * Posts an empty form to the welcome-page endpoint. On success it opens IndexDetailActivity1
     * with the returned url, share_url, share_title (as title), share_img (as img) and
     * information_id (as f_id), then finishes the splash screen.
     */
    public void splish() {
        FormBody build = new FormBody.Builder()
                .build();
        MyOkHttp.getInstance().post(context, Api.getURL() + "action/ac_base/huanyingyemian_url", build, new MyOkHttp.CallBack() {
            @Override
            public void success(Object object) {
                Log.e("========splish", object.toString());
                String type = FastJsonUtils.getStr(object.toString(), "type");
                String url = FastJsonUtils.getStr(object.toString(), "url");
                String share_url = FastJsonUtils.getStr(object.toString(), "share_url");
                String share_img = FastJsonUtils.getStr(object.toString(), "share_img");
                String share_title = FastJsonUtils.getStr(object.toString(), "share_title");
                String information_id = FastJsonUtils.getStr(object.toString(), "information_id");
                Intent intent = new Intent(SplashActivity.this, IndexDetailActivity1.class);
                intent.putExtra("url", url);
                intent.putExtra("share_url", share_url);
                intent.putExtra("title", share_title);
                intent.putExtra("img", share_img);
                intent.putExtra("f_id", information_id);
                startActivity(intent);
                finish();
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                // Clearing flag lets the restarted timer task navigate normally instead of only
                // stopping. With delay already at 10 ms, this happens almost at once.
                flag = false;
                startTimer();
            }
        });

    }

    /**
     * Background login with stored credentials; callers pass reg_type "0" and an empty th_id. Only
     * a successful UserInfoBean with a non-null obj changes state. It overwrites the stored
     * password with the server's user_pass, stores u_id through saveUserRealName, saves gongkai,
     * and opens the socket bound to that u_id. Failures are ignored.
     */
    private void login(Context context, String username, String password, String type, String openid) {
        FormBody build = new FormBody.Builder()
                .add("user_name", username)
                .add("user_pass", password)
                .add("reg_type", type)
                .add("th_id", openid)
                .build();
        MyOkHttp.postForAsync(Api.getURL() + "action/ac_user/yz_login", build,
                new MyOkHttp.OkResultInterface() {
                    @Override
                    public void success(BaseBean b) {
                        if (b instanceof UserInfoBean) {
                            UserInfoBean.UserInfo userinfo = ((UserInfoBean) b).getObj();
                            if (userinfo != null) {
                                CityOnHandApplication.UserPF.savePassWord(userinfo.getUser_pass());
                                CityOnHandApplication.UserPF.saveUserRealName(userinfo.getU_id());
                                CityOnHandApplication.UserPF.saveGongKai(userinfo.getGongkai());
                                WebSocketUtils.initWebSocketFormu_Id(userinfo.getU_id(), false);
                            }
                        }
                    }


                    @Override
                    public void onFailure(String code, String msg, String desc) {

                    }
                }, new UserInfoBean(), true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.first_img:
            case R.id.second_img:
                // Order matters here. flag is set before the timer is restarted, so the 10 ms task
                // that startTimer schedules only stops the timer, leaving navigation to the
                // splish() callback.
                flag = true;
                splish();
                adCanClick();
                stopTimer();
                startTimer();
                break;
            case R.id.popup_yinsi_no://不同意
                if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
                    commonPopupWindow.dismiss();
                }
                // Declining saves the cancel flag, so later launches skip the popup and init()
                // goes straight to the timer without asking for permissions. The SDKs are not
                // started on this path.
                CityOnHandApplication.UserPF.saveIsCancelAgreementPrivacy(true);
                if (!CityOnHandApplication.UserPF.readUserPhone().equals("") && !CityOnHandApplication.UserPF.readPassWord().equals("")) {
                    login(context,
                            CityOnHandApplication.UserPF.readUserPhone(),
                            CityOnHandApplication.UserPF.readPassWord(),
                            "0",
                            "");
                } else {
                    WebSocketUtils.init(false);
                }
                startTimer();
                break;
            case R.id.popup_yinsi_yes: //同意
                if (commonPopupWindow != null && commonPopupWindow.isShowing()) {
                    commonPopupWindow.dismiss();
                }
                // The agreement is saved before init() runs, so init()'s check takes the branch
                // that requests permissions.
                CityOnHandApplication.UserPF.saveIsAgreementPrivacy(true);
                init();
                initSdk();
                break;
            // Both links open the privacy texts in WebBrowseActivity and leave the popup open.
            case R.id.popup_yinsi_tv:
                WebBrowseActivity.startMine(this, "隐私协议", "https://docs.qq.com/doc/DT0lwR2taUmdLbW54");
                break;
            case R.id.tv_umeng://友盟
                WebBrowseActivity.startMine(this, "隐私协议", "https://www.umeng.com/page/policy");
                break;
            default:
                break;
        }
    }

    /**
     * Callback from CommonPopupWindow with the inflated consent layout. It routes the two buttons
     * and two links to this activity's onClick.
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        View no = view.findViewById(R.id.popup_yinsi_no);
        View yes = view.findViewById(R.id.popup_yinsi_yes);
        View xieyi = view.findViewById(R.id.popup_yinsi_tv);
        View umeng = view.findViewById(R.id.tv_umeng);
        no.setOnClickListener(this);
        yes.setOnClickListener(this);
        xieyi.setOnClickListener(this);
        umeng.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer keeps a pending task from starting another activity after this one is
        // gone. Dismissing the popup avoids leaking its window.
        stopTimer();
        if (commonPopupWindow != null) {
            if (commonPopupWindow.isShowing()) {
                commonPopupWindow.dismiss();
            }
            commonPopupWindow = null;
        }
        super.onDestroy();
    }
}
