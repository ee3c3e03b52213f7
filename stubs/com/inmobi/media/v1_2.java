// Stand-in for an InMobi SDK view capture step (an obfuscated internal): draws the view on the canvas and counts down the latch.
package com.inmobi.media;

import android.graphics.Canvas;
import android.view.View;
import java.util.concurrent.CountDownLatch;

public final class v1_2 {
    public static void a(View view, Canvas canvas, CountDownLatch latch) {
        try {
            if (view != null && canvas != null) view.draw(canvas);
        } finally {
            if (latch != null) latch.countDown();
        }
    }
}
