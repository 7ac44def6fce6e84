/*
 * Picture-handling activity base with a loading dialog and back-button and title helpers; captures
 * go to the application's default image and video folders. On destroy it closes any loading
 * dialog, then clears the compression cache through FileUtil. Unlike BasePictureActivity it does
 * not register with AppManager.
 */
package com.obveria.cityonhand.base;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrilio.android.widget.activity.PictureHandlerActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.obveria.cityonhand.utils.FileUtil;
import com.obveria.cityonhand.utils.QMUIUtils;

public class PictureActivity extends PictureHandlerActivity<CityOnHandApplication> {

    /**
     * Null until showLoadingView first builds a dialog, and again after dismissLoadingView.
     */
    private QMUITipDialog qmuiTipDialog;

    @Override
    protected String getCameraAbsolutePath() {
        return CityOnHandApplication.getInstance().DEFAULT_IMAGE_FOLDER;
    }

    @Override
    protected String getVideoAbsolutePath() {
        return CityOnHandApplication.getInstance().DEFAULT_VIDEO_FOLDER;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void showLoadingView(int msg, int toastType) {
        // Only one dialog at a time: a call while one is showing keeps the existing message.
        if (qmuiTipDialog == null || !qmuiTipDialog.isShowing()) {
            qmuiTipDialog = QMUIUtils.showDialog(PictureActivity.this, getString(msg), toastType);
        }
    }

    protected void dismissLoadingView() {
        if (qmuiTipDialog != null && qmuiTipDialog.isShowing()) {
            qmuiTipDialog.dismiss();
            qmuiTipDialog = null;
        }
    }

    /**
     * Needs window_head_left_image in the current layout; the icon becomes the return arrow and a
     * tap finishes the activity.
     */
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

    protected void setHeadName(int name) {
        TextView window_head_name = this.findViewById(R.id.window_head_name);
        window_head_name.setText(name);
    }

    protected void setHeadName(String name) {
        TextView window_head_name = this.findViewById(R.id.window_head_name);
        window_head_name.setText(name);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left on a window being torn
        // down; the compression cache is cleared last, each time this activity is destroyed.
        dismissLoadingView();
        super.onDestroy();
        FileUtil.clearCompressCache();
    }
}
