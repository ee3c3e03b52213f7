package app.factories;

import factory.Factory;

/**
 * Stateless factory returning a new BannerController on each call.
 */
public final class FourthNoArgFactory implements Factory {

    @Override
    public final Object get() {
        return new BannerController();
    }

    /**
     * Shared single instance, created when the holder class is first loaded.
     */
    public static final class InstanceHolder {
        public static final FourthNoArgFactory INSTANCE = new FourthNoArgFactory();
    }
}
