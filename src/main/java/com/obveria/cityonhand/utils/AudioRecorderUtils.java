package com.obveria.cityonhand.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.obveria.cityonhand.app.CityOnHandApplication;

import java.io.File;
import java.io.IOException;

/**
 * Records the microphone to an AMR file in CityOnHandApplication.DEFAULT_VOICE_FOLDER (which
 * the cache clearing in MoreActivity empties). While it records, the listener gets the loudness
 * and the time so far every SPACE ms on the main thread; stopRecord hands over the duration and
 * the file, cancelRecord throws the file away.
 */
public class AudioRecorderUtils {

    /** Time between two onUpdate calls, in ms. */
    private static final int SPACE = 100;
    /** Amplitude taken as 0 dB. */
    private static final double BASE = 1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaRecorder mMediaRecorder;
    private String filePath;
    private long startTime;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;

    private final Runnable mUpdateMicStatusTimer = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        audioStatusUpdateListener = listener;
    }

    /**
     * Starts a new recording; a recording already running goes on.
     */
    public void startRecord(Context context) {
        if (mMediaRecorder != null) {
            return;
        }
        File dir = new File(CityOnHandApplication.DEFAULT_VOICE_FOLDER);
        dir.mkdirs();
        filePath = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
        mMediaRecorder = new MediaRecorder();
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            startTime = SystemClock.elapsedRealtime();
            updateMicStatus();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            release();
            new File(filePath).delete();
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onError();
            }
        }
    }

    /**
     * Ends the recording and reports onStop(duration in ms, file path). A recording the
     * recorder could not finish (too short to hold any audio) is deleted and reported with an
     * empty path.
     */
    public void stopRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        long duration = SystemClock.elapsedRealtime() - startTime;
        String path = filePath;
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            new File(path).delete();
            path = "";
        }
        release();
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onStop(duration, path);
        }
    }

    /**
     * Ends the recording and deletes its file; the listener is not called.
     */
    public void cancelRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        try {
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        release();
        new File(filePath).delete();
        filePath = "";
    }

    private void release() {
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        if (mMediaRecorder != null) {
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Loudness in dB from the peak amplitude since the last call: 20 * log10(amplitude / BASE),
     * 0 to about 90.
     */
    private void updateMicStatus() {
        if (mMediaRecorder == null) {
            return;
        }
        double ratio = mMediaRecorder.getMaxAmplitude() / BASE;
        double db = ratio > 1 ? 20 * Math.log10(ratio) : 0;
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onUpdate(db, SystemClock.elapsedRealtime() - startTime);
        }
        mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
    }

    public interface OnAudioStatusUpdateListener {
        /**
         * @param db   loudness, 0 to about 90
         * @param time ms recorded so far
         */
        void onUpdate(double db, long time);

        /**
         * @param duration ms recorded
         * @param filePath the AMR file, or "" when nothing usable was recorded
         */
        void onStop(long duration, String filePath);

        void onError();
    }
}
