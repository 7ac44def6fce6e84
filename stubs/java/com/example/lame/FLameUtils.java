// Stand-in for the app's local LAME module com.example.lame (JNI, not served by any registry):
// encodes 16-bit PCM to MP3 through the served pure-Java LAME port de.sciss:jump3r.
package com.example.lame;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.sound.sampled.AudioFormat;

/**
 * initEncoder keeps the settings for every FLameUtils, as the native encoder did, since callers
 * set it up on one instance and encode on another. encodeFile takes raw 16-bit signed big-endian
 * PCM with the channels and sample rate given to initEncoder, as SoundMeter writes it with
 * DataOutputStream.
 */
public class FLameUtils {

    private static int numChannels, sampleRate, bitRate, mode, quality;
    private static boolean initialized;

    public void initEncoder(int numChannels, int sampleRate, int bitRate, int mode, int quality) {
        synchronized (FLameUtils.class) {
            FLameUtils.numChannels = numChannels;
            FLameUtils.sampleRate = sampleRate;
            FLameUtils.bitRate = bitRate;
            FLameUtils.mode = mode;
            FLameUtils.quality = quality;
            initialized = true;
        }
    }

    /**
     * Writes the MP3 file. Returns 0 on success, -1 when the encoder is not set up, -2 when the
     * input can't be read, -3 when encoding or writing fails.
     */
    public int encodeFile(String rawPath, String mp3Path) {
        int channels, rate, kbps, chMode, q;
        synchronized (FLameUtils.class) {
            if (!initialized) {
                return -1;
            }
            channels = numChannels;
            rate = sampleRate;
            kbps = bitRate;
            chMode = mode;
            q = quality;
        }
        InputStream in;
        try {
            in = new BufferedInputStream(new FileInputStream(rawPath));
        } catch (IOException e) {
            return -2;
        }
        File out = new File(mp3Path);
        try (InputStream pcm = in; OutputStream mp3 = new FileOutputStream(out)) {
            LameEncoder encoder = new LameEncoder(new AudioFormat(rate, 16, channels, true, true),
                    kbps, chMode, q, false);
            try {
                int frame = 2 * channels;
                byte[] buffer = new byte[encoder.getPCMBufferSize() / frame * frame];
                byte[] encoded = new byte[encoder.getMP3BufferSize()];
                int n;
                while ((n = readFully(pcm, buffer, buffer.length)) > 0) {
                    n -= n % frame;
                    mp3.write(encoded, 0, encoder.encodeBuffer(buffer, 0, n, encoded));
                }
                mp3.write(encoded, 0, encoder.encodeFinish(encoded));
            } finally {
                encoder.close();
            }
            return 0;
        } catch (Exception | LinkageError e) {
            // LinkageError: a runtime without javax.sound.sampled can't run the encoder.
            out.delete();
            return -3;
        }
    }

    private static int readFully(InputStream in, byte[] b, int len) throws IOException {
        int total = 0, n;
        while (total < len && (n = in.read(b, total, len - total)) > 0) {
            total += n;
        }
        return total;
    }
}
