/*
 * Fragment counterpart of the picture activity base: it only points captured photos and videos at
 * the application's default folders.
 */
package com.obveria.cityonhand.base;

import cn.fenrilio.android.widget.activity.PictureHandlerFragment;

import com.obveria.cityonhand.app.CityOnHandApplication;

public class BasePictureFragment extends PictureHandlerFragment {

    @Override
    protected String getCameraAbsolutePath() {
        return CityOnHandApplication.getInstance().DEFAULT_IMAGE_FOLDER;
    }

    @Override
    protected String getVideoAbsolutePath() {
        return CityOnHandApplication.getInstance().DEFAULT_VIDEO_FOLDER;
    }

}
