// Stand-in for the myTarget SDK in-stream ad whose obfuscated load step the merged class TypedCallback calls.
package com.my.target.instreamads;

public class InstreamAd {
    public static void a(InstreamAd ad, com.my.target.j2_2 section, String error) {
    }
}
