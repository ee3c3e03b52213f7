package app.factories;

import core.SourceWrapper;
import core.StoreSource;
import core.StoreWrapper;
import factory.Factory;
import provider.Provider;
import source.DataSource;

/**
 * One factory class serving three products, picked by caseId; the delegate must hold the type that
 * case casts to.
 */
public final class SwitchingProvider implements Factory {
    public final int caseId;
    public final Provider delegate;

    public SwitchingProvider(Provider delegate, int caseId) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Any caseId other than 0 or 1 falls to the default branch instead of failing.
        switch (this.caseId) {
            case 0: {
                DataSource source = (DataSource) this.delegate.get();
                return new SessionComponent(source);
            }
            case 1: {
                DataSource source = (DataSource) this.delegate.get();
                return new SourceWrapper(source);
            }
            default: {
                StoreSource storeSource = (StoreSource) this.delegate.get();
                return new StoreWrapper(storeSource);
            }
        }
    }
}
