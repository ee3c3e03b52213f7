/*
 * Base for holders that bind a view model of type VM to title, message, button and icon views.
 * Subclasses implement bind and onViewModelChanged; onCreated is an optional empty hook. The view
 * fields start null and must be assigned before use.
 */
package ads.mediation;

import android.view.View;

import com.fyber.fairbid.sdk.R;

public abstract class TemplateViewHolder<VM extends PlacementObservable> {
    public final VM viewModel;
    public View titleView;
    public View messageView;
    public View positiveButton;
    public View negativeButton;
    public View iconView;

    public TemplateViewHolder(VM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Changes the background drawable along with the enabled state, so the button's look matches
     * whether it can be clicked.
     */
    public static void setButtonEnabled(View button, boolean enabled) {
        if (enabled) {
            button.setBackgroundResource(R.drawable.fb_ts_button_background_default);
            button.setEnabled(true);
        } else {
            button.setBackgroundResource(R.drawable.fb_ts_button_background_disabled);
            button.setEnabled(false);
        }
    }

    public void onCreated() {
    }

    public abstract void onViewModelChanged(VM viewModel);

    public abstract void bind();
}
