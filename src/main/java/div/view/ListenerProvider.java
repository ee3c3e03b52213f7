/*
 * Gives out one BindingContext value per instance by kind. Kind 0 gives the viewPool drawable
 * factory, 1 the state listener, and any other kind the logEnabled switch boxed as a Boolean.
 */
package div.view;

import checks.ErrorLogger;

import provider.Provider;

public final class ListenerProvider implements Provider {
    public final int kind;

    public final BindingContext context;

    public ListenerProvider(BindingContext context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // provider.Provider
    public final Object get() {
        int i = this.kind;
        BindingContext bindingContext = this.context;
        switch (i) {
            case 0:
                // Both object results go through ErrorLogger.checkNotNull; with the constructor
                // shown, they are always the DEFAULT instances.
                DrawableFactory drawableFactory = bindingContext.viewPool;
                ErrorLogger.checkNotNull(drawableFactory);
                return drawableFactory;
            case 1:
                StateListener stateListener = bindingContext.stateChangeListener;
                ErrorLogger.checkNotNull(stateListener);
                return stateListener;
            default:
                return Boolean.valueOf(bindingContext.logEnabled);
        }
    }
}
