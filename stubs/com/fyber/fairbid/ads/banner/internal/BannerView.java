// Stand-in for the FairBid SDK banner view: the placement's banner frame with its options, size and request state
// (the constructor's project types are held untyped: controller, retry policy, display manager, reporter).
package com.fyber.fairbid.ads.banner.internal;

import ads.mediation.e1_2;
import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import com.fyber.fairbid.ads.banner.BannerError;
import com.fyber.fairbid.ads.banner.BannerOptions;
import com.fyber.fairbid.common.banner.BannerWrapper;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.mediation.request.MediationRequest;
import java.util.concurrent.ExecutorService;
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
    public final Object controller;
    public final ExecutorService executorService;
    public final Object retryPolicy;
    public final Object displayManager;
    public final Object analyticsReporter;
    /** Request starter (set by the controller). */
    public RequestStarter c;
    /** Destroyed. */
    public final AtomicBoolean i = new AtomicBoolean(false);
    /** The current banner request; fails with the request's error. */
    public final SettableFuture<Object> o = SettableFuture.create();
    /** The listener (container) told about the banner's lifecycle. */
    public Object listener;
    public BannerError lastError;
    private InternalBannerOptions internalBannerOptions = new InternalBannerOptions();
    private BannerWrapper.OnSizeChangeListener sizeChangeListener;
    private int adWidth;
    private int adHeight;

    public BannerView(Context context, int placementId, MediationRequest mediationRequest, Object controller,
                      ExecutorService executorService, Object retryPolicy, Object displayManager, Object analyticsReporter,
                      Activity currentActivity) {
        super(context);
        this.placementId = placementId;
        this.mediationRequest = mediationRequest;
        this.controller = controller;
        this.executorService = executorService;
        this.retryPolicy = retryPolicy;
        this.displayManager = displayManager;
        this.analyticsReporter = analyticsReporter;
        this.activity = currentActivity;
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

    public int getPlacementId() {
        return placementId;
    }

    public InternalBannerOptions getInternalBannerOptions() {
        return internalBannerOptions;
    }

    /** Takes the options of {@code options} and the container that shows this banner; returns the new options. */
    public InternalBannerOptions a(BannerOptions options, Object container) {
        internalBannerOptions = options.getInternalOptions();
        listener = container;
        return internalBannerOptions;
    }

    /** Binds the view to {@code activity} and the lifecycle {@code listener}, then starts its request. */
    public void a(Activity activity, Object listener) {
        this.activity = activity;
        this.listener = listener;
        if (c != null) c.a(activity, mediationRequest);
    }

    /** The banner request failed. */
    public void a(BannerError error) {
        lastError = error;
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
        removeAllViews();
    }
}
