// Stand-in for the myTarget SDK native banner ad, whose loaded-section step the merged classes CallbackRelay and ListenerAdapter call.
package com.my.target.nativeads;

public class NativeBannerAd {
    public static void a(NativeBannerAd ad, com.my.target.b6 section, String error) {
    }
}
