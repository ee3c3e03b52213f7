/*
 * Forwards each notification to AdPresenter.onModelChanged, casting the Observable to
 * BannerAdHolder; any other type throws ClassCastException.
 */
package ads.mediation;

import java.util.Observable;
import java.util.Observer;

public final class PresenterObserver implements Observer {
    public final AdPresenter presenter;

    public PresenterObserver(AdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void update(Observable o, Object arg) {
        presenter.onModelChanged((BannerAdHolder) o);
    }
}
