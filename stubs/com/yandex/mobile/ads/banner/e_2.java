// Stand-in for a Yandex Mobile Ads banner internal (obfuscated) whose impression step the merged runnable CallbackRunner (last kind) calls.
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.common.ImpressionData;

public class e_2 {
    public static void c(e_2 banner, ImpressionData data) {
    }
}
