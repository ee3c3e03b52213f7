/*
 * Serves BindingContext values by kind. Kind 1 returns the variables list, 0 animationsEnabled, 2
 * focusEnabled, and any other kind hyphenationEnabled.
 */
package div.view;

import checks.ErrorLogger;

import provider.Provider;

import java.util.List;

import variables.Variable;

public final class FlagProviderFactory implements Provider {
    public final int kind;

    public final BindingContext context;

    public FlagProviderFactory(BindingContext context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Chained test: kind 0 picks animationsEnabled, then kind 2 picks focusEnabled, and everything
     * else, such as kind 3, falls through to hyphenationEnabled.
     */
    public final Boolean resolveFlag() {
        int i = this.kind;
        BindingContext bindingContext = this.context;
        return i != 0 ? i != 2 ? Boolean.valueOf(bindingContext.hyphenationEnabled) : Boolean.valueOf(bindingContext.focusEnabled) : Boolean.valueOf(bindingContext.animationsEnabled);
    }

    @Override // provider.Provider
    public final Object get() {
        int i = this.kind;
        BindingContext bindingContext = this.context;
        switch (i) {
            case 0:
                return resolveFlag();
            case 1:
                List<Variable> list = bindingContext.variables;
                // The list goes through ErrorLogger.checkNotNull and is the same list the context
                // was built with.
                ErrorLogger.checkNotNull(list);
                return list;
            case 2:
                return resolveFlag();
            default:
                return resolveFlag();
        }
    }
}
