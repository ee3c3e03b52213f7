package app.factories;

import core.ClockSource;
import core.Config;
import core.Registry;
import core.SessionManager;
import factory.Factory;
import jobs.JobScheduler;
import pipeline.Stage;
import pipeline.StageInput;
import pipeline.StageLink;
import provider.Provider;
import source.DataSource;

/**
 * Three products chosen by caseId; each provider's expected type depends on the case.
 */
public final class MultiSwitchFactory implements Factory {
    public final int caseId;
    public final Provider configProvider;
    public final Provider flagProvider;
    public final Provider sourceProvider;
    public final Provider thirdProvider;

    /**
     * The constructor order is config, source, third, flag, which differs from the field order.
     */
    public MultiSwitchFactory(final Provider configProvider, final Provider sourceProvider, final Provider thirdProvider, final Provider flagProvider, final int caseId) {
        this.caseId = caseId;
        this.configProvider = configProvider;
        this.sourceProvider = sourceProvider;
        this.thirdProvider = thirdProvider;
        this.flagProvider = flagProvider;
    }

    @Override
    public final Object get() {
        // Any caseId other than 0 or 1 builds a SessionManager.
        switch (this.caseId) {
            case 0: {
				final Stage stage = (Stage) this.configProvider.get();
				final StageLink link = (StageLink) this.sourceProvider.get();
				final StageInput input = (StageInput) this.thirdProvider.get();
				final Config config = (Config) this.flagProvider.get();
				return new ProcessorComponent(stage, link, input, config);
			}
            case 1: {
				final Registry registry = (Registry) this.configProvider.get();
				final DataSource source = (DataSource) this.sourceProvider.get();
				final ConfigHolder configHolder = (ConfigHolder) this.thirdProvider.get();
				final JobScheduler jobScheduler = (JobScheduler) this.flagProvider.get();
				return new ClockSource(registry, source, configHolder, jobScheduler);
			}
            default: {
				final Registry registry = (Registry) this.configProvider.get();
				final PairComponent pairComponent = (PairComponent) this.sourceProvider.get();
				final DataSource source = (DataSource) this.thirdProvider.get();
				// Unboxing throws NullPointerException if the flag provider returns null.
				final boolean b = (Boolean) this.flagProvider.get();
				return new SessionManager(registry, pairComponent, source, b);
			}
        }
    }
}
