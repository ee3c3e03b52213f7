// Stand-in for the player library's (obfuscated) extractors factory that merged classes (a/j_2) implement.
package com.applovin.exoplayer2.e;

public interface l_2 {
    h_2[] createExtractors();

    default h_2[] a(android.net.Uri uri, java.util.Map<?, ?> responseHeaders) {
        return createExtractors();
    }
}
