package com.velvovik.internal.consent;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;

public final class ConsentAccessibilityDelegate extends o2.a_2 {

    public final ConsentDialog dialog;

    public ConsentAccessibilityDelegate(ConsentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void d(View host, @NonNull p2.e_2 info) {
        View.AccessibilityDelegate originalDelegate = this.a_6;
        AccessibilityNodeInfo nodeInfo = info.a;
        // The original delegate fills the node first. The dismiss action is then added only while
        // the dialog can be cancelled.
        originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo);
        if (dialog.cancelable) {
            // 1048576 is the accessibility dismiss action
            info.a(1048576);
            nodeInfo.setDismissable(true);
        } else {
            nodeInfo.setDismissable(false);
        }
    }

    @Override
    public final boolean g(View host, int action, Bundle args) {
        // Dismiss is handled only while cancelable. Otherwise it falls through to the default
        // handling.
        if (action == 1048576) {
            ConsentDialog dialog = this.dialog;
            if (dialog.cancelable) {
                dialog.cancel();
                return true;
            }
        }
        return super.g(host, action, args);
    }
}
