// Stand-in for the player library's (obfuscated) analytics listener and its event time.
package com.applovin.exoplayer2.a;

public interface b_2 {
    class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
