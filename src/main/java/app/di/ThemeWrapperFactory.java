/*
 * Resolves three dependencies on every get() and builds one of two objects, chosen by caseId. Case
 * 0 yields a themed context; any other value yields a RuntimeReporter over a RuntimeStore, a
 * Boolean and a ReporterComponent.
 */
package app.di;

import android.view.ContextThemeWrapper;

import app.factories.ReporterComponent;

import runtime.RuntimeReporter;
import runtime.RuntimeStore;

import theme.ThemedContext;

public final class ThemeWrapperFactory implements fd.c_2 {

    public final gd.a_2 firstDependency;
    public final gd.a_2 secondDependency;
    public final gd.a_2 thirdDependency;
    public final int caseId;

    public ThemeWrapperFactory(gd.a_2 gProvider,
            fd.c_2 implFactory,
            gd.a_2 viewPagerTab,
            int caseId) {
        this.caseId = caseId;
        this.firstDependency = gProvider;
        this.secondDependency = implFactory;
        this.thirdDependency = viewPagerTab;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0:
                return themeWrapper1(this.firstDependency.get(), this.secondDependency.get(), this.thirdDependency.get());
            default:
                return ReporterInit(this.firstDependency.get(), this.secondDependency.get(), this.thirdDependency.get());
        }
    }

    private Object themeWrapper1(Object aAppComponent, Object spAppComponent, Object apAppComponent) {
        ContextThemeWrapper context = (ContextThemeWrapper) aAppComponent;
        // The theme and the flag are unboxed, so a null Integer or Boolean throws
        // NullPointerException before any context is built.
        int theme = (Integer) spAppComponent;
        boolean enabled = (Boolean) apAppComponent;
        // Example: with the flag false, a wrapper and theme 5 give new
        // ContextThemeWrapper(wrapper, 5); with the flag true, they give a ThemedContext over the
        // same pair.
        return !enabled ? new ContextThemeWrapper(context, theme) :
                new ThemedContext(context, theme);
    }

    private Object ReporterInit(Object aAppComponent, Object spAppComponent, Object apAppComponent) {
        return new RuntimeReporter((RuntimeStore) aAppComponent, (Boolean) spAppComponent, (ReporterComponent) apAppComponent);
    }
}
