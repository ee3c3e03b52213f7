// Stand-in for the Yandex Mobile Ads SDK request of a banner ad.
package com.yandex.mobile.ads.common;

import android.location.Location;
import java.util.Map;

public class AdRequest {
    private final String age;
    private final String gender;
    private final Location location;
    private final Map<String, String> parameters;

    AdRequest(Builder builder) {
        age = builder.age;
        gender = builder.gender;
        location = builder.location;
        parameters = builder.parameters;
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

    public Map<String, String> getParameters() {
        return parameters;
    }

    public static final class Builder {
        private String age;
        private String gender;
        private Location location;
        private Map<String, String> parameters;

        public Builder() {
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

        public Builder setParameters(Map<String, String> parameters) {
            this.parameters = parameters;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
