/*
 * Implements the spacer hook by constructing an android Space view with the timer component's
 * context.
 */
package div.view;

import android.widget.Space;

import app.factories.TimerComponent;

public final class DefaultSpacerAttacher implements SpacerAttacher {
    @Override // div.view.SpacerAttacher
    public final void attachSpacer(TimerComponent timerComponent) {
        new Space(timerComponent.getContext());
    }
}
