// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry; a video
// renderer, here a plain stand-in over android.widget.VideoView): stops every player at once.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Knows the players that have started playing and stops them all on request. */
public class GSYVideoManager {

    private static final Set<StandardGSYVideoPlayer> PLAYERS =
            Collections.newSetFromMap(new WeakHashMap<StandardGSYVideoPlayer, Boolean>());

    private GSYVideoManager() {
    }

    /** Called by a player when it starts playing. */
    public static synchronized void register(StandardGSYVideoPlayer player) {
        PLAYERS.add(player);
    }

    /** Stops and releases every player that has played; each shows its thumb again. */
    public static void releaseAllVideos() {
        ArrayList<StandardGSYVideoPlayer> players;
        synchronized (GSYVideoManager.class) {
            players = new ArrayList<>(PLAYERS);
            PLAYERS.clear();
        }
        for (StandardGSYVideoPlayer player : players) {
            player.release();
        }
    }
}
