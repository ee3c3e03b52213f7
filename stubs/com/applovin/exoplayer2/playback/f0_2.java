// Stand-in for the player library's (obfuscated) playback component whose release step the merged class MediaComponentFactory runs.
package com.applovin.exoplayer2.playback;

public final class f0_2 {
    public static void a() {
    }
}
