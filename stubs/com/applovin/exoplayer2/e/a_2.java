// Stand-in for the player library's (obfuscated) seek-map of a binary-search seeker, whose time converter the merged class ActionDispatcher implements.
package com.applovin.exoplayer2.e;

public class a_2 {
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
