// Stand-in for the Vungle SDK ad settings and sizes.
package com.vungle.warren;

public class AdConfig {
    public enum AdSize {
        VUNGLE_MREC(300, 250),
        VUNGLE_DEFAULT(-1, -1),
        BANNER(320, 50),
        BANNER_SHORT(300, 50),
        BANNER_LEADERBOARD(728, 90);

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

    private boolean muted;
    private AdSize adSize = AdSize.VUNGLE_DEFAULT;

    public AdConfig() {
    }

    public AdConfig(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    public AdSize getAdSize() {
        return adSize;
    }
}
