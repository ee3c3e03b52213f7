// Stand-in for the player library's (obfuscated) consumer interface that merged classes (a/j_2) implement.
package com.applovin.exoplayer2.l;

public interface h_2 {
    void accept(Object value);
}
