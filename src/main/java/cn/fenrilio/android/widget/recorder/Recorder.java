/*
 * Turns a touch on a bound view into voice recording, MP3 encoding and playback, drawing a status
 * icon, a volume level and a countdown hint inside this inflated layout. Pressing starts
 * SoundMeter writing raw audio to configureFilePath() and starts a three-minute TimeCount.
 * Releasing, or the timer running out, stops capture, tells the listener, and encodes to
 * configureFileMainPath() on a background task. Once isFinish is set, presses toggle playback of
 * the encoded file instead of recording, until deleteVoice clears it. Subclasses supply the two
 * file paths.
 */
package cn.fenrilio.android.widget.recorder;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrilio.android.widget.util.ToastUtil;
import cn.fenrilio.android.widget.util.UtilData;

import com.example.android_custom_widget_master.R;

import java.io.File;

/**
 * 组合控件
 * Recorder
 */

public abstract class Recorder extends LinearLayout {

    /**
     * Length of the countdown and so the longest clip: three minutes in milliseconds. Static, so
     * shared by every Recorder.
     */
    private static long countMillis = 3 * 60 * 1000;
    /**
     * Remaining time written by each timer tick and read on release to measure how long the press
     * lasted; static, so its value outlives a single recording.
     */
    private static long millisUntilFinish = 3 * 60 * 1000;
    /**
     * Shortest accepted clip: a release is rejected while remaining time is still at least
     * countMillis minus this value.
     */
    private static long minMillis = 1000;//最少1秒

    private Context context;

    private SoundMeter soundMeter;
    private ImageView status;//显示状态
    private ImageView volume;//显示音量
    private TextView hint;

    /**
     * True from a press until the clip is finalized; both the release handler and the timer's
     * onFinish check it before finalizing.
     */
    private boolean isStart = false;//是否开始录音

    private TimeCount timeCount = null;

    /**
     * Set when the timer finalized the clip itself, so the following release does not stop and
     * send it a second time.
     */
    private boolean isAutoSend = false;//是否自动发送

    /**
     * Once true, presses switch from recording to playing the encoded file.
     */
    private boolean isFinish = false;//录音完成
    private boolean isPlay = false;//播放
    private boolean isPause = false;//暂停

    private MediaPlayer mMediaPlayer = new MediaPlayer();

    public Recorder(Context context){
        super(context);
        this.context = context;
        initView();
    }

