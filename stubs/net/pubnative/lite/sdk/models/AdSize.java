// Stand-in for the Verve HyBid SDK banner sizes (dp).
package net.pubnative.lite.sdk.models;

/**
 * Three sizes only; HyBid's enum has more.
 */
public enum AdSize {
    SIZE_320x50(320, 50),
    SIZE_300x250(300, 250),
    SIZE_728x90(728, 90);

    private final int width;
    private final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
