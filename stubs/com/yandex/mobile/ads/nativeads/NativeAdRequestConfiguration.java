// Stand-in for the Yandex Mobile Ads SDK native request.
package com.yandex.mobile.ads.nativeads;

import android.location.Location;

public class NativeAdRequestConfiguration {
    private final String adUnitId;
    private final boolean shouldLoadImagesAutomatically;
    private final String age;
    private final String gender;
    private final Location location;

    NativeAdRequestConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
        shouldLoadImagesAutomatically = builder.shouldLoadImagesAutomatically;
        age = builder.age;
        gender = builder.gender;
        location = builder.location;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean shouldLoadImagesAutomatically() {
        return shouldLoadImagesAutomatically;
    }

    public String getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public Location getLocation() {
        return location;
    }

    public static final class Builder {
        private final String adUnitId;
        private boolean shouldLoadImagesAutomatically = true;
        private String age;
        private String gender;
        private Location location;

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setShouldLoadImagesAutomatically(boolean value) {
            shouldLoadImagesAutomatically = value;
            return this;
        }

        public Builder setAge(String age) {
            this.age = age;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLocation(Location location) {
            this.location = location;
            return this;
        }

        public NativeAdRequestConfiguration build() {
            return new NativeAdRequestConfiguration(this);
        }
    }
}
