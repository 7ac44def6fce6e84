/*
 * Plays a local or network audio path with one reused MediaPlayer, or only measures its length,
 * and both go through asynchronous preparation. play and getDuration set preparedWay, reset the
 * player and call prepareAsync. The prepared callback then reads that flag. It either requests
 * transient audio focus and starts playback, or passes the duration to the duration listener. Each
 * status change goes through setCurrentStatus, which stores it in _currentStatus and calls the
 * listener registered for that status, if any. resume depends on that stored value. Completion
 * abandons focus and notifies the complete listener.
 */
package com.obveria.cityonhand.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;

import com.obveria.cityonhand.app.CityOnHandApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MediaPlayerUtils {

    /**
     * Used as the log tag for the IOException messages in play and getDuration.
     */
    static String TAG = "LeesAudioPlayerThread";
    /**
     * One flag is shared by play, getDuration and the prepared callback, and is read when
     * preparation finishes, so the most recent of those calls decides whether the player starts or
     * only reports its duration.
     */
    boolean preparedWay;    //为真是播放 为假是获取播放时长

    private AudioManager mAudioManager;
    private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;

    /**
     * Every request reuses this instance and resets it, so calling getDuration while audio plays
     * stops that playback.
     */
    MediaPlayer mPlayer = new MediaPlayer();
    /**
     * Applied to both channels only inside onPrepared, so a change takes effect at the next
     * prepare.
     */
    float _Volume = 0.8f;//播放器默认音量 0-1
    /**
     * Starts at STATUS_NULL and changes only through setCurrentStatus.
     */
    int _currentStatus = Status.STATUS_NULL;
    private OnCompleteListener mCompleteListener;
    private OnPreparedDurationListener mDurationListener;

    /**
     * 按状态保存的状态变化监听
     */
    private Map<Integer, OnStatusChangedListener> listenerMap = new HashMap<>();


    /**
     * These int codes serve both as values of _currentStatus and as keys into listenerMap.
     */
    public interface Status{
        public int STATUS_NULL = 0;
        public int STATUS_READY = 1;
        public int STATUS_PLAYING = 2;
        public int STATUS_PAUSE = 3;
        public int STATUS_COMPLETE = 4;
        public int STATUS_STOP = 5;
        public int STATUS_ERROR = 9;
    }

    public MediaPlayerUtils(){
        // Matches the STREAM_MUSIC stream used for the focus request further down.
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        //播放准备完成的回调
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(final MediaPlayer mp) {

                if(preparedWay){//播放
                    //准备完成状态附带音频时长
                    setCurrentStatus(Status.STATUS_READY,mp.getDuration());

                    //设置音量
                    mp.setVolume(_Volume, _Volume);
                    //判断播放器是否已焦点
                    if(requestTheAudioFocus(new AudioListener() {
                        @Override
                        public void start() {
                            try {
                                mp.start();
                            }catch (Exception e){

                            }
                            // The status becomes PLAYING even if start threw, because the
                            // exception is swallowed.
                            setCurrentStatus(Status.STATUS_PLAYING, null);
                        }

                        @Override
                        public void pause() {
                            try {
                                if (mp.isPlaying()) {
                                    // On focus loss the player is paused so a later focus gain can
                                    // start it. The status becomes STOP, so resume() will not restart it.
                                    mp.pause();
                                    setCurrentStatus(Status.STATUS_STOP, null);
                                }
                            } catch (Exception e) {

                            }
                        }

                    }) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
                        // Playback starts here only when focus is granted at once; otherwise the
                        // player stays prepared with status READY until a focus gain calls start.
                        try {
                            mp.start();//播放
                        }catch (Exception e){

                        }
                        setCurrentStatus(Status.STATUS_PLAYING, null);
                    }


                }else {//只获取播放时长
                    // With no duration listener set, the prepared player is left idle and nothing
                    // is reported.
                    if(mDurationListener!=null){
                        mDurationListener.onDuration(mp.getDuration());
                    }
                }
            }
        });

        //播放异常时的回调
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                //播放器发生错误时，停止播放
                try {
                    if (mPlayer.isPlaying()) {
                        mPlayer.stop();
                        setCurrentStatus(Status.STATUS_STOP, null);
                    }
                }catch (Exception e){

                }
                // When the player was playing, the STOP listener fires before ERROR. Returning
                // false makes MediaPlayer also call the completion listener, which releases focus
                // and sets COMPLETE.
                setCurrentStatus(Status.STATUS_ERROR, null);
                return false;
            }
        });

        //播放完成时的回调
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //停止播放则释放播放器焦点
                releaseTheAudioFocus();
                setCurrentStatus(Status.STATUS_COMPLETE, null);

                if(mCompleteListener!=null)
                mCompleteListener.onComplete(mp);
            }
        });
    }

    /**
     * 停止播放并释放资源
     */
    public void stop(){
        try {
            // Acts only while playing. A paused or prepared player is neither stopped nor
            // reset.
            if (mPlayer != null && mPlayer.isPlaying()){
                mPlayer.stop();
                mPlayer.reset();
                setCurrentStatus(Status.STATUS_STOP, null);
            }
            // Runs even when nothing was playing; it does nothing if focus was never requested.
            releaseTheAudioFocus();
        }catch (Exception e){

        }
    }

    /**
     * 播放本地或网络音频
     */
    public void play(String filepath){
        // Set before reset so that the coming onPrepared starts playback.
        preparedWay = true;//标示准备完成后播放
        try {
            if (mPlayer.isPlaying()){
                mPlayer.stop();
                setCurrentStatus(Status.STATUS_STOP, null);
            }
            // reset returns the player to the idle state, which setDataSource requires whatever
            // state it was in.
            mPlayer.reset();
            mPlayer.setDataSource(filepath);
            // Returns immediately; the outcome arrives later in the prepared or error listener.
            mPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e(TAG,e.getMessage());
        }
    }

    /**
     * 获取音频时长
     * @param filepath
     */
    public void getDuration(String filepath){
        // false makes onPrepared report the duration without starting playback or requesting
        // focus.
        preparedWay = false;//不在prepare监听中播放
        try {
            if (mPlayer.isPlaying()){
                mPlayer.stop();
                setCurrentStatus(Status.STATUS_STOP, null);
            }
            mPlayer.reset();
            mPlayer.setDataSource(filepath);
            mPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e(TAG,e.getMessage());
        }
    }

    /**
     * 设置音频时长回调监听
     * @param durationListener
     */
    public void setDurationListener(OnPreparedDurationListener durationListener){
        mDurationListener = durationListener;
    }

    /**
     * 设置播放结束回调监听
     * @param completeListener
     */
    public void setCompleteListener(OnCompleteListener completeListener){
        mCompleteListener = completeListener;
    }

    /**
     * 设置音量
     * 需要在prepare回调之前设置
     * 全局有效
     * @param volume 0-1
     */
    public void setVolume(float volume){
        // No range check; the value is used as given at the next onPrepared.
        _Volume = volume;
    }

    /**
     * 暂停
     */
    public void pause(){
        try {
            if (mPlayer.isPlaying()) {
                // PAUSE is reported before the player actually pauses.
                setCurrentStatus(Status.STATUS_PAUSE, null);
                mPlayer.pause();
            }
        }catch (Exception e){

        }
    }

    /**
     * 继续播放
     */
    public void resume(){
        // Acts only when pause() set PAUSE; from READY, STOP or any other status it does nothing.
        if (_currentStatus == Status.STATUS_PAUSE){
            setCurrentStatus(Status.STATUS_PLAYING, null);
            mPlayer.start();
        }
    }

    /**
     * Each status has at most one listener, and _currentStatus is updated even when none is
     * registered.
     */
    private void setCurrentStatus(int status, Object obj) {
        _currentStatus = status;
        if (listenerMap.containsKey(status)) {
            OnStatusChangedListener listener = listenerMap.get(status);
            if (listener != null)
                listener.onStatusChanged(this, status, obj);
        }
    }

    /**
     * A second registration for the same status replaces the first, and null silences it. Returns
     * this so calls can be chained.
     */
    public MediaPlayerUtils setStatusChangedListener(int status, OnStatusChangedListener listener) {
        listenerMap.put(status, listener);
        return this;
    }

    public interface OnStatusChangedListener {
        void onStatusChanged(MediaPlayerUtils player, int status, Object obj);
    }


    public interface OnPreparedDurationListener{
        void onDuration(long duration);
    }

    public interface OnCompleteListener{
        void onComplete(MediaPlayer mp);
    }

    /**
     * 释放资源
     */
    @Override
    public void finalize(){
        // Releases the native player and clears the field.
        try {
            if (mPlayer.isPlaying()){
                mPlayer.stop();
            }
            if(mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        }catch (Exception e){

        }
    }

    public int requestTheAudioFocus(AudioListener audioListener) {
        // Below API 8 the method returns FAILED without asking, so onPrepared never starts
        // playback there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
        }

        // The AudioManager is fetched once from the application instance and kept.
        if(mAudioManager == null) {
            mAudioManager = (AudioManager) CityOnHandApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        }

        // The focus listener is built once and reused, so it keeps calling the AudioListener from
        // the first request even when later requests pass new ones.
        if(mAudioFocusChangeListener == null) {
            mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {

                //焦点监听回调
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // Focus codes not listed here are ignored.
                    switch (focusChange) {
                        //获取焦点
                        case AudioManager.AUDIOFOCUS_GAIN:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                            audioListener.start();
                            break;
                        //失去焦点
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        case AudioManager.AUDIOFOCUS_LOSS:
                            audioListener.pause();
                            break;
                    }
                }
            };
        }

        //申请音频焦点
        return mAudioManager.requestAudioFocus(mAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);

    }

    //音频焦点监听器
    public interface AudioListener{
        void start();
        void pause();
    }

    //释放音频焦点
    public void releaseTheAudioFocus(){
        // Both fields exist only after a focus request; the same listener instance is abandoned.
        if(mAudioManager!=null&&mAudioFocusChangeListener!=null)
            mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
    }
}
