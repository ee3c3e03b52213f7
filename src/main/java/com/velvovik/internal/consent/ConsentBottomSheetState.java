/*
 * Pairs a sheet behavior with an expanded flag; the insets listener reads both to decide whether
 * to update gesture insets and the collapsed offset.
 */
package com.velvovik.internal.consent;

public final class ConsentBottomSheetState {
    public final ConsentSheetBehavior behavior;
    public final boolean expanded;

    public ConsentBottomSheetState(ConsentSheetBehavior behavior, boolean expanded) {
        this.behavior = behavior;
        this.expanded = expanded;
    }
}
