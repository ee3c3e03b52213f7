/*
 * Supplies one BindingContext value per instance, picked by kind. Kind 0 gives secondaryPreloader,
 * 1 gives expressionResolver, 2 gives tooltipsEnabled, and any other kind gives bindingEnabled,
 * with booleans boxed.
 */
package div.view;

import checks.ErrorLogger;

import provider.Provider;

import store.ExpressionStore;

import preload.Preloader;

public final class BindingProvider implements Provider {
    public final int kind;

    public final BindingContext context;

    public BindingProvider(BindingContext context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // provider.Provider
    public final Object get() {
        int i = this.kind;
        BindingContext bindingContext = this.context;
        switch (i) {
            case 0:
                Preloader preloader = bindingContext.secondaryPreloader;
                ErrorLogger.checkNotNull(preloader);
                return preloader;
            case 1:
                ExpressionStore expressionStore = bindingContext.expressionResolver;
                ErrorLogger.checkNotNull(expressionStore);
                return expressionStore;
            // Case 2 and the default share one expression. For kind 2 the test is false and
            // tooltipsEnabled is returned, while kind 3, for example, makes the test true and
            // returns bindingEnabled.
            case 2:
                int i2 = this.kind;
                return i2 != 2 ? Boolean.valueOf(bindingContext.bindingEnabled) : Boolean.valueOf(bindingContext.tooltipsEnabled);
            default:
                int i3 = this.kind;
                return i3 != 2 ? Boolean.valueOf(bindingContext.bindingEnabled) : Boolean.valueOf(bindingContext.tooltipsEnabled);
        }
    }
}
