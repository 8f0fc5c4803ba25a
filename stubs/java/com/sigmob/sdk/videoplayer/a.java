/* Stand-in for outside code: Sigmob SDK. */
package com.sigmob.sdk.videoplayer;

public class a {
    public static class a_2 {
        public int b;

        public static void b(a_2 player) { player.b++; }
    }
}
