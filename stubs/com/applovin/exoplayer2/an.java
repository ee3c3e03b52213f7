// Stand-in for the player library's (obfuscated) player interface and its position info, which the merged class a/p_2 hands on.
package com.applovin.exoplayer2;

public interface an {
    class e_2 {
        public final long positionMs;

        public e_2(long positionMs) {
            this.positionMs = positionMs;
        }
    }

    /** The player's commands, restored from a bundle by the merged class TypedAdapter. */
    final class a_2 implements com.applovin.exoplayer2.g_2 {
        public final android.os.Bundle bundle;

        public a_2(android.os.Bundle bundle) {
            this.bundle = bundle;
        }

        public static com.applovin.exoplayer2.g_2 b(android.os.Bundle bundle) {
            return new an.a_2(bundle);
        }
    }
}
