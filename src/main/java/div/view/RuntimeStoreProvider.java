/*
 * Returns the context's runtimeStore after ErrorLogger.checkNotNull. BindingContext always sets
 * that field to RuntimeStorage.RuntimeStore.DEFAULT, so this provider yields that value.
 */
package div.view;

import checks.ErrorLogger;

import runtime.RuntimeStorage;

import provider.Provider;

public final class RuntimeStoreProvider implements Provider {

    public final BindingContext context;

    public RuntimeStoreProvider(BindingContext context) {
        this.context = context;
    }

    @Override // provider.Provider
    public final Object get() {
        RuntimeStorage.RuntimeStore runtimeStore = this.context.runtimeStore;
        ErrorLogger.checkNotNull(runtimeStore);
        return runtimeStore;
    }
}
