package app.factories;

import factory.Factory;

/**
 * Stateless factory that makes a new ConfigComponent on each call.
 */
public final class SecondNoArgFactory implements Factory {

    @Override
    public final Object get() {
        return new ConfigComponent();
    }

    /**
     * Shared single instance, created when the holder class is first loaded.
     */
    public static final class InstanceHolder {
        public static final SecondNoArgFactory INSTANCE = new SecondNoArgFactory();
    }
}
