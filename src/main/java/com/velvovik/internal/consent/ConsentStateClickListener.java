/*
 * Accessibility command bound to one sheet state. Performing it moves the behavior to that state
 * and always reports the action as handled, whatever the arguments.
 */
package com.velvovik.internal.consent;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class ConsentStateClickListener implements AccessibilityViewCommand {
    public final ConsentSheetBehavior behavior;
    public final int state;

    public ConsentStateClickListener(ConsentSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public final boolean perform(@NonNull View view, CommandArguments arguments) {
        this.behavior.setState(this.state);
        return true;
    }
}
