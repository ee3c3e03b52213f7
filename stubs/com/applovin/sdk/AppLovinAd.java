// Stand-in for the AppLovin SDK ad type; adapters of the network are not in the build yet.
package com.applovin.sdk;

/**
 * This interface is empty in this stub, while AppLovin's interface declares getters such as
 * getSize and getZoneId.
 */
public interface AppLovinAd {
}
