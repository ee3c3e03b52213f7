// Stand-in for a Yandex Mobile Ads SDK loader (an obfuscated internal): its deferred step keeps the response.
package com.yandex.mobile.ads.impl;

public class kd0 {
    public zc0 response;

    public static class a_2 {
        public static void a(a_2 callback, kd0 loader, zc0 response) {
            if (loader != null) loader.response = response;
        }

        /** The loader's other deferred steps (the merged runnables ForwardingRunnable kind 9, CallbackRunnable's default kind) keep the response as well. */
        public static void c(a_2 callback, kd0 loader, q90 info, zc0 response) {
            if (loader != null) loader.response = response;
        }

        public static void d(a_2 callback, kd0 loader, q90 info, zc0 response) {
            if (loader != null) loader.response = response;
        }
    }
}
