// Stand-in for the player library's (obfuscated) TS extractors factory whose default set the merged class TypedAdapter hands out.
package com.applovin.exoplayer2.e.i;

public final class w_2 implements com.applovin.exoplayer2.e.h_2 {
    public static com.applovin.exoplayer2.e.h_2[] b() {
        return new com.applovin.exoplayer2.e.h_2[] {new w_2()};
    }
}
