/*
 * Base screen for the app's activities: onCreate inflates the layout a subclass names through
 * getLayoutId, binds ButterKnife fields, styles the status bar, then calls the initViews and
 * initDatas hooks in that order. Every instance is registered with AppManager on create and handed
 * back to it on destroy, where network requests tagged with the class's simple name are also
 * cancelled. One loading-dialog field is shared by showLoadingView and dismissLoadingView. The
 * header helpers expect the current layout to contain the matching window_head_* views.
 */
package com.obveria.cityonhand.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.fenrilio.android.widget.activity.CommonActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.AppManager;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.statusbar.StatusBarUtils;
import com.obveria.cityonhand.utils.MainJsonUtil;
import com.obveria.cityonhand.utils.QMUIUtils;

public class BaseActivity extends CommonActivity<CityOnHandApplication> {

    /**
     * The single loading dialog this activity shows; null before the first showLoadingView and
     * again after dismissLoadingView.
     */
    private QMUITipDialog qmuiTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A subclass that keeps the default 0 gets no content view, no binding, no status bar
        // styling and no init hooks, but the orientation lock and AppManager registration below
        // still happen.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            // Binding has to follow setContentView, since the annotated views are looked up in the
            // layout just set.
            ButterKnife.bind(this);
            setStatusBarColorWithFitSystem(R.color.white, true, true);
            initViews();
            initDatas();
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * Subclasses return a layout resource id; any value above 0 turns on the setup in onCreate.
     */
    protected int getLayoutId() {
        return 0;
    }

    protected void initViews() {

    }

    protected void initDatas() {

    }

    protected void showLoadingView(int msg, int toastType) {
        // A new dialog is only built when none is on screen, so a second call while one shows
        // keeps the first message and type.
        if (qmuiTipDialog == null || !qmuiTipDialog.isShowing()) {
            qmuiTipDialog = QMUIUtils.showDialog(BaseActivity.this, getString(msg), toastType);
        }
    }

    protected void dismissLoadingView() {
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
            qmuiTipDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Tints the header bar with the main colour from MainJsonUtil; layouts without
     * window_head_layout are left unchanged.
     */
    public void setWindowColor() {
        RelativeLayout window_head_layout = findViewById(R.id.window_head_layout);
        if (window_head_layout != null) {
            window_head_layout.setBackgroundColor(MainJsonUtil.getMainJson().getMainColor());
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so it is not left attached to the window
        // being torn down.
        dismissLoadingView();
        super.onDestroy();
        AppManager.getAppManager().finishActivity(this);
        // Cancels requests queued under this class's simple name as their tag; requests tagged any
        // other way are not affected.
        MyOkHttp.getInstance().cancelTag(getClass().getSimpleName());
    }

    /**
     * Needs a window_head_name TextView in the current layout; without it findViewById returns
     * null and setText throws.
     */
    protected void setHeadName(int name) {
        TextView window_head_name = this.findViewById(R.id.window_head_name);
        window_head_name.setText(name);
    }

    protected void setHeadName(String name) {
        TextView window_head_name = this.findViewById(R.id.window_head_name);
        window_head_name.setText(name);
    }

    protected void bindExit() {
        ImageView window_head_left_image = this.findViewById(R.id.window_head_left_image);
        window_head_left_image.setImageResource(R.drawable.head_return_btn);
        window_head_left_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The back icon first walks back through the WebView's history and only finishes the activity
     * once there is no earlier page.
     */
    protected void bindExit(final WebView webView) {
        ImageView window_head_left_image = this.findViewById(R.id.window_head_left_image);
        window_head_left_image.setImageResource(R.drawable.head_return_btn);
        window_head_left_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * The text view is made VISIBLE here, so a layout that hides it by default still shows it once
     * a label and handler are set.
     */
    protected void setHeadTextClick(int txt, OnClickListener onClick) {
        TextView window_head_right_textview = this.findViewById(R.id.window_head_right_textview);
        window_head_right_textview.setText(txt);
        window_head_right_textview.setVisibility(View.VISIBLE);
        window_head_right_textview.setOnClickListener(onClick);
    }

    protected void setHeadBtnClick(int icon, OnClickListener onClick) {
        ImageView imageView = this.findViewById(R.id.window_head_right_image_one);
        imageView.setImageResource(icon);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(onClick);
    }

    /**
     * Each call overwrites the resources' configuration with a default one before returning them;
     * setToDefaults gives a font scale of 1, so text sizes do not follow the system font size
     * setting. Because updateConfiguration runs on every call, this repeats whenever resources are
     * read.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();

        resources.updateConfiguration(configuration,resources.getDisplayMetrics());

        return super.getResources();
    }

    /**
     * 设置状态栏颜色沉浸
     *
     * @param colorId       颜色
     * @param isDarkContent 状态栏字体是否为灰色
     * @param isFits        是否适应系统窗口
     */
    public void setStatusBarColorWithFitSystem(int colorId, boolean isDarkContent, boolean isFits) {
        // With isFits the root view is set to fit system windows, keeping content from being drawn
        // under the status bar.
        if (isFits) {
            StatusBarUtils.setRootViewFitsSystemWindows(this, true);
        }
        StatusBarUtils.setStatusBar(this, colorId, isDarkContent);
    }

    /**
     * 设置状态栏颜色沉浸
     *
     * @param colorId       颜色
     * @param isDarkContent 状态栏字体是否为灰色
     */
    public void setStatusBarColor(int colorId, boolean isDarkContent) {
        // Same as the fit-system variant, but leaves the root view's fitsSystemWindows untouched.
        setStatusBarColorWithFitSystem(colorId, isDarkContent, false);
    }
}
