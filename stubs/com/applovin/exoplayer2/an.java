// Stand-in for the player library's (obfuscated) player interface and its position info, which the merged class a/p_2 hands on.
package com.applovin.exoplayer2;

public interface an {
    class e_2 {
        public final long positionMs;

        public e_2(long positionMs) {
            this.positionMs = positionMs;
        }
    }
}
