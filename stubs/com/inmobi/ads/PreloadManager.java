// Stand-in for the InMobi SDK: preload fetches an ad with its bid, load then finishes that ad.
package com.inmobi.ads;

public interface PreloadManager {
    void preload();

    void load();
}
