// Stand-in for the myTarget SDK app-wall ad whose obfuscated load step the merged class ActionDispatcher calls.
package com.my.target.nativeads;

public class NativeAppwallAd {
    public static void a(NativeAppwallAd ad, com.my.target.l6 section, String error) {
    }
}
