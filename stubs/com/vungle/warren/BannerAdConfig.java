// Stand-in for the Vungle SDK banner settings.
package com.vungle.warren;

public class BannerAdConfig extends AdConfig {
    public BannerAdConfig(AdConfig.AdSize adSize) {
        super(adSize);
    }
}
