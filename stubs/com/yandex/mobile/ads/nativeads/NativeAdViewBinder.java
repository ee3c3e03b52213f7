// Stand-in for the Yandex Mobile Ads SDK binder of asset views to a native ad.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.ImageView;
import java.util.HashMap;
import java.util.Map;

public class NativeAdViewBinder {
    private final NativeAdView nativeAdView;
    private final Map<String, View> assetViews;

    NativeAdViewBinder(Builder builder) {
        nativeAdView = builder.nativeAdView;
        assetViews = builder.assetViews;
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /** The view bound to an asset ("title", "body", ...), or null. */
    public View getAssetView(String asset) {
        return assetViews.get(asset);
    }

    public static final class Builder {
        private final NativeAdView nativeAdView;
        private final Map<String, View> assetViews = new HashMap<>();

        public Builder(NativeAdView nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        private Builder put(String asset, View view) {
            if (view != null) assetViews.put(asset, view);
            return this;
        }

        public Builder setAgeView(View view) {
            return put("age", view);
        }

        public Builder setBodyView(View view) {
            return put("body", view);
        }

        public Builder setCallToActionView(View view) {
            return put("call_to_action", view);
        }

        public Builder setDomainView(View view) {
            return put("domain", view);
        }

        public Builder setFeedbackView(ImageView view) {
            return put("feedback", view);
        }

        public Builder setIconView(View view) {
            return put("icon", view);
        }

        public Builder setMediaView(MediaView view) {
            return put("media", view);
        }

        public Builder setPriceView(View view) {
            return put("price", view);
        }

        public Builder setReviewCountView(View view) {
            return put("review_count", view);
        }

        public Builder setSponsoredView(View view) {
            return put("sponsored", view);
        }

        public Builder setTitleView(View view) {
            return put("title", view);
        }

        public Builder setWarningView(View view) {
            return put("warning", view);
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
