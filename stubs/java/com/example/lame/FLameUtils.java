// Stand-in for the app's local LAME module com.example.lame (JNI, not served by any registry):
// encodes 16-bit PCM to MP3 through the served pure-Java LAME port de.sciss:jump3r.
package com.example.lame;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.sound.sampled.AudioFormat;

/**
 * initEncoder keeps the settings for every FLameUtils, as the native encoder did, since callers
 * set it up on one instance and encode on another. encodeFile takes a WAV file (16-bit PCM; its
 * own header gives channels and sample rate) or raw 16-bit signed big-endian PCM with the
 * channels and sample rate given to initEncoder, as SoundMeter writes it with DataOutputStream.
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
     * input can't be read or has another format, -3 when encoding or writing fails.
     */
    public int encodeFile(String wavOrRawPath, String mp3Path) {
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
        InputStream in = null;
        boolean bigEndian = true;
        long length = Long.MAX_VALUE;
        try {
            in = new BufferedInputStream(new FileInputStream(wavOrRawPath));
            in.mark(12);
            byte[] head = new byte[12];
            if (readFully(in, head, 12) == 12 && tag(head, 0).equals("RIFF") && tag(head, 8).equals("WAVE")) {
                long[] format = readWavHeader(new DataInputStream(in));
                if (format == null) {
                    in.close();
                    return -2;
                }
                channels = (int) format[0];
                rate = (int) format[1];
                length = format[2];
                bigEndian = false;
            } else {
                in.reset();
            }
        } catch (IOException e) {
            close(in);
            return -2;
        }
        File out = new File(mp3Path);
        try (InputStream pcm = in; OutputStream mp3 = new FileOutputStream(out)) {
            LameEncoder encoder = new LameEncoder(new AudioFormat(rate, 16, channels, true, bigEndian),
                    kbps, chMode, q, false);
            try {
                int frame = 2 * channels;
                byte[] buffer = new byte[encoder.getPCMBufferSize() / frame * frame];
                byte[] encoded = new byte[encoder.getMP3BufferSize()];
                int n;
                while ((n = readFully(pcm, buffer, (int) Math.min(buffer.length, length))) > 0) {
                    length -= n;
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

    /**
     * Reads the chunks up to "data". Returns {channels, sampleRate, data length}, or null unless
     * the file is 16-bit PCM.
     */
    private static long[] readWavHeader(DataInputStream in) throws IOException {
        long[] format = null;
        byte[] id = new byte[4];
        while (true) {
            in.readFully(id);
            long size = Integer.reverseBytes(in.readInt()) & 0xFFFFFFFFL;
            String chunk = tag(id, 0);
            if (chunk.equals("data")) {
                if (format != null) {
                    format[2] = size;
                }
                return format;
            }
            long skip = size + (size & 1);
            if (chunk.equals("fmt ")) {
                int audioFormat = Short.reverseBytes(in.readShort());
                int channels = Short.reverseBytes(in.readShort());
                int rate = Integer.reverseBytes(in.readInt());
                in.readInt();
                in.readShort();
                int bits = Short.reverseBytes(in.readShort());
                skip -= 16;
                format = audioFormat == 1 && bits == 16 && channels > 0 ? new long[]{channels, rate, 0} : null;
                if (format == null) {
                    return null;
                }
            }
            for (; skip > 0; skip--) {
                in.readByte();
            }
        }
    }

    private static String tag(byte[] b, int off) {
        return new String(b, off, 4, StandardCharsets.US_ASCII);
    }

    private static int readFully(InputStream in, byte[] b, int len) throws IOException {
        int total = 0, n;
        while (total < len && (n = in.read(b, total, len - total)) > 0) {
            total += n;
        }
        return total;
    }

    private static void close(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                // nothing left to do with it
            }
        }
    }
}
