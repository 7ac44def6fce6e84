/*
 * Maps bracketed emotion codes such as "[赞]" to mipmap drawable ids, with one classic set keyed by
 * EMOTION_CLASSIC_TYPE. The map is filled once in a static initializer. getImgByName looks up a
 * single id, and getEmojiMap hands out the whole set.
 */
package com.obveria.cityonhand.utils;

import android.util.Log;

import androidx.collection.ArrayMap;

import com.obveria.cityonhand.R;

import java.util.LinkedHashMap;

public class EmotionUtils {
    public static final int EMOTION_CLASSIC_TYPE = 1;
    public static ArrayMap<String, Integer> EMPTY_MAP = new ArrayMap<>();//空的emojiMaP

    /**
     * A LinkedHashMap keeps insertion order, so iteration yields the 21 entries in the order they
     * are put below.
     */
    public static LinkedHashMap<String, Integer> EMOTION_CLASSIC_MAP;//经典表情的

    static {
        EMOTION_CLASSIC_MAP = new LinkedHashMap<>();
        EMOTION_CLASSIC_MAP.put("[笑脸]", R.mipmap.d_xiaolian);
        EMOTION_CLASSIC_MAP.put("[高兴]", R.mipmap.d_gaoxing);
        EMOTION_CLASSIC_MAP.put("[开心]", R.mipmap.d_kaixin);
        EMOTION_CLASSIC_MAP.put("[可爱]", R.mipmap.d_keai);
        EMOTION_CLASSIC_MAP.put("[哼哼]", R.mipmap.d_hengheng);
        EMOTION_CLASSIC_MAP.put("[调皮]", R.mipmap.d_tiaopi);
        EMOTION_CLASSIC_MAP.put("[酷]", R.mipmap.d_ku);
        EMOTION_CLASSIC_MAP.put("[色]", R.mipmap.d_se);
        EMOTION_CLASSIC_MAP.put("[笑哭]", R.mipmap.d_xiaoku);
        EMOTION_CLASSIC_MAP.put("[流汗]", R.mipmap.d_liuhan);
        EMOTION_CLASSIC_MAP.put("[大哭]", R.mipmap.d_daku);
        EMOTION_CLASSIC_MAP.put("[难过]", R.mipmap.d_nanguo);
        EMOTION_CLASSIC_MAP.put("[晕]", R.mipmap.d_yun);
        EMOTION_CLASSIC_MAP.put("[愤怒]", R.mipmap.d_fennu);
        EMOTION_CLASSIC_MAP.put("[生气]", R.mipmap.d_shengqi);
        EMOTION_CLASSIC_MAP.put("[恶魔]", R.mipmap.d_emo);
        EMOTION_CLASSIC_MAP.put("[好的]", R.mipmap.d_haode);
        EMOTION_CLASSIC_MAP.put("[赞]", R.mipmap.d_zan);
        EMOTION_CLASSIC_MAP.put("[耶]", R.mipmap.d_ye);
        EMOTION_CLASSIC_MAP.put("[握手]", R.mipmap.d_woshou);
        EMOTION_CLASSIC_MAP.put("[鼓掌]", R.mipmap.d_guzhang);

    }


    /**
     * Returns -1 when the type is not EMOTION_CLASSIC_TYPE, in which case an error is logged, or
     * when the name is absent. For example, (1, "[赞]") gives R.mipmap.d_zan, while (1, "赞")
     * without brackets gives -1.
     */
    public static int getImgByName(int emotionType, String imgName) {
        Integer integer = null;
        switch (emotionType) {
            case EMOTION_CLASSIC_TYPE:
                integer = EMOTION_CLASSIC_MAP.get(imgName);
                break;

            default:
                Log.e("chatEmoji", "the emojiMap is null!! Handle Yourself ");
                break;
        }
        return integer == null ? -1 : integer;
    }

    /**
     * For type 1 this returns the shared static map itself, so changes made by a caller affect
     * every later lookup. Any other flag returns null.
     */
    public static LinkedHashMap<String, Integer> getEmojiMap(int flag) {

        switch (flag) {
            case EMOTION_CLASSIC_TYPE:
                return EMOTION_CLASSIC_MAP;
        }
        return null;
    }
}
