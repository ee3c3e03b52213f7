// Stand-in for the player library's (obfuscated) track-selection parameters and their bundle creator, which the merged class a/j_2 calls.
package com.applovin.exoplayer2.j;

public class c_2 implements com.applovin.exoplayer2.g_2 {
    public static final class e_2 implements com.applovin.exoplayer2.g_2 {
        public final android.os.Bundle bundle;

        public e_2(android.os.Bundle bundle) {
            this.bundle = bundle;
        }

        public static com.applovin.exoplayer2.g_2 b(android.os.Bundle bundle) {
            return new e_2(bundle);
        }
    }

    /** The track-selection override, restored from a bundle by the merged class TypedAdapter. */
    public static final class c_3 implements com.applovin.exoplayer2.g_2 {
        public final android.os.Bundle bundle;

        public c_3(android.os.Bundle bundle) {
            this.bundle = bundle;
        }

        public static com.applovin.exoplayer2.g_2 d(android.os.Bundle bundle) {
            return new c_3(bundle);
        }
    }
}
