// Stand-in for the HyprMX SDK banner sizes (dp).
package com.hyprmx.android.sdk.banner;

public abstract class HyprMXBannerSize {
    private final int width;
    private final int height;

    HyprMXBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static final class HyprMXAdSizeCustom extends HyprMXBannerSize {
        public HyprMXAdSizeCustom(int width, int height) {
            super(width, height);
        }
    }
}
