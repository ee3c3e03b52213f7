// Stand-in for the Pangle SDK native assets; the media view is a plain placeholder view.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class PAGNativeAdData {
    public enum PAGNativeMediaType {
        PAGNativeMediaTypeImage,
        PAGNativeMediaTypeVideo
    }

    private final String title;
    private final View mediaView;
    private final View adLogoView;

    PAGNativeAdData(String title, Context context) {
        this.title = title;
        FrameLayout media = new FrameLayout(context);
        media.addView(new View(context));
        mediaView = media;
        adLogoView = new View(context);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        // In this stub the text comes from the placement id and fixed words, not from content
        // Pangle serves.
        return "Description of " + title;
    }

    public String getButtonText() {
        return "Open";
    }

    /** No icon: the stand-in has no image to point at. */
    public PAGImageItem getIcon() {
        return null;
    }

    public PAGNativeMediaType getMediaType() {
        return PAGNativeMediaType.PAGNativeMediaTypeImage;
    }

    public View getMediaView() {
        return mediaView;
    }

    public View getAdLogoView() {
        return adLogoView;
    }
}
