/*
 * Captures microphone audio as 16 kHz mono 16-bit PCM into a raw file on a background thread, and
 * sends a coarse loudness level for each buffer to a Handler. The calls go in order:
 * startRecording begins capture and the writer thread, stop ends capture and returns the raw path,
 * and stopRecordingAndConvertFile encodes that file to MP3 through FLameUtils. The volatile
 * isRecording flag and the writerThread reference are what the writer loop checks to know when to
 * end.
 */
package cn.fenrilio.android.widget.recorder;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import cn.fenrilio.android.widget.util.UtilData;

import com.example.lame.FLameUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SoundMeter {

    public static final int MODE = 1;
    private Context context;
    private AudioRecord mRecorder;
    private short[] mBuffer;
    private int bufferSize;
    private Handler micHandle;

    private String rawPath = null;

    /**
     * Volatile so the writer thread sees stop() clear it and leaves its loop.
     */
    private volatile boolean isRecording = false;

    /**
     * The writer loop runs only while it is the thread stored here, so storing a newer thread ends
     * an older one.
     */
    private volatile Thread writerThread;

    public boolean startRecording(String rawPath, Handler micHandle) {
        this.rawPath = rawPath;
        this.micHandle = micHandle;
        // The path and handler are already replaced even if capture is running; the running thread
        // keeps its original file but reads micHandle on every loop.
        if (isRecording) {
            return isRecording;
        }
        // The AudioRecord is created once and reused for later recordings.
        if (mRecorder == null) {
            initRecorder();
        }
        mRecorder.startRecording();
        isRecording = true;
        startBufferedWrite(new File(this.rawPath));

        return true;
    }

    public String stop(){
        // The writer thread finishes its current read, then exits and closes the file.
        mRecorder.stop();
        isRecording = false;
        return rawPath;
    }

    /**
     * Initializes the recorder if it's not initialized.
     */
    private void initRecorder() {
        // The minimum buffer size is also used as the sample array length.
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        mBuffer = new short[bufferSize];
        mRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    private static final int SAMPLE_RATE = 16000;

    public boolean stopRecordingAndConvertFile(String wavFileSrcPath, String mp3FileDstPath){
        // Encoder settings come from the class constants: mono, 16 kHz, 128 kbps, mode 1, quality
        // 2.
        new FLameUtils().initEncoder(NUM_CHANNELS, SAMPLE_RATE, BITRATE, MODE, QUALITY);
        int result = new FLameUtils().encodeFile(wavFileSrcPath, mp3FileDstPath);
        // The raw file is deleted only when the encoder returns 0; the method returns true in
        // every case.
        if(result==0){
            UtilData.INSTANCE.deleteFile(new File(wavFileSrcPath));
        }
        return true;
    }

    public static final int QUALITY = 2;//编码质量 mp3文件质量
    /**
     * 比特率
     * 比特率是指将模拟声音信号转换成数字声音信号后，单位时间内的二进制数据量，是间接衡量音频质量的一个指标。
     * 比特率与音质成正比,在相同的编码算法下,比特率越高,声音质量越好，
     * 但文件及相应容量也成正比增加。常用的比特率有80Kbps、96Kbps、112Kbps、128Kbps等
     */
    public static final int BITRATE = 128;

    public static final int NUM_CHANNELS = 1;//通道
    public static final int RAW = 1;
    public static final int MP3 = 2;
    /** 读取文件内容
     * @param path        文件路径
     * @return null / byte[]
     */
    public static byte[] File2byte(String path){
        try {
            File file = new File(path);
            FileInputStream in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int len;
            while( (len=in.read(buf))!=-1 ){
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            return out.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 边录音边写入文件，并通过micHandle发送音量
     */
    private void startBufferedWrite(final File file) {
        writerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                DataOutputStream output = null;
                try {
                    /*1* 采集 *1*/
                    output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
                    // Ends when recording stops or when this thread is no longer the current
                    // writerThread.
                    while (isRecording && writerThread == Thread.currentThread()) {
                        int readSize = mRecorder.read(mBuffer, 0, mBuffer.length);
                        for (int i = 0; i < readSize; i++) {
                            // DataOutputStream.writeShort writes each sample high byte first.
                            output.writeShort(mBuffer[i]);
                        }
                        // Each squared sample is at most 32768 squared, which fits in an int; the
                        // running total is kept in a long.
                        long sum = 0;
                        for (int i = 0; i < readSize; i++) {
                            sum += mBuffer[i] * mBuffer[i];
                        }
                        float amplitude = readSize > 0 ? (float) sum / readSize : 0;
                        // The level is the mean squared sample divided by 100000. Example: a mean
                        // of 350000 gives 3.5, which is sent as level 3.
                        double dB = Math.abs(amplitude / 100000);
                        if (micHandle != null) {
                            micHandle.sendEmptyMessage((int) dB);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }finally {
                    // Flush and close run in the finally block, so buffered samples reach the file
                    // even after an IOException.
                    if (output != null) {
                        try {
                            output.flush();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }finally{
                            try {
                                output.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });
        writerThread.start();
    }
}
