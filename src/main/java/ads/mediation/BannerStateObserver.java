/*
 * BannerViewPresenter.bind registers this observer on the view model. Each notification then
 * re-applies the same visibility and enablement rules as the presenter's onViewModelChanged.
 */
package ads.mediation;

import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * Mirrors the fetching and ready flags of an PlacementObservable onto the presenter's views.
 */
public final class BannerStateObserver implements Observer {

    public final BannerViewPresenter presenter;

    public BannerStateObserver(BannerViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void update(Observable o, Object arg) {
        // Notifications that arrive while positiveButton is null leave every view unchanged.
        if (presenter.positiveButton == null) {
            return;
        }

        // The cast requires the observed object to be a PlacementObservable; any other Observable
        // throws ClassCastException.
        PlacementObservable state = (PlacementObservable) o;
        // Exactly one of messageView and iconView is visible at a time: the icon while fetching,
        // the message otherwise.
        if (state.fetching) {
            presenter.messageView.setVisibility(View.INVISIBLE);
            presenter.iconView.setVisibility(View.VISIBLE);
        } else {
            presenter.messageView.setVisibility(View.VISIBLE);
            presenter.iconView.setVisibility(View.INVISIBLE);
        }

        // Ready enables titleView and disables negativeButton, and not ready does the opposite, so
        // exactly one of the two is enabled.
        if (state.ready) {
            TemplateViewHolder.setButtonEnabled(presenter.titleView, true);
            TemplateViewHolder.setButtonEnabled(presenter.negativeButton, false);
        } else {
            TemplateViewHolder.setButtonEnabled(presenter.titleView, false);
            TemplateViewHolder.setButtonEnabled(presenter.negativeButton, true);
        }
    }
}
