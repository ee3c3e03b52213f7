/*
 * Adapts a Runnable to a checked-change listener; button and new state are ignored, so every
 * toggle runs the action.
 */
package ads.mediation;

import android.widget.CompoundButton;

public final class CheckedChangeRunnable implements CompoundButton.OnCheckedChangeListener {
    public final Runnable action;

    /**
     * The l_2 argument is stored as a Runnable, so l_2 must implement Runnable for this to
     * compile.
     */
    public CheckedChangeRunnable(androidx.activity.l_2 action) {
        this.action = action;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        action.run();
    }
}
