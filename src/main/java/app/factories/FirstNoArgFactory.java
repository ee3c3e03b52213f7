package app.factories;

import factory.Factory;

/**
 * Stateless factory that makes a new ReporterComponent on each call.
 */
public final class FirstNoArgFactory implements Factory {

    @Override
    public final Object get() {
        return new ReporterComponent();
    }

    /**
     * Holds one shared instance, created lazily when the holder class is first used.
     */
    public static final class InstanceHolder {
        public static final FirstNoArgFactory INSTANCE = new FirstNoArgFactory();
    }
}
