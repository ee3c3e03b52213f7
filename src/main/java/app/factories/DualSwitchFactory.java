package app.factories;

import android.content.Context;

import factory.Factory;
import provider.Provider;
import tracking.Tracker;

/**
 * Two products chosen by caseId; the meaning of both providers changes with the case, so callers
 * must match them.
 */
public final class DualSwitchFactory implements Factory {
    public final int caseId;
    public final Provider contextProvider;
    public final Provider dependencyProvider;

    public DualSwitchFactory(final Provider contextProvider, final Provider dependencyProvider, final int caseId) {
        this.caseId = caseId;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public final Object get() {
        // Any caseId other than 0 takes the default branch.
        switch (this.caseId) {
            case 0: {
				// The casts throw ClassCastException if the providers hold other types for this
				// case.
				final Context context = (Context) this.contextProvider.get();
				final BannerController controller = (BannerController) this.dependencyProvider.get();
				return new ContextComponent(context, controller);
			}
            default: {
				final TimerComponent timer = (TimerComponent) this.contextProvider.get();
				final ServiceComponent service = (ServiceComponent) this.dependencyProvider.get();
				return new Tracker(timer, service);
			}
        }
    }
}
