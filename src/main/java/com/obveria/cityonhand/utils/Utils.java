package com.obveria.cityonhand.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.obveria.cityonhand.app.CityOnHandApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static String getString(int resId) {
        return CityOnHandApplication.getInstance().getString(resId);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(CityOnHandApplication.getInstance(), colorRes);
    }

    /**
     * A picked date as "yyyy-MM-dd".
     */
    public static String dateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * A duration in milliseconds as "mm:ss", e.g. 65000 gives "01:05".
     */
    public static String long2String(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A thumbnail of a local video file, or null when it can't be read.
     */
    public static Bitmap getVideoThumb(String path) {
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * What the view shows now, drawn into a bitmap of its size.
     */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static void hiddenSoftInputFromWindow(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Drives to the point in Baidu Maps; the coordinates are Baidu's (BD-09).
     */
    public static void openBaiduNavi(Context context, String lat, String lng) {
        openMap(context, "com.baidu.BaiduMap", "百度地图",
                "baidumap://map/direction?destination=" + lat + "," + lng + "&coord_type=bd09ll&mode=driving");
    }

    /**
     * Drives to the point in Amap; the coordinates are GPS (WGS-84), which dev=1 tells it.
     */
    public static void openGaoDeNavi(Context context, String lat, String lng) {
        openMap(context, "com.autonavi.minimap", "高德地图",
                "androidamap://navi?sourceApplication=" + context.getPackageName() + "&lat=" + lat + "&lon=" + lng + "&dev=1&style=2");
    }

    /**
     * Drives to the point in Tencent Maps; the coordinates are GCJ-02.
     */
    public static void openTencentMap(Context context, String lat, String lng) {
        openMap(context, "com.tencent.map", "腾讯地图",
                "qqmap://map/routeplan?type=drive&to=" + Uri.encode("目的地") + "&tocoord=" + lat + "," + lng
                        + "&referer=" + context.getPackageName());
    }

    private static void openMap(Context context, String packageName, String appName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtil.showShort("请先安装" + appName);
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
