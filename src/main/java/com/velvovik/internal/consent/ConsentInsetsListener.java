package com.velvovik.internal.consent;

import android.view.View;
import android.view.ViewGroup;

import o2.a0_2;
import o2.m0_2;
import o2.r_2;

public final class ConsentInsetsListener implements r_2 {
    public final ConsentBottomSheetState state;
    public final ConsentPeekHeight peekHeightProvider;

    public ConsentInsetsListener(ConsentBottomSheetState state, ConsentPeekHeight peekHeightProvider) {
        this.state = state;
        this.peekHeightProvider = peekHeightProvider;
    }

    @Override
    public final m0_2 a(View view, m0_2 insets) {
        int peekHeight = this.peekHeightProvider.peekHeight;
        ConsentBottomSheetState state = this.state;
        m0_2.k_2 impl = insets.a;
        // 7: system bars, 32: mandatory system gestures
        g2.b_2 systemBars = impl.f(7);
        g2.b_2 gestures = impl.f(32);
        ConsentSheetBehavior behavior = state.behavior;
        // The sheet's top inset always follows the system bars.
        behavior.insetTop = systemBars.b;
        a0_2.d_2.d(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (state.expanded) {
            behavior.gestureInsetBottom = gestures.d;
        }
        // Offset recalculation needs the expanded flag and a view still held by the behavior.
        if (state.expanded && behavior.viewRef != null) {
            int contentHeight = behavior.calculatePeekHeight();
            if (behavior.fitToContents) {
                // Example: parentHeight 2000 and content 600 give 1400. With fitToContentsOffset
                // 1500 the result is clamped to 1500.
                behavior.collapsedOffset = Math.max(behavior.parentHeight - contentHeight, behavior.fitToContentsOffset);
            } else {
                behavior.collapsedOffset = behavior.parentHeight - contentHeight;
            }
            // A relayout is requested only in state 4, so the sheet moves to the new offset.
            if (behavior.state == 4) {
                View view2 = (View) behavior.viewRef.get();
                if (view2 != null) {
                    view2.requestLayout();
                }
            }
        }
        // The insets are passed on unconsumed.
        return insets;
    }
}
