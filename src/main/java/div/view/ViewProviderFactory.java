/*
 * Provides BindingContext values by kind. Kind 0 gives the viewHolder, 1 the tooltipBuilder spacer
 * attacher, 2 the visibility listener, 3 reportEnabled, and any other kind clickEnabled, with
 * booleans boxed.
 */
package div.view;

import checks.ErrorLogger;

import provider.Provider;

public final class ViewProviderFactory implements Provider {
    public final int kind;

    public final BindingContext context;

    public ViewProviderFactory(BindingContext context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // provider.Provider
    public final Object get() {
        int i = this.kind;
        BindingContext bindingContext = this.context;
        switch (i) {
            case 0:
                ViewHolder viewHolder = bindingContext.viewHolder;
                ErrorLogger.checkNotNull(viewHolder);
                return viewHolder;
            case 1:
                // tooltipBuilder and visibilityListener are always the DEFAULT instances set by
                // BindingContext's field initializers.
                SpacerAttacher spacerAttacher = bindingContext.tooltipBuilder;
                ErrorLogger.checkNotNull(spacerAttacher);
                return spacerAttacher;
            case 2:
                VisibilityHandler visibilityHandler = bindingContext.visibilityListener;
                ErrorLogger.checkNotNull(visibilityHandler);
                return visibilityHandler;
            // Case 3 and the default share one ternary. Kind 3 makes the test false and returns
            // reportEnabled, while kind 4, say, makes it true and returns clickEnabled.
            case 3:
                int i2 = this.kind;
                return i2 != 3 ? Boolean.valueOf(bindingContext.clickEnabled) : Boolean.valueOf(bindingContext.reportEnabled);
            default:
                int i3 = this.kind;
                return i3 != 3 ? Boolean.valueOf(bindingContext.clickEnabled) : Boolean.valueOf(bindingContext.reportEnabled);
        }
    }
}
