/*
 * Builds one of two objects, chosen by caseId. Case 0 resolves all three dependencies into a
 * SessionState; any other value builds a FlaggedLazyHolder from the unresolved first dependency
 * plus the other two cast to Boolean.
 */
package app.di;

import app.factories.SessionComponent;

import binding.FlaggedLazyHolder;

import config.AuctionResponse;
import config.SessionState;

import session.SessionTracker;

import java.util.Objects;

public final class SwitchFactory implements fd.c_2 {
    public final gd.a_2 firstDependency;
    public final gd.a_2 secondDependency;
    public final gd.a_2 thirdDependency;
    public final int caseId;

    /**
     * The parameter names are shifted: provider becomes firstDependency, the parameter named
     * firstDependency becomes secondDependency, and secondDependency becomes thirdDependency.
     */
    public SwitchFactory(gd.a_2 provider,
            gd.a_2 firstDependency,
            gd.a_2 secondDependency,
            int caseId) {
        this.caseId = caseId;
        this.firstDependency = provider;
        this.secondDependency = firstDependency;
        this.thirdDependency = secondDependency;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0:
                return auction2(this.firstDependency.get(), this.secondDependency.get(), this.thirdDependency.get());
            default:
                // The first dependency is handed over lazily instead of being resolved here.
                ed.a_2 aprovider = this.firstDependency instanceof ed.a_2 ? (ed.a_2) this.firstDependency : new fd.b_2(Objects.requireNonNull(this.firstDependency));
                return switchToCase1(aprovider, this.secondDependency.get(), this.thirdDependency.get());
        }
    }

    private Object auction2(Object aAppComponent, Object spAppComponent, Object apAppComponent) {
        // Casts follow argument order, so a dependency of another type throws ClassCastException.
        return new SessionState((SessionComponent) aAppComponent, (AuctionResponse) spAppComponent, (SessionTracker) apAppComponent);
    }

    private Object switchToCase1(ed.a_2 aAppComponent, Object spAppComponent, Object apAppComponent) {
        return new FlaggedLazyHolder(aAppComponent, (Boolean) spAppComponent, (Boolean) apAppComponent);
    }
}
