// Stand-in for the player library's (obfuscated) video colour info and its bundle creator, which the merged class a/j_2 calls.
package com.applovin.exoplayer2.m;

public class b_2 implements com.applovin.exoplayer2.g_2 {
    public final android.os.Bundle bundle;

    public b_2(android.os.Bundle bundle) {
        this.bundle = bundle;
    }

    public static com.applovin.exoplayer2.g_2 b(android.os.Bundle bundle) {
        return new b_2(bundle);
    }
}
