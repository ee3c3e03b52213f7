package app.factories;

import factory.Factory;

/**
 * Stateless factory returning a new ContextHolder on each call.
 */
public final class ThirdNoArgFactory implements Factory {

    @Override
    public final Object get() {
        return new ContextHolder();
    }

    /**
     * Shared single instance, created when the holder class is first loaded.
     */
    public static final class InstanceHolder {
        public static final ThirdNoArgFactory INSTANCE = new ThirdNoArgFactory();
    }
}
