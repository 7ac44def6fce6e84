package cn.fenrilio.android.widget.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One camera or video capture of PictureHandlerActivity: the file the
 * camera app writes to (shared through the app's FileProvider) and the view it is meant for.
 */
class Capture {

    static final int REQUEST_CAMERA = 0x7A01;
    static final int REQUEST_VIDEO = 0x7A02;

    final ImageView imageView;
    final String path;
    /**
     * Asks the camera app (action: image or video capture) to write into path.
     */
    final Intent intent;

    /**
     * Names a new file in folder, e.g. 1700000000000.jpg.
     */
    Capture(Context context, String action, String folder, String suffix, ImageView imageView) {
        File dir = new File(folder);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + suffix);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        intent = new Intent(action);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.imageView = imageView;
        this.path = file.getAbsolutePath();
    }

    /**
     * A capture whose camera app already has its file: path, with no view.
     */
    Capture(String path) {
        this.intent = null;
        this.imageView = null;
        this.path = path;
    }

    /**
     * The first frame of the recorded video, or null when it can't be read.
     */
    Bitmap videoThumbnail() {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * Writes the thumbnail as a JPEG into folder; null when there is none or it can't be written.
     */
    static String saveThumbnail(Bitmap bitmap, String folder) {
        if (bitmap == null) {
            return null;
        }
        File dir = new File(folder);
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_thumb.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
