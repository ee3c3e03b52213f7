// Stand-in for the player library's (obfuscated) bundleable type whose creator the merged class TypedAdapter calls: it keeps the bundle it was restored from.
package com.applovin.exoplayer2;

public final class ac_2 implements g_2 {
    public final android.os.Bundle bundle;

    public ac_2(android.os.Bundle bundle) {
        this.bundle = bundle;
    }

    public static g_2 b(android.os.Bundle bundle) {
        return new ac_2(bundle);
    }
}
