// Stand-in for one of the player library's (obfuscated) extractor sets that the merged class a/j_2 builds; the formats themselves are not here.
package com.applovin.exoplayer2.e.f;

public final class d_2 {
    public static com.applovin.exoplayer2.e.h_2[] e() {
        return new com.applovin.exoplayer2.e.h_2[0];
    }

    /** The frame predicate the merged class MediaComponentFactory evaluates: no frame is picked. */
    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        return false;
    }
}
