/*
 * Holds the configuration that one binding run reads: fixed services, injected collaborators and a
 * set of feature switches, all final and set once. Several services are never taken from the
 * caller; field initializers or the top of the constructor always set them to their interface
 * DEFAULT instances. The provider classes in this package each wrap a BindingContext and hand out
 * one of its fields, chosen by an integer kind, so this object is the single source they all read
 * from.
 */
package div.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import typeface.TypefaceProvider;

import runtime.RuntimeStorage;

import pager.PageTransformer;

import variables.Variable;

import errors.ErrorCollector;
import errors.ErrorCollectorImpl;

import preload.Preloader;

import store.ExpressionStore;

import tracking.VariableTracker;

public final class BindingContext {
    @NonNull
    public final EventDispatcher actionHandler;
    public final boolean animationsEnabled;
    public final boolean autoRefresh;
    public final boolean bindingEnabled;
    public final boolean clickEnabled;
    public final boolean dividerEnabled;
    @NonNull
    public final ExpressionStore expressionResolver;
    public final boolean focusEnabled;
    public final boolean hyphenationEnabled;
    @NonNull
    public final ImageLoader imageLoader;
    @NonNull
    public final PageTransformer pageTransformer;
    public final boolean reportEnabled;
    @NonNull
    public final Preloader secondaryPreloader;
    @NonNull
    public final RuntimeStorage.RuntimeStore runtimeStore;
    @NonNull
    public final StateListener stateChangeListener;
    public final boolean tooltipsEnabled;
    @Nullable
    public final AuctionResponse transitionHandler;
    @NonNull
    public final ErrorCollector errorCollector;
    @NonNull
    public final DrawableFactory viewPool;
    @NonNull
    public final ViewHolder viewHolder;
    @NonNull
    public final Preloader viewPreloader;
    public final boolean accessibilityEnabled;
    /**
     * Fixed to false; no constructor argument can change it.
     */
    public final boolean legacyMode = false;
    @NonNull
    public final VariableTracker variableTracker = VariableTracker.DEFAULT;
    @NonNull
    public final SpacerAttacher tooltipBuilder = SpacerAttacher.DEFAULT;
    @NonNull
    public final VisibilityHandler visibilityListener = VisibilityHandler.DEFAULT;
    @NonNull
    public final List<Variable> variables;
    @NonNull
    public final TypefaceProvider typefaceProvider = TypefaceProvider.DEFAULT;
    public final boolean logEnabled;

    /**
     * The arguments do not follow field order. Eight objects come first, then eleven booleans
     * passed by position, so swapping two booleans still compiles but swaps the features they
     * control. The first argument becomes expressionResolver, the third errorCollector and the
     * fourth, which may be null, transitionHandler.
     */
    public BindingContext(ExpressionStore expressionStore, ViewHolder viewHolder, ErrorCollectorImpl errorCollectorImpl, AuctionResponse auctionResponse, ArrayList arrayList, Preloader preloader, Preloader preloader2, PageTransformer pageTransformer, boolean autoRefresh, boolean bindingEnabled, boolean tooltipsEnabled, boolean reportEnabled, boolean animationsEnabled, boolean focusEnabled, boolean accessibilityEnabled, boolean clickEnabled, boolean hyphenationEnabled, boolean dividerEnabled, boolean logEnabled) {
        this.actionHandler = EventDispatcher.DEFAULT;
        this.imageLoader = ImageLoader.DEFAULT;
        this.viewPool = DrawableFactory.DEFAULT;
        this.stateChangeListener = StateListener.DEFAULT;
        this.runtimeStore = RuntimeStorage.RuntimeStore.DEFAULT;
        // The caller's list is stored as given, so changes the caller later makes to it are seen
        // through variables.
        this.variables = arrayList;
        this.autoRefresh = autoRefresh;
        this.bindingEnabled = bindingEnabled;
        this.tooltipsEnabled = tooltipsEnabled;
        this.reportEnabled = reportEnabled;
        this.animationsEnabled = animationsEnabled;
        this.focusEnabled = focusEnabled;
        this.accessibilityEnabled = accessibilityEnabled;
        this.clickEnabled = clickEnabled;
        this.pageTransformer = pageTransformer;
        this.hyphenationEnabled = hyphenationEnabled;
        this.dividerEnabled = dividerEnabled;
        this.logEnabled = logEnabled;
        this.expressionResolver = expressionStore;
        this.viewHolder = viewHolder;
        this.errorCollector = errorCollectorImpl;
        // The first Preloader argument becomes viewPreloader and the second becomes
        // secondaryPreloader.
        this.viewPreloader = preloader;
        this.secondaryPreloader = preloader2;
        this.transitionHandler = auctionResponse;
    }
}
