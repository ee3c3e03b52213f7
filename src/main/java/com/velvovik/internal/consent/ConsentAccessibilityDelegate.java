/*
 * Accessibility delegate for the consent dialog's content that offers dismissal only while the
 * dialog is cancelable. When it is cancelable, the node gains the dismiss action and is marked
 * dismissable, and performing that action cancels the dialog. Otherwise the node is marked not
 * dismissable and the action falls through to the default handling.
 */
package com.velvovik.internal.consent;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ConsentAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final ConsentDialog dialog;

    public ConsentAccessibilityDelegate(ConsentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, @NonNull AccessibilityNodeInfoCompat info) {
        // The raw node is taken before the superclass fills in the info; it is the node the info
        // wraps, so the dismissable flag set later applies to it.
        AccessibilityNodeInfo nodeInfo = info.unwrap();
        super.onInitializeAccessibilityNodeInfo(host, info);
        if (dialog.cancelable) {
            // 1048576 is the accessibility dismiss action
            info.addAction(1048576);
            nodeInfo.setDismissable(true);
        } else {
            nodeInfo.setDismissable(false);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (action == 1048576) {
            ConsentDialog dialog = this.dialog;
            if (dialog.cancelable) {
                dialog.cancel();
                return true;
            }
        }
        // Any other action, or dismiss on a dialog that is not cancelable, gets the default
        // handling.
        return super.performAccessibilityAction(host, action, args);
    }
}
