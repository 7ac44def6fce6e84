package cn.fenrilio.android.widget.recorder;

import android.media.MediaMetadataRetriever;

/**
 * Facts about recorded voice files.
 */
public class AmrSoundMeter {

    /**
     * The length of the mp3 file in whole seconds (rounded), 0 when it can't be read.
     */
    public static int getMp3Duration(String mp3FilePath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mp3FilePath);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return millis == null ? 0 : Math.round(Long.parseLong(millis) / 1000f);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
