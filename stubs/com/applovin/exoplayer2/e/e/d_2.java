// Stand-in for the player library's (obfuscated) MP4 extractor whose default set the merged class TypedAdapter hands out.
package com.applovin.exoplayer2.e.e;

public final class d_2 implements com.applovin.exoplayer2.e.h_2 {
    public static com.applovin.exoplayer2.e.h_2[] i() {
        return new com.applovin.exoplayer2.e.h_2[] {new d_2()};
    }
}
