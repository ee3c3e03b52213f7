/*
 * Applies window insets to the bottom sheet behavior held in the sheet state. It records the top
 * system-bar inset on each call. When the state is expanded, it also records the bottom gesture
 * inset, recomputes the collapsed offset from the parent height and the behavior's peek height,
 * and requests layout when the sheet is in state 4. The insets are returned unconsumed, so child
 * views still receive them.
 */
package com.velvovik.internal.consent;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ConsentInsetsListener implements OnApplyWindowInsetsListener {
    public final ConsentBottomSheetState state;
    public final ConsentPeekHeight peekHeightProvider;

    public ConsentInsetsListener(ConsentBottomSheetState state, ConsentPeekHeight peekHeightProvider) {
        this.state = state;
        this.peekHeightProvider = peekHeightProvider;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int peekHeight = this.peekHeightProvider.peekHeight;
        ConsentBottomSheetState state = this.state;
        // 7: system bars, 32: mandatory system gestures
        Insets systemBars = insets.getInsets(7);
        Insets gestures = insets.getInsets(32);
        ConsentSheetBehavior behavior = state.behavior;
        behavior.insetTop = systemBars.top;
        ViewCompat.getLayoutDirection(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (state.expanded) {
            behavior.gestureInsetBottom = gestures.bottom;
        }
        // The offset can only be recomputed while the behavior holds a view reference, which
        // ConsentDialog sets when it builds the container.
        if (state.expanded && behavior.viewRef != null) {
            int contentHeight = behavior.calculatePeekHeight();
            if (behavior.fitToContents) {
                // With fitToContents the offset never goes above fitToContentsOffset: for
                // parentHeight 1000, content height 300 and fitToContentsOffset 800, max(700, 800)
                // gives 800.
                behavior.collapsedOffset = Math.max(behavior.parentHeight - contentHeight, behavior.fitToContentsOffset);
            } else {
                behavior.collapsedOffset = behavior.parentHeight - contentHeight;
            }
            // Only a sheet in state 4 is laid out again to pick up the new offset.
            if (behavior.state == 4) {
                View view2 = (View) behavior.viewRef.get();
                if (view2 != null) {
                    view2.requestLayout();
                }
            }
        }
        return insets;
    }
}
