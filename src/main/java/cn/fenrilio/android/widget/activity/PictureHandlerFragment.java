package cn.fenrilio.android.widget.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * The fragment form of PictureHandlerActivity: startCamera/startVideo write into
 * getCameraAbsolutePath()/getVideoAbsolutePath() and report through resultPhotoPath/resultVideoPath.
 */
public abstract class PictureHandlerFragment extends Fragment {

    private Capture capture;

    protected abstract String getCameraAbsolutePath();

    protected abstract String getVideoAbsolutePath();

    protected void startCamera(ImageView imageView) {
        capture = new Capture(requireContext(), MediaStore.ACTION_IMAGE_CAPTURE, getCameraAbsolutePath(), ".jpg", imageView);
        startActivityForResult(capture.intent, Capture.REQUEST_CAMERA);
    }

    protected void startVideo(ImageView imageView) {
        capture = new Capture(requireContext(), MediaStore.ACTION_VIDEO_CAPTURE, getVideoAbsolutePath(), ".mp4", imageView);
        startActivityForResult(capture.intent, Capture.REQUEST_VIDEO);
    }

    protected void resultPhotoPath(ImageView imageView, String photoPath) {
    }

    protected void resultVideoPath(ImageView imageView, Bitmap bitmap, String videoPhotoPath, String videoPath) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (capture == null || resultCode != Activity.RESULT_OK) {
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
