// Stand-in for the InMobi SDK's web-view dialog handler (an obfuscated internal): a click confirms or cancels the page's JavaScript dialog.
package com.inmobi.media;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class w9_2$h {
    public static void c(JsResult result, DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) result.confirm(); else result.cancel();
    }
}
