/*
 * Supplies an optional RenderFeature: get() resolves both providers on each call, then wraps the
 * options in a new RenderFeature when the flag is true and returns null otherwise; a null flag
 * fails on unboxing.
 */
package app.di;

import androidx.annotation.Nullable;

import config.ConfigFactoryProvider;
import config.ConfigFlagProvider;

import render.RenderFeature;

public final class NullableFactory implements fd.c_2 {

    public final gd.a_2<Boolean> enabledProvider;
    public final gd.a_2<RenderFeature.Options> valueProvider;

    public NullableFactory(ConfigFlagProvider enabledProvider, ConfigFactoryProvider valueProvider) {
        this.enabledProvider = enabledProvider;
        this.valueProvider = valueProvider;
    }

    @Nullable
    @Override
    public final Object get() {
        // Both providers are queried before the flag decides the result.
        boolean enabled = this.enabledProvider.get();
        RenderFeature.Options options = this.valueProvider.get();
        return enabled ? new RenderFeature(options) : null;
    }
}
