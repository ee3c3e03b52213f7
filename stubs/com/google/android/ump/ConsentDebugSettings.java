// Stand-in for Google's User Messaging Platform SDK: debug options, kept as given.
package com.google.android.ump;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ConsentDebugSettings {
    private final int debugGeography;
    private final boolean forceTesting;
    private final List<String> testDeviceHashedIds;

    ConsentDebugSettings(Builder builder) {
        debugGeography = builder.debugGeography;
        forceTesting = builder.forceTesting;
        testDeviceHashedIds = builder.testDeviceHashedIds;
    }

    /**
     * Only forceTesting counts here; the SDK also treats this device as a test device when its
     * hashed id was added.
     */
    public boolean isTestDevice() {
        return forceTesting;
    }

    public static final class Builder {
        private int debugGeography;
        private boolean forceTesting;
        private final List<String> testDeviceHashedIds = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            debugGeography = geography;
            return this;
        }

        public Builder setForceTesting(boolean force) {
            forceTesting = force;
            return this;
        }

        public Builder addTestDeviceHashedId(String id) {
            testDeviceHashedIds.add(id);
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
