// Stand-in for the player library's (obfuscated) default of the extractors factory: the factory's own extractors whatever the URI.
package com.applovin.exoplayer2.e;

public final class b0_2 {
    public static h_2[] a(l_2 factory, android.net.Uri uri, java.util.Map<?, ?> responseHeaders) {
        return factory.createExtractors();
    }

    /** The default extractors (none here) that the merged class MediaComponentFactory hands out. */
    public static h_2[] b() {
        return new h_2[0];
    }
}
