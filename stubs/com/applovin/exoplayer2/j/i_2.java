// Stand-in for the player library's (obfuscated) bundleable type whose creator the merged classes ExtractorFactory and MediaComponentFactory call: it keeps the bundle it was restored from.
package com.applovin.exoplayer2.j;

public final class i_2 implements com.applovin.exoplayer2.g_2 {
    public final android.os.Bundle bundle;

    public i_2(android.os.Bundle bundle) {
        this.bundle = bundle;
    }

    public static com.applovin.exoplayer2.g_2 b(android.os.Bundle bundle) {
        return new i_2(bundle);
    }
}
