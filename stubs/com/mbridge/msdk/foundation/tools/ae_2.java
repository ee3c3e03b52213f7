// Stand-in for the Mintegral SDK's screen tools (obfuscated): dp to pixels.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public final class ae_2 {
    private ae_2() {
    }

    public static int b(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
