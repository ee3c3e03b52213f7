/*
 * Handles clicks on the area outside the sheet by cancelling the dialog, but only while the dialog
 * is cancelable and showing.
 */
package com.velvovik.internal.consent;

import android.content.res.TypedArray;
import android.view.View;

public final class ConsentOutsideClickListener implements View.OnClickListener {
    public final ConsentDialog dialog;

    public ConsentOutsideClickListener(ConsentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ConsentDialog dialog = this.dialog;
        if (dialog.cancelable && dialog.isShowing()) {
            // If setCanceledOnTouchOutside was never called, the theme's windowCloseOnTouchOutside
            // attribute decides, with true as the default; it is read once and cached on the
            // dialog.
            if (!dialog.canceledOnTouchOutsideResolved) {
                TypedArray a = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                dialog.canceledOnTouchOutside = a.getBoolean(0, true);
                a.recycle();
                dialog.canceledOnTouchOutsideResolved = true;
            }
            if (dialog.canceledOnTouchOutside) {
                dialog.cancel();
            }
        }
    }

}
