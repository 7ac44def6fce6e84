/*
 * Full-screen image preview. initViews, paired with getLayoutId, sets a black status bar, loads
 * the "url" extra into the PhotoView through MyGlide and adds zoom gestures with a
 * PhotoViewAttacher. A tap on the image calls onClick, which closes the screen.
 */
package com.obveria.cityonhand.activity;

import android.view.View;

import butterknife.BindView;

import com.obveria.cityonhand.R;
import com.obveria.cityonhand.base.BaseActivity;
import com.obveria.cityonhand.utils.MyGlide;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览
 */

public class PicturePreviewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.pv_picture)
    PhotoView pvPicture;

    @Override
    protected void initViews() {
        setStatusBarColorWithFitSystem(R.color.black,false,true);
        String url = getIntent().getStringExtra("url");
        // The attacher gives the PhotoView its gesture handling and reports taps through the
        // listener below.
        PhotoViewAttacher attacher = new PhotoViewAttacher(pvPicture);
        attacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                // Reuses onClick, so a tap anywhere on the image finishes the activity.
                onClick(view);
            }
        });
        MyGlide.loadimageUri(PicturePreviewActivity.this, url, pvPicture);
        // Refreshes the attacher after the image request has been started on the view.
        attacher.update();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picture_pre;
    }
}
