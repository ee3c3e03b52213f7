/*
 * Keeps the banner template views in step with a PlacementObservable in two ways.
 * onViewModelChanged applies the fetching and ready flags directly, while bind registers a
 * BannerStateObserver that applies the same rules on every notification. bind also attaches click
 * handlers to negativeButton and titleView.
 */
package ads.mediation;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binds PlacementObservable to the banner template views.
 */
public final class BannerViewPresenter extends TemplateViewHolder {

    /**
     * Created once with the presenter, so the instance that bind adds is the same one that
     * onCreated removes; deleteObserver matches on that instance.
     */
    public final BannerStateObserver observer = new BannerStateObserver(this);

    public BannerViewPresenter(PlacementObservable state) {
        super(state);
    }

    @Override
    public final void onCreated() {
        ((PlacementObservable) viewModel).deleteObserver(observer);
    }

    @Override
    public final void onViewModelChanged(@NonNull PlacementObservable state) {
        PlacementObservable s = (PlacementObservable) state;

        // These rules duplicate BannerStateObserver.update, so a change to one should be made in
        // the other.
        if (s.fetching) {
            messageView.setVisibility(View.INVISIBLE);
            iconView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.INVISIBLE);
        }

        if (s.ready) {
            TemplateViewHolder.setButtonEnabled(titleView, true);
            TemplateViewHolder.setButtonEnabled(negativeButton, false);
        } else {
            TemplateViewHolder.setButtonEnabled(titleView, false);
            TemplateViewHolder.setButtonEnabled(negativeButton, true);
        }
    }

    @Override
    public final void bind() {
        ((PlacementObservable) viewModel).addObserver(observer);
        negativeButton.setOnClickListener(new ViewClickHandler2(this, 4));
        titleView.setOnClickListener(new ActionClickListener(this, 2));
    }

}
