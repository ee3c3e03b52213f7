// Stand-in for the Yandex Mobile Ads SDK native ad assets, built from the ad unit.
package com.yandex.mobile.ads.nativeads;

/**
 * Every asset but the title is a fixed value, and media, price and warning are always null, where
 * the SDK fills assets from the ad response.
 */
public class NativeAdAssets {
    private final String title;

    public NativeAdAssets(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return "Description of " + title;
    }

    public String getSponsored() {
        return "Sponsored";
    }

    public String getDomain() {
        return "example.com";
    }

    public String getAge() {
        return "18+";
    }

    public String getCallToAction() {
        return "Open";
    }

    public String getPrice() {
        return null;
    }

    public String getWarning() {
        return null;
    }

    public NativeAdImage getIcon() {
        return new NativeAdImage(64, 64);
    }

    public NativeAdImage getImage() {
        return new NativeAdImage(320, 180);
    }

    public NativeAdMedia getMedia() {
        return null;
    }

    public Float getRating() {
        return 4.5f;
    }

    public String getReviewCount() {
        return "1K";
    }

    public boolean isFeedbackAvailable() {
        return true;
    }
}
