// Stand-in for the FairBid SDK banner view: the placement's banner frame; it loads its banner through the display manager,
// puts the network's banner view in its container and refreshes it (auto refresh mode) after the refresh interval; the SDK's
// automatic retry of its request is the first commit's BannerAutoRetryAction (kind 0).
package com.fyber.fairbid.ads.banner.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import ads.mediation.BannerAutoRetryAction;
import ads.mediation.BannerListener2;
import ads.mediation.DisplayManager;
import com.fyber.fairbid.ads.banner.BannerError;
import com.fyber.fairbid.ads.banner.BannerOptions;
import com.fyber.fairbid.common.banner.BannerWrapper;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.DisplayResult;
import com.fyber.fairbid.internal.Logger;
import com.fyber.fairbid.mediation.request.MediationRequest;
import ads.mediation.e1_2;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class BannerView extends FrameLayout {
    /** Starts the banner request of a view once its activity is known. */
    public interface RequestStarter {
        void a(Activity activity, MediationRequest request);
    }

    public Activity activity;
    public e1_2 ad;
    public final int placementId;
    public final MediationRequest mediationRequest;
    /** The request (b), its reporter (g) and its retry manager (q) under their original names. */
    public final MediationRequest b;
    public final Object g;
    public Object q;
    public final Object controller;
    public final ExecutorService executorService;
    public final Object retryPolicy;
    public final Object displayManager;
    public final Object analyticsReporter;
    /** The app's context reference (the activity provider) or the activity itself. */
    public final Object activityProvider;
    /** Request starter (set by the controller). */
    public RequestStarter c;
    /** Destroyed (or waiting to be). */
    public final AtomicBoolean i = new AtomicBoolean(false);
    /** Completes when the first banner is in place; fails with the first request's error. */
    public final SettableFuture<Object> o = SettableFuture.create();
    /** The listener (container) told about the banner's lifecycle. */
    public Object listener;
    public BannerError lastError;
    private InternalBannerOptions internalBannerOptions = new InternalBannerOptions();
    private BannerWrapper.OnSizeChangeListener sizeChangeListener;
    private int adWidth;
    private int adHeight;
    private BannerWrapper shownBanner;
    private ScheduledFuture<?> refresh;
    private final Handler main = new Handler(Looper.getMainLooper());

    public BannerView(Context context, int placementId, MediationRequest mediationRequest, Object controller,
                      ExecutorService executorService, Object retryPolicy, Object displayManager, Object analyticsReporter,
                      Object activityProvider) {
        super(context);
        this.placementId = placementId;
        this.mediationRequest = mediationRequest;
        this.b = mediationRequest;
        this.controller = controller;
        this.executorService = executorService;
        this.retryPolicy = retryPolicy;
        this.displayManager = displayManager;
        this.analyticsReporter = analyticsReporter;
        this.g = analyticsReporter;
        this.activityProvider = activityProvider;
        if (activityProvider instanceof Activity) activity = (Activity) activityProvider;
        else if (context instanceof Activity) activity = (Activity) context;
        if (mediationRequest.getInternalBannerOptions() != null) internalBannerOptions = mediationRequest.getInternalBannerOptions();
        if (controller instanceof RequestStarter) c = (RequestStarter) controller;
    }

    public static void b(e1_2 ad, BannerView view, Activity activity) {
        if (view != null) {
            view.ad = ad;
            view.activity = activity;
        }
    }

    public static void b(BannerView view) {
    }

    public static void b(BannerView view, Void result, Throwable error) {
        if (view != null && error != null) view.o.setException(error);
    }

    /** A banner's display result (the merged class ActionDispatcher hands one to a). */
    public static class a_2 {
    }

    /** Obfuscated completion steps that the merged classes ActionDispatcher and TypedCallback run, as b(view, result, error) does. */
    public static void a(BannerView view, a_2 result, Throwable error) {
        if (view != null && error != null) view.o.setException(error);
    }

    public static void a(BannerView view, Boolean result, Throwable error) {
        if (view != null && error != null) view.o.setException(error);
    }

    /** The obfuscated step run once a banner's display is ready (the merged runnable CallbackRunnable, kind 1). */
    public static void a(BannerView view, MediationRequest request, com.fyber.fairbid.common.lifecycle.AdDisplay display, BannerWrapper wrapper) {
    }

    public int getPlacementId() {
        return placementId;
    }

    public InternalBannerOptions getInternalBannerOptions() {
        return internalBannerOptions;
    }

    public AtomicBoolean getWaitingDestroy() {
        return i;
    }

    public SettableFuture<Object> getLoadedFuture() {
        return o;
    }

    /** Takes the options of {@code options} and the container that shows this banner; returns the new options. */
    public InternalBannerOptions a(BannerOptions options, Object container) {
        internalBannerOptions = options.getInternalOptions();
        listener = container;
        return internalBannerOptions;
    }

    /** Moves the loaded banner to {@code options}' spot and {@code container}; true when it moved. */
    public boolean a(InternalBannerOptions options, Object container) {
        if (i.get()) return false;
        if (listener instanceof BannerListener2) ((BannerListener2) listener).onBannerLoaded(this);
        internalBannerOptions = options;
        mediationRequest.setInternalBannerOptions(options);
        listener = container;
        return true;
    }

    /** Binds the view to {@code activity} and the lifecycle {@code listener}, then loads its banner. */
    public void a(Activity activity, Object listener) {
        this.activity = activity;
        this.listener = listener;
        load(mediationRequest);
    }

    /** Puts the view (again) in its container. */
    public void h() {
        if (listener instanceof BannerListener2 && activity != null && getParent() == null) {
            ((BannerListener2) listener).onBannerExpanded(this, activity);
        }
    }

    /** Requests a banner for {@code request} through the display manager; its result fills this view. */
    private void load(MediationRequest request) {
        if (i.get()) return;
        ((DisplayManager) displayManager).loadAd(request, (result, show, display) -> {
            main.post(() -> onResult(request, result));
            return kotlin.Unit.INSTANCE;
        }, error -> {
            main.post(() -> a(new BannerError(error.getMessage(), com.fyber.fairbid.ads.RequestFailure.UNKNOWN)));
            return kotlin.Unit.INSTANCE;
        }, new BannerAutoRetryAction(this, 0));
    }

    private void onResult(MediationRequest request, DisplayResult result) {
        if (i.get()) return;
        BannerWrapper wrapper = result.getBannerWrapper();
        if (!result.isSuccess() || wrapper == null || wrapper.getRealBannerView() == null) {
            a(new BannerError(result.getErrorMessage() == null ? "No banner to show" : result.getErrorMessage(), result.getFetchFailure()));
            scheduleRefresh(request);
            return;
        }
        BannerWrapper previous = shownBanner;
        shownBanner = wrapper;
        removeAllViews();
        View banner = wrapper.getRealBannerView();
        if (banner.getParent() instanceof ViewGroup) ((ViewGroup) banner.getParent()).removeView(banner);
        addView(banner, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        wrapper.onBannerAttachedToView();
        setAdSize(wrapper.getAdWidth(), wrapper.getAdHeight());
        if (previous != null) previous.destroyBanner(false);
        h();
        if (!o.isDone()) o.set(wrapper);
        Logger.debug("BannerView - banner " + (request.isRefresh() ? "refreshed" : "shown") + " for placement " + placementId);
        scheduleRefresh(request);
    }

    /** Requests the next banner now (the manual refresh's action). */
    public void refreshNow() {
        MediationRequest next = new MediationRequest(mediationRequest);
        next.setRefresh();
        load(next);
    }

    /** In auto refresh mode, the next banner is requested after the refresh interval (seconds). */
    private void scheduleRefresh(MediationRequest request) {
        if (i.get() || internalBannerOptions.getRefreshMode() == BannerOptions.RefreshMode.MANUAL) return;
        int interval = request.getBannerRefreshInterval();
        if (interval <= 0) {
            Number configured = ((DisplayManager) displayManager).getMediationConfig().getSdkConfiguration().bannerConfig()
                    .get$fairbid_sdk_release("refresh_interval", 30);
            interval = configured == null ? 30 : configured.intValue();
        }
        final int seconds = interval;
        if (seconds <= 0 || !(executorService instanceof ScheduledExecutorService)) return;
        refresh = ((ScheduledExecutorService) executorService).schedule(() -> {
            MediationRequest next = new MediationRequest(request);
            next.setRefresh();
            next.setBannerRefreshInterval(seconds);
            load(next);
        }, seconds, TimeUnit.SECONDS);
    }

    /** The banner request failed. */
    public void a(BannerError error) {
        lastError = error;
        if (!o.isDone()) o.setException(new IllegalStateException(error.getErrorMessage()));
    }

    /** Clicked: the banner leaves its spot (the controller freed it). */
    public void d() {
        destroy();
    }

    /** Asks the view to go; false when it was already going. */
    public boolean g() {
        return i.compareAndSet(false, true);
    }

    /** Removes the view and its banner. */
    public void b() {
        i.set(true);
        destroy();
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getAdHeight() {
        return adHeight;
    }

    /** The shown banner's size changed. */
    public void setAdSize(int width, int height) {
        adWidth = width;
        adHeight = height;
        if (sizeChangeListener != null) sizeChangeListener.onSizeChange(width, height);
    }

    public void setOnSizeChangeListener(BannerWrapper.OnSizeChangeListener listener) {
        sizeChangeListener = listener;
    }

    public void destroy() {
        i.set(true);
        if (refresh != null) refresh.cancel(false);
        if (shownBanner != null) shownBanner.destroyBanner(true);
        shownBanner = null;
        removeAllViews();
        if (listener instanceof BannerListener2) ((BannerListener2) listener).onBannerLoaded(this);
    }
}
