package app.factories;

import factory.Factory;
import provider.Provider;

/**
 * Two products chosen by caseId; the provider types expected depend on the case.
 */
public final class DualSwitchFactory2 implements Factory {
    public final int caseId;
    public final Provider firstProvider;
    public final Provider secondProvider;

    public DualSwitchFactory2(final Provider firstProvider, final Provider secondProvider, final int caseId) {
        this.caseId = caseId;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Any caseId other than 0 builds a ServiceHolder.
        switch (this.caseId) {
            case 0: {
				// A mismatched provider type fails here with ClassCastException at get time, not
				// at construction.
				final ModProcessor processor = (ModProcessor) this.firstProvider.get();
				final ServiceComponent service = (ServiceComponent) this.secondProvider.get();
				return new ProcessorHolder(processor, service);
			}
            default: {
				final ConfigComponent config = (ConfigComponent) this.firstProvider.get();
				final ProcessorComponent processor = (ProcessorComponent) this.secondProvider.get();
				return new ServiceHolder(config, processor);
			}
        }
    }
}
