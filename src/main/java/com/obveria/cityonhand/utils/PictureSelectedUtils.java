/*
 * Asks for storage and camera permissions and, only if they are granted, opens the Matisse media
 * picker. The selection comes back to the activity's result callback under requestCode.
 */
package com.obveria.cityonhand.utils;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.obveria.cityonhand.R;
import com.obveria.cityonhand.app.CityOnHandApplication;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.functions.Consumer;

import java.util.Set;

public class PictureSelectedUtils {

    public static void getChoose(FragmentActivity activity, Set<MimeType> types, int maxSelectable, int requestCode, boolean isCapture) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // RxPermissions emits true here only when every requested permission is granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean b) {
                // If any permission is denied, a toast is shown on the application context and no
                // picker opens.
                if (b) {
                    Matisse.from(activity)
                            .choose(types)
                            .showSingleMediaType(true)
                            .capture(isCapture)
                            .captureStrategy(new CaptureStrategy(true, "com.obveria.cityonhand.fileprovider"))
                            .countable(true)
                            .maxSelectable(maxSelectable)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.8f)
                            .theme(R.style.Matisse_Zhihu)
                            .imageEngine(new GlideEngine())
                            .forResult(requestCode);
                } else {
                    Toast.makeText(CityOnHandApplication.getInstance(), "无权限", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
