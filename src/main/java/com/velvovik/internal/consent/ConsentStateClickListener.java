package com.velvovik.internal.consent;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Moves the sheet to one fixed state each time it is invoked.
 */
public final class ConsentStateClickListener implements p2.h_2 {
    public final ConsentSheetBehavior behavior;
    public final int state;

    public ConsentStateClickListener(ConsentSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final void a(@NonNull View view) {
        this.behavior.setState(this.state);
    }
}
