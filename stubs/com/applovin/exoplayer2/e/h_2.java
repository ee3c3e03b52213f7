// Stand-in for the player library's (obfuscated) extractor.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
