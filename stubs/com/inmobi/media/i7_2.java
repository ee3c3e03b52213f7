// Stand-in for the InMobi SDK internal task a merged SDK runnable hands other task types to; it does nothing.
package com.inmobi.media;

import java.lang.ref.WeakReference;

public final class i7_2 {
    private i7_2() {
    }

    public static void b(WeakReference<?> reference) {
    }
}
