// Stand-in for the AppLovin SDK ad service: loads of full screen ads by zone.
package com.applovin.sdk;

public class AppLovinAdService {
    /**
     * No request is sent in this stub, and AppLovinSdk.load answers from memory.
     */
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        AppLovinSdk.load(zoneId, listener);
    }
}
