// Stand-in for Google Mobile Ads: a native ad whose assets are made from the request.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import java.util.Collections;
import java.util.List;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public abstract String getStore();

    public abstract String getPrice();

    public abstract MediaContent getMediaContent();

    public abstract List<Image> getImages();

    public abstract void destroy();

    /** Told by NativeAdView that the ad was shown or clicked. */
    abstract void onImpression();

    abstract void onClick();

    public static final class Impl extends NativeAd {
        private final String adUnitId;
        private AdListener listener;
        private final Image icon;
        private final MediaContent media;
        private boolean impressionDone;

        public Impl(Context context, String adUnitId, AdListener listener) {
            this.adUnitId = adUnitId;
            this.listener = listener;
            final Drawable iconDrawable = new ColorDrawable(Color.GRAY);
            final Drawable image = new ColorDrawable(Color.LTGRAY);
            icon = new Image() {
                public Drawable getDrawable() {
                    return iconDrawable;
                }

                public Uri getUri() {
                    return null;
                }
            };
            media = new MediaContent() {
                public float getAspectRatio() {
                    return 16f / 9f;
                }

                public boolean hasVideoContent() {
                    return false;
                }

                public Drawable getMainImage() {
                    return image;
                }
            };
        }

        /**
         * The assets here are fixed placeholders built from the ad unit id, while the SDK returns
         * the advertiser's creative.
         */
        public String getHeadline() {
            return "Ad " + adUnitId;
        }

        public String getBody() {
            return "Native ad of ad unit " + adUnitId;
        }

        public String getCallToAction() {
            return "Open";
        }

        public Image getIcon() {
            return icon;
        }

        public Double getStarRating() {
            return null;
        }

        public String getAdvertiser() {
            return null;
        }

        public String getStore() {
            return null;
        }

        public String getPrice() {
            return null;
        }

        public MediaContent getMediaContent() {
            return media;
        }

        /**
         * Always empty in this stub, even when multiple images are requested.
         */
        public List<Image> getImages() {
            return Collections.emptyList();
        }

        public void destroy() {
            listener = null;
        }

        void onImpression() {
            if (impressionDone || listener == null) return;
            impressionDone = true;
            listener.onAdImpression();
        }

        void onClick() {
            if (listener != null) listener.onAdClicked();
        }
    }
}
