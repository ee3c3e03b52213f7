// Stand-in for the player library's (obfuscated) track selection array, which the merged class a/f0_2 passes to the analytics listener.
package com.applovin.exoplayer2.j;

public final class h_2 {
}
