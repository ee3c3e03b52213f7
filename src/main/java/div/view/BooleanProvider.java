/*
 * Returns a value picked by kind from an owner whose type depends on that kind. Kinds 0 to 2 treat
 * the owner as a BindingContext and any other kind treats it as a ServiceHolder, so a mismatched
 * owner fails the cast in get.
 */
package div.view;

import provider.Provider;

import images.ImageProvider;
import images.ImageSource;

public final class BooleanProvider implements Provider {
    public final int kind;

    public final Object owner;

    public BooleanProvider(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 1 gives accessibilityEnabled; every other kind gives autoRefresh, and get only reaches
     * that case for kind 2.
     */
    public final Boolean resolveBoolean() {
        return this.kind != 1 ? Boolean.valueOf(((BindingContext) this.owner).autoRefresh) : Boolean.valueOf(((BindingContext) this.owner).accessibilityEnabled);
    }

    @Override // provider.Provider
    public final Object get() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                return ((BindingContext) obj).transitionHandler;
            case 1:
                return resolveBoolean();
            case 2:
                return resolveBoolean();
            default:
                // Builds a new ImageSource on every call from the image provider reached through
                // the holder's componentProvider.
                return new ImageSource((ImageProvider) ((ServiceHolder) obj).componentProvider.get().imageProvider().get());
        }
    }
}
