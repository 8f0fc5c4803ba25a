/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.videoplayer;

import android.media.MediaPlayer;

public class j {
    public MediaPlayer A;
    public long C;

    public static void A(j player, MediaPlayer mediaPlayer) { player.A = mediaPlayer; }
    public static void C(j player, long time) { player.C = time; }
}
