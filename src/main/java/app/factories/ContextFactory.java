package app.factories;

import android.content.Context;

import executor.TaskExecutor;
import factory.Factory;
import provider.Provider;

/**
 * Builds a ModProcessor from a context, a task executor and a ContextHolder.
 */
public final class ContextFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<TaskExecutor> executorProvider;
    public final Provider<ContextHolder> storageProvider;

    public ContextFactory(Provider<Context> contextProvider, Provider<TaskExecutor> executorProvider, Provider<ContextHolder> storageProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public final Object get() {
        final Context context = this.contextProvider.get();
        final TaskExecutor executor = this.executorProvider.get();
        final ContextHolder contextHolder = this.storageProvider.get();
        // Each call makes a new ModProcessor with freshly fetched dependencies.
        return new ModProcessor(context, executor, contextHolder);
    }
}
