package com.obveria.cityonhand.app;

import android.content.Context;

import com.obveria.cityonhand.base.BaseApplication;
import com.obveria.cityonhand.network.Api;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

/**
 * The application: opens the user's stored data (UserPF) and makes the folders that pictures,
 * videos and voice clips are written to.
 */
public class CityOnHandApplication extends BaseApplication {

    public static UserPF UserPF;

    /**
     * The pages of action/ac_base (e.g. BaseUrl + "/privacy"), as WebViewActivity builds them
     * from Api.getURL().
     */
    public static String BaseUrl;

    public static String DEFAULT_ROOT_DIR;
    public static String DEFAULT_IMAGE_FOLDER;
    public static String DEFAULT_VIDEO_FOLDER;
    public static String DEFAULT_VOICE_FOLDER;

    public static CityOnHandApplication getInstance() {
        return (CityOnHandApplication) INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UserPF = new UserPF();
        UserPF.init(this);
        BaseUrl = Api.getURL() + "action/ac_base";

        File root = getExternalFilesDir(null);
        if (root == null) {
            root = getFilesDir();
        }
        DEFAULT_ROOT_DIR = root.getAbsolutePath();
        // The detail pages save pictures into DCIM/Camera under the root, as on a device's storage.
        makeFolder(root, "DCIM/Camera");
        DEFAULT_IMAGE_FOLDER = makeFolder(root, "image");
        DEFAULT_VIDEO_FOLDER = makeFolder(root, "video");
        DEFAULT_VOICE_FOLDER = makeFolder(root, "voice");
    }

    private static String makeFolder(File root, String name) {
        File folder = new File(root, name);
        folder.mkdirs();
        return folder.getAbsolutePath();
    }

    /**
     * Starts the share service; it runs after the user has agreed to the privacy terms.
     */
    public static void initUmeng() {
        UMShareAPI.get((Context) getInstance());
    }
}
