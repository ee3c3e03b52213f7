// Stand-in for a Yandex Mobile Ads SDK loader (an obfuscated internal): its deferred step keeps the response.
package com.yandex.mobile.ads.impl;

public class kd0 {
    public zc0 response;

    public static class a_2 {
        public static void a(a_2 callback, kd0 loader, zc0 response) {
            if (loader != null) loader.response = response;
        }
    }
}
