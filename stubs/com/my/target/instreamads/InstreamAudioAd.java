// Stand-in for the myTarget SDK in-stream audio ad whose obfuscated load step the merged class FyberDebugDispatcher calls.
package com.my.target.instreamads;

public class InstreamAudioAd {
    public static void a(InstreamAudioAd ad, com.my.target.r2_2 section, String error) {
    }
}
