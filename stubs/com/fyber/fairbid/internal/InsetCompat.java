// Stand-in for the FairBid SDK window inset helpers (display cutout, system bar insets).
package com.fyber.fairbid.internal;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

public final class InsetCompat {
    private InsetCompat() {
    }

    public static boolean isLayoutInDisplayCutoutShortEdges(Window window) {
        return window != null && Build.VERSION.SDK_INT >= 28
                && window.getAttributes().layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static int getTopInset(View view) {
        WindowInsets insets = view == null ? null : view.getRootWindowInsets();
        return insets == null ? 0 : insets.getSystemWindowInsetTop();
    }

    public static int getBottomInset(View view) {
        WindowInsets insets = view == null ? null : view.getRootWindowInsets();
        return insets == null ? 0 : insets.getSystemWindowInsetBottom();
    }
}
