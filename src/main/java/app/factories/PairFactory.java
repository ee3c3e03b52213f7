package app.factories;

import factory.Factory;
import provider.Provider;
import settings.Setting;

/**
 * Combines two Setting values into a PairComponent, first before second.
 */
public final class PairFactory implements Factory {
	public final Provider<Setting> firstProvider;
	public final Provider<Setting> secondProvider;

	public PairFactory(final Provider<Setting> firstProvider, final Provider<Setting> secondProvider) {
		this.firstProvider = firstProvider;
		this.secondProvider = secondProvider;
	}

	@Override
	public final Object get() {
		// Order matters: the first provider fills the first slot of the pair.
		final Setting first = this.firstProvider.get();
		final Setting second = this.secondProvider.get();
		return new PairComponent(first, second);
	}
}
