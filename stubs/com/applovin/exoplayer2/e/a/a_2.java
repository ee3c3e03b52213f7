// Stand-in for the player library's (obfuscated) AMR extractors factory whose default set the merged classes ExtractorFactory and MediaComponentFactory hand out.
package com.applovin.exoplayer2.e.a;

public final class a_2 implements com.applovin.exoplayer2.e.h_2 {
    public static com.applovin.exoplayer2.e.h_2[] e() {
        return new com.applovin.exoplayer2.e.h_2[] {new a_2()};
    }
}
