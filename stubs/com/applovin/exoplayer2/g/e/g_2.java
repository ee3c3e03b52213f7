// Stand-in for the player library's (obfuscated) ID3 decoder and its frame predicate, which the merged class MediaComponentFactory implements and calls.
package com.applovin.exoplayer2.g.e;

public class g_2 {
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    /** The decoder's default predicate: every frame. */
    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return true;
    }
}
