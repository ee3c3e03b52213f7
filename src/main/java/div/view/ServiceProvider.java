/*
 * Supplies a service chosen by kind from an owner whose type follows the kind. Kind 0 reads the
 * executorService of a ServiceHolder, and any other kind treats the owner as a Lazy holding a
 * Scheduler.
 */
package div.view;

import checks.ErrorLogger;

import scheduling.Scheduler;
import scheduling.SchedulerWrapper;

import provider.Provider;

import lazy.Lazy;

import java.util.concurrent.ExecutorService;

public final class ServiceProvider implements Provider {
    public final int kind;

    public final Object owner;

    public ServiceProvider(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // provider.Provider
    public final Object get() {
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                ExecutorService executorService = ((ServiceHolder) obj).executorService;
                ErrorLogger.checkNotNull(executorService);
                return executorService;
            default:
                // A new SchedulerWrapper is built on every get, around whatever Scheduler the Lazy
                // returns.
                Scheduler scheduler = (Scheduler) ((Lazy) obj).get();
                return new SchedulerWrapper(scheduler);
        }
    }
}
