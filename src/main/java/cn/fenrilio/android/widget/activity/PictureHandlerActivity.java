package cn.fenrilio.android.widget.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.io.File;

/**
 * A screen that takes photos and videos with the camera app: startCamera/startVideo write into
 * getCameraAbsolutePath()/getVideoAbsolutePath(), and the result comes back through
 * resultPhotoPath/resultVideoPath.
 */
public abstract class PictureHandlerActivity<A extends Application> extends CommonActivity<A> {

    private static final String CAPTURE_PATH = "capture_path";

    private Capture capture;

    protected abstract String getCameraAbsolutePath();

    protected abstract String getVideoAbsolutePath();

    /**
     * Takes a photo; imageView (may be null) is handed back with its path.
     */
    protected void startCamera(ImageView imageView) {
        capture = new Capture(this, MediaStore.ACTION_IMAGE_CAPTURE, getCameraAbsolutePath(), ".jpg", imageView);
        startActivityForResult(capture.intent, Capture.REQUEST_CAMERA);
    }

    /**
     * Records a video; its first frame is saved as a JPEG beside the photos.
     */
    protected void startVideo(ImageView imageView) {
        capture = new Capture(this, MediaStore.ACTION_VIDEO_CAPTURE, getVideoAbsolutePath(), ".mp4", imageView);
        startActivityForResult(capture.intent, Capture.REQUEST_VIDEO);
    }

    /**
     * A new file's Uri beside the photos, for a picked video's cover.
     */
    protected Uri createVideoPhotoAbsoluteUri() {
        return Uri.fromFile(new File(getCameraAbsolutePath(), System.currentTimeMillis() + "_thumb.jpg"));
    }

    protected void resultPhotoPath(ImageView imageView, String photoPath) {
    }

    protected void resultVideoPath(ImageView imageView, Bitmap bitmap, String videoPhotoPath, String videoPath) {
    }

    /**
     * The file the camera app writes to is kept when this screen is rebuilt while that app is in
     * front (its view is not).
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (capture != null) {
            outState.putString(CAPTURE_PATH, capture.path);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String path = savedInstanceState.getString(CAPTURE_PATH);
        if (path != null) {
            capture = new Capture(path);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (capture == null || resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == Capture.REQUEST_CAMERA) {
            resultPhotoPath(capture.imageView, capture.path);
        } else if (requestCode == Capture.REQUEST_VIDEO) {
            Bitmap bitmap = capture.videoThumbnail();
            resultVideoPath(capture.imageView, bitmap, Capture.saveThumbnail(bitmap, getCameraAbsolutePath()), capture.path);
        }
    }
}
