// Stand-in for an InMobi SDK ad unit controller (an obfuscated internal).
package com.inmobi.ads.controllers;

public class a_2 {
    public static void c(a_2 controller, com.inmobi.media.w9_2 view) {
    }

    public static void d(a_2 controller, com.inmobi.media.w9_2 view) {
    }

    public static final class f {
        public static void b(a_2 controller) {
        }
    }

    public static final class k {
        public static void a(a_2 controller, java.lang.ref.WeakReference<?> reference) {
        }
    }
}
