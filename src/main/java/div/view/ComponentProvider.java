/*
 * Hands out one BindingContext value per instance, chosen by kind. Kind 0 gives the actionHandler,
 * 1 the errorCollector, 2 the viewPreloader, and any other kind the dividerEnabled switch as a
 * boxed Boolean.
 */
package div.view;

import checks.ErrorLogger;

import provider.Provider;

import errors.ErrorCollector;

import preload.Preloader;

public final class ComponentProvider implements Provider {
    public final int kind;

    public final BindingContext context;

    public ComponentProvider(BindingContext context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // provider.Provider
    public final Object get() {
        int i = this.kind;
        BindingContext bindingContext = this.context;
        switch (i) {
            // Object results pass through ErrorLogger.checkNotNull before being returned; the
            // boolean case has no such check.
            case 0:
                EventDispatcher eventDispatcher = bindingContext.actionHandler;
                ErrorLogger.checkNotNull(eventDispatcher);
                return eventDispatcher;
            case 1:
                ErrorCollector errorCollector = bindingContext.errorCollector;
                ErrorLogger.checkNotNull(errorCollector);
                return errorCollector;
            case 2:
                Preloader preloader = bindingContext.viewPreloader;
                ErrorLogger.checkNotNull(preloader);
                return preloader;
            default:
                return Boolean.valueOf(bindingContext.dividerEnabled);
        }
    }
}
