// Stand-in for the myTarget SDK native banner assets.
package com.my.target.nativeads.banners;

import com.my.target.common.models.ImageData;

/**
 * Every getter here returns a fixed value or one built from the title, while myTarget returns the
 * loaded ad's assets.
 */
public class NativePromoBanner {
    private final String title;

    public NativePromoBanner(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return "Description of " + title;
    }

    public String getCtaText() {
        return "Open";
    }

    public boolean hasVideo() {
        return false;
    }

    public String getNavigationType() {
        return "web";
    }

    public float getRating() {
        return 0f;
    }

    public int getVotes() {
        return 0;
    }

    public String getDomain() {
        return "example.com";
    }

    public ImageData getIcon() {
        return new ImageData("https://example.com/icon.png", 64, 64);
    }

    public ImageData getImage() {
        return new ImageData("https://example.com/image.png", 320, 180);
    }

    public ImageData getAdChoicesIcon() {
        return new ImageData("https://example.com/adchoices.png", 20, 20);
    }

    public String getDisclaimer() {
        return null;
    }

    public String getAgeRestrictions() {
        return "18+";
    }

    public boolean hasAdChoices() {
        return true;
    }
}
