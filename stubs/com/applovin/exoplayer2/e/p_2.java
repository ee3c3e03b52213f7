// Stand-in for the player library's (obfuscated) stream-info seeker, whose time conversion the merged class ActionDispatcher calls: the time itself.
package com.applovin.exoplayer2.e;

public class p_2 {
    public long a(long timeUs) {
        return timeUs;
    }
}
