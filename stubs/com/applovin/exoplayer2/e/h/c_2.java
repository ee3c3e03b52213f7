// Stand-in for one of the player library's (obfuscated) extractor sets that the merged class a/j_2 builds; the formats themselves are not here.
package com.applovin.exoplayer2.e.h;

public final class c_2 {
    public static com.applovin.exoplayer2.e.h_2[] b() {
        return new com.applovin.exoplayer2.e.h_2[0];
    }
}
