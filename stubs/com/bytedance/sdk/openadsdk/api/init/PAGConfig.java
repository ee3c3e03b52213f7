// Stand-in for the Pangle SDK init settings.
package com.bytedance.sdk.openadsdk.api.init;

public class PAGConfig {
    private final String appId;
    /**
     * These are kept but never read in this stub, so debugLog and setChildDirected change nothing,
     * unlike in Pangle.
     */
    private final boolean debugLog;
    private final int childDirected;

    PAGConfig(Builder builder) {
        appId = builder.appId;
        debugLog = builder.debugLog;
        childDirected = builder.childDirected;
    }

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private String appId;
        private boolean debugLog;
        private int childDirected = -1;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            this.debugLog = debugLog;
            return this;
        }

        public Builder setChildDirected(int childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public PAGConfig build() {
            return new PAGConfig(this);
        }
    }
}
