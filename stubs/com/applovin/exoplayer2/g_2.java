// Stand-in for the player library's (obfuscated) Bundleable and its creator, which the merged class a/j_2 implements.
package com.applovin.exoplayer2;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle_2(android.os.Bundle bundle);
    }
}