    public Recorder(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * The layout must be inflated into this view before findViewById can find the status, volume
     * and hint children.
     */
    private void initView(){
        soundMeter = new SoundMeter();
        timeCount = new TimeCount(countMillis, 1000);//构造CountDownTimer对象
        LayoutInflater.from(getContext()).inflate(R.layout.recorder, this);
        status = (ImageView) findViewById(R.id.recorder_status);
        volume = (ImageView) findViewById(R.id.recorder_volume);
        hint = (TextView) findViewById(R.id.recorder_hint);
    }

    /*显示录音状态控件和动画*/

    public void bindingView(View view){
        // Returns true for every event so the bound view keeps receiving the matching ACTION_UP.
        // Events other than down and up change no state.
        view.setOnTouchListener(new OnTouchListener() {

            private int[] location = new int[2];

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    /*按下事件*/
                    /** 播放录音 **/
                    if(isFinish){
                        if(mMediaPlayer!=null && mMediaPlayer.isPlaying()){
                            /*暂停*/
                            Log.v("aaa", "暂停");
                            if(onVoiceRecordSuccessListener!=null){
                                onVoiceRecordSuccessListener.onVoicePause();
                            }
                            isPause = true;
                            mMediaPlayer.pause();
                        }else if(isPause){
                            Log.v("aaa", "继续播放");
                            if(onVoiceRecordSuccessListener!=null){
                                onVoiceRecordSuccessListener.onVoicePlay();
                            }
                            // Sets the completion listener again before resuming, so finishing
                            // clears isPause.
                            mMediaPlayer.setOnCompletionListener(playFinishLis);
                            mMediaPlayer.start();
                        }else{
                            Log.v("aaa", "播放");
                            if(onVoiceRecordSuccessListener!=null){
                                onVoiceRecordSuccessListener.onVoicePlay();
                            }
                            playMusic(configureFileMainPath(), playFinishLis);
                            isPlay = true;
                        }
                        break;
                    }
                    /** 录制 **/
                    Log.v("aaa", "录制");
                    // startRecord's return value replaces this flag, and because startRecord
                    // returns true here the flag stays true.
                    isStart = true;
                    isAutoSend = false;
                    isStart = startRecord(configureFilePath());
                    // Each tick lowers millisUntilFinish, which the release check below reads.
                    timeCount.start();//开始计时
                    view.getLocationInWindow(location);
                    break;
                case MotionEvent.ACTION_UP:
                    /*抬起事件*/
                    timeCount.cancel();//取消计时器
                    // Example: with 180000 ms total and 1000 ms minimum, a remaining time of
                    // 179200 is at least 179000, so the clip counts as too short and its raw file
                    // is deleted. A remaining time of 170000 gets through, since about 10 s have
                    // passed.
                    if(millisUntilFinish >= countMillis-minMillis){
                        /*语音太短，无法发送*/
                        UtilData.INSTANCE.deleteFile(new File(stopRecord()));
                        ToastUtil.Show(context, "语音太短！");
                        break;
                    }
                    // Skipped after the timer already finalized the clip, so the listener is not
                    // told twice.
                    if(!isAutoSend){
                        if(isStart){
                            //录音成功
                            String filePath = stopRecord();
                            onVoiceRecordSuccessListener.onVoiceRecordSuccess(filePath);
                            // Encoding runs after the listener has been given the raw path, and
                            // reads that same raw file.
                            startFormat(filePath);
                            isFinish = true;
                        }
                        isStart = false;
                    }
                    break;
                }
                return true;
            }
        });
    }

    /**
     * Clearing isPause makes the next press restart from the beginning through playMusic instead
     * of resuming.
     */
    private MediaPlayer.OnCompletionListener playFinishLis = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if(onVoiceRecordSuccessListener!=null){
                onVoiceRecordSuccessListener.onVoivePlayFinish();
            }
            isPause = false;
        }
    };

    public abstract String configureFilePath();
    public abstract String configureFileMainPath();

    /**
     * Recreates the player if onDetachedFromWindow released it, then stops, resets, loads and
     * prepares it synchronously before starting. Exceptions are only printed, and the player is
     * returned either way.
     */
    public MediaPlayer playMusic(String path, MediaPlayer.OnCompletionListener mListener){
        if(mMediaPlayer == null){
            mMediaPlayer = new MediaPlayer();
        }
        try {
            if(mMediaPlayer.isPlaying()){
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepare();
            mMediaPlayer.start();//开始播放
            if(mListener!=null){
                mMediaPlayer.setOnCompletionListener(mListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMediaPlayer;
    }

    /**
     * The main path is passed as the task parameter; encoding runs off the UI thread and
     * onPostExecute reports the result back on the UI thread.
     */
    private void startFormat(final String rawPath) {
        new AsyncTask<String, Integer, String>(){
            @Override
            protected String doInBackground(String... params) {
                soundMeter.stopRecordingAndConvertFile(rawPath, params[0]);
                return params[0];
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                if(onVoiceRecordSuccessListener!=null){
                    onVoiceRecordSuccessListener.onFormatFinish(result);
                }
            }
        }.execute(new String[]{configureFileMainPath()});
    }

    /**
     * 删除录音
     */
    public void deleteVoice(){
        // Stops playback, clears isFinish so the next press records again, and deletes both the
        // raw and the encoded file.
        if(mMediaPlayer!=null && mMediaPlayer.isPlaying()){
            mMediaPlayer.stop();
        }
        isFinish = false;
        millisUntilFinish = 60 * 1000;
        UtilData.INSTANCE.deleteFile(new File(configureFilePath()));
        UtilData.INSTANCE.deleteFile(new File(configureFileMainPath()));
        if(onVoiceRecordSuccessListener!=null){
            onVoiceRecordSuccessListener.onVoiceDelete();
        }
    }

    /**
     * 开始录制
     */
    public boolean startRecord(String rawPath){
        // Recording starts before the UI changes; the widget becomes visible with the recording
        // icon, the starting hint and the popup background.
        soundMeter.startRecording(rawPath, micHandle);
        setVisibility(View.VISIBLE);
        status.setImageResource(R.drawable.recorder_status_record);
        volume.setVisibility(View.VISIBLE);
        hint.setText(R.string.recorder_begining);
        hint.setBackgroundColor(Color.TRANSPARENT);
        setBackgroundColor(context.getResources().getColor(R.color.popup_main_background));
        return true;
    }

    /**
     * 录制结束
     */
    public String stopRecord(){
        // Hides the widget and returns the raw path that SoundMeter was writing.
        setVisibility(View.GONE);
        return soundMeter.stop();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is released and nulled; playMusic creates a new one the next time playback
        // starts.
        if(mMediaPlayer != null){
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        isPause = false;
    }
    /**
     * The no-argument Handler attaches to the looper of the thread that constructs this view, so
     * level messages sent from the writer thread update the image on that thread.
     */
    private Handler micHandle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int vol = msg.what;
            setVolume(vol);
        }
    };

    /**
     * Values 0 and 1 share the lowest image and 2 to 7 each get their own. Anything above 7, and
     * any negative value, falls to the highest image.
     */
    private void setVolume(double vol) {
        switch ((int) vol) {
            case 0:
            case 1:
                volume.setImageResource(R.drawable.recorder_volume_1);
                break;
            case 2:
                volume.setImageResource(R.drawable.recorder_volume_2);
                break;
            case 3:
                volume.setImageResource(R.drawable.recorder_volume_3);
                break;
            case 4:
                volume.setImageResource(R.drawable.recorder_volume_4);
                break;
            case 5:
                volume.setImageResource(R.drawable.recorder_volume_5);
                break;
            case 6:
                volume.setImageResource(R.drawable.recorder_volume_6);
                break;
            case 7:
                volume.setImageResource(R.drawable.recorder_volume_7);
                break;
            default:
                volume.setImageResource(R.drawable.recorder_volume_8);
                break;
        }
    }

    private OnVoiceRecordSuccessListener onVoiceRecordSuccessListener;
    public interface OnVoiceRecordSuccessListener {
        void onVoiceRecordSuccess(String mp3Path);
        void onFormatFinish(String mp3Path);
        void onVoivePlayFinish();
        void onVoicePause();
        void onVoicePlay();
        void onVoiceContinue();//继续播放
        void onVoiceDelete();
    }
    public void setOnVoiceRecordSuccessListener(OnVoiceRecordSuccessListener onVoiceRecordSuccessListener) {
        this.onVoiceRecordSuccessListener = onVoiceRecordSuccessListener;
    }

    /**
     * Ticks every 1000 ms across countMillis.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完成
            // When the limit is reached during recording, the clip is finalized exactly as a
            // normal release would.
            if(isStart){
                String filePath = stopRecord();
                onVoiceRecordSuccessListener.onVoiceRecordSuccess(filePath);
                startFormat(filePath);
                isFinish = true;
            }
            isAutoSend = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            millisUntilFinish = millisUntilFinished;
            long i = millisUntilFinished/1000;
            // Shows the hint only when i is 10 or less. Example: 9400 ms left gives i = 9, so the
            // hint shows 9.
            if(i-1<=9){
                hint.setText(i + "秒后自动停止录音并保存");
            }
        }
    }
}
