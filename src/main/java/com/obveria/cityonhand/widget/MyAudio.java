/*
 * Recorder whose two configured paths, a raw temp file and an MP3, lie in one fixed folder on
 * external storage, so every recording reuses the same two file names.
 */
package com.obveria.cityonhand.widget;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;

import cn.fenrilio.android.widget.recorder.Recorder;

import java.io.File;

public class MyAudio extends Recorder {

    /**
     * Built once when the class loads and ends in a separator, so file names can be appended
     * directly.
     */
    public static final String DEFAULT_CACHE_FOLDER_VIOCE = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "youzhi_voice" + File.separator + "voice" + File.separator;

    public MyAudio(Context context) {
        super(context);
    }

    public MyAudio(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public String configureFilePath() {
        File path = new File(DEFAULT_CACHE_FOLDER_VIOCE);
        // Creates the folder, with any missing parents, before the path is returned.
        if (!path.exists()) {
            path.mkdirs();
        }
        return DEFAULT_CACHE_FOLDER_VIOCE + "temp.raw";
    }

    @Override
    public String configureFileMainPath() {
        File path = new File(DEFAULT_CACHE_FOLDER_VIOCE);
        if (!path.exists()) {
            path.mkdirs();
        }
        return DEFAULT_CACHE_FOLDER_VIOCE + "test.mp3";
    }
}
