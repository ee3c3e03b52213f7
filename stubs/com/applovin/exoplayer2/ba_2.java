// Stand-in for the player library's (obfuscated) bundleable type whose creator the merged class TypedAdapter calls: it keeps the bundle it was restored from.
package com.applovin.exoplayer2;

public final class ba_2 implements g_2 {
    public final android.os.Bundle bundle;

    public ba_2(android.os.Bundle bundle) {
        this.bundle = bundle;
    }

    public static g_2 b(android.os.Bundle bundle) {
        return new ba_2(bundle);
    }

    /** A nested bundleable whose creator the merged class MediaComponentFactory calls. */
    public static final class c_2 implements g_2 {
        public final android.os.Bundle bundle;

        public c_2(android.os.Bundle bundle) {
            this.bundle = bundle;
        }

        public static g_2 b(android.os.Bundle bundle) {
            return new ba_2.c_2(bundle);
        }
    }
}
