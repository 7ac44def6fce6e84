/*
 * Picture-handling activity base that registers itself with AppManager on create and hands itself
 * back on destroy. Camera and video captures go to the application's default image and video
 * folders. It also offers header helpers for the title, back button and right-hand icon. Unlike
 * BaseActivity it sets no content view itself, so subclasses must do so before using the header
 * helpers.
 */
package com.obveria.cityonhand.base;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrilio.android.widget.activity.PictureHandlerActivity;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.AppManager;
import com.obveria.cityonhand.app.CityOnHandApplication;

public class BasePictureActivity extends PictureHandlerActivity<CityOnHandApplication> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppManager.getAppManager().finishActivity(this);
    }

    @Override
    protected String getCameraAbsolutePath() {
        // The parent class asks these two methods where captured photos and videos go; both read
        // fields of the running application instance.
        return CityOnHandApplication.getInstance().DEFAULT_IMAGE_FOLDER;
    }

    @Override
    protected String getVideoAbsolutePath() {
        return CityOnHandApplication.getInstance().DEFAULT_VIDEO_FOLDER;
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

    /**
     * Requires window_head_right_image_one in the current layout, otherwise findViewById returns
     * null and the call throws.
     */
    protected void setHeadBtnClick(int icon, OnClickListener onClick) {
        ImageView imageView = this.findViewById(R.id.window_head_right_image_one);
        imageView.setImageResource(icon);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(onClick);
    }
}
