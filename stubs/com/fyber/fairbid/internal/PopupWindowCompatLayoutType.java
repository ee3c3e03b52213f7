// Stand-in for the FairBid SDK popup window layout-type setter.
package com.fyber.fairbid.internal;

import android.widget.PopupWindow;

public final class PopupWindowCompatLayoutType {
    private PopupWindowCompatLayoutType() {
    }

    public static void setWindowLayoutType(PopupWindow popupWindow, int layoutType) {
        popupWindow.setWindowLayoutType(layoutType);
    }
}
