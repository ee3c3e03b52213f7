// Stand-in for the Yandex Mobile Ads SDK banner size.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    private final int width;
    private final int height;

    private BannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    BannerAdSize(int width, int height, int type) {
        this(width, height);
    }

    /**
     * Keeps maxHeight as the fixed height; the context is ignored.
     */
    public static BannerAdSize inlineSize(Context context, int width, int maxHeight) {
        return new BannerAdSize(width, maxHeight);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
