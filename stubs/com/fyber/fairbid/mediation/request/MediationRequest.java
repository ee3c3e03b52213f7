// Stand-in for the FairBid SDK placement request: what is asked for (ad type, placement) and its state.
package com.fyber.fairbid.mediation.request;

import com.fyber.fairbid.ads.banner.internal.InternalBannerOptions;
import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.internal.Constants;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public class MediationRequest {
    private final Constants.AdType adType;
    private final int placementId;
    private final String requestId;
    private String mediationSessionId;
    private final long timeStartedAt;
    private final SettableFuture<Boolean> completion = SettableFuture.create();
    private ExecutorService executorService;
    private InternalBannerOptions internalBannerOptions;
    private boolean testSuiteRequest;
    private boolean autoRequest;
    private boolean refresh;
    private boolean cancelled;
    private boolean fastFirstRequest;
    private int bannerRefreshInterval;
    private int adUnitId = -1;

    public MediationRequest(Constants.AdType adType, int placementId) {
        this.adType = adType;
        this.placementId = placementId;
        this.requestId = UUID.randomUUID().toString();
        this.mediationSessionId = UUID.randomUUID().toString();
        this.timeStartedAt = System.currentTimeMillis();
    }

    /** A copy of {@code other} with a new request id (retries, fallbacks). */
    public MediationRequest(MediationRequest other) {
        this.adType = other.adType;
        this.placementId = other.placementId;
        this.requestId = UUID.randomUUID().toString();
        this.mediationSessionId = other.mediationSessionId;
        this.timeStartedAt = System.currentTimeMillis();
        this.executorService = other.executorService;
        this.internalBannerOptions = other.internalBannerOptions;
        this.testSuiteRequest = other.testSuiteRequest;
        this.autoRequest = other.autoRequest;
        this.refresh = other.refresh;
        this.bannerRefreshInterval = other.bannerRefreshInterval;
        this.adUnitId = other.adUnitId;
    }

    /** A copy of {@code other}; {@code bannerOptions} replaces its banner options when given. */
    public MediationRequest(MediationRequest other, InternalBannerOptions bannerOptions) {
        this(other);
        if (bannerOptions != null) this.internalBannerOptions = bannerOptions;
    }

    public Constants.AdType getAdType() {
        return adType;
    }

    public int getPlacementId() {
        return placementId;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getMediationSessionId() {
        return mediationSessionId;
    }

    public long getTimeStartedAt() {
        return timeStartedAt;
    }

    public void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    public InternalBannerOptions getInternalBannerOptions() {
        return internalBannerOptions;
    }

    public void setInternalBannerOptions(InternalBannerOptions options) {
        internalBannerOptions = options;
    }

    public void setTestSuiteRequest() {
        testSuiteRequest = true;
    }

    public boolean isTestSuiteRequest() {
        return testSuiteRequest;
    }

    public void setAutoRequest() {
        autoRequest = true;
    }

    public boolean isAutoRequest() {
        return autoRequest;
    }

    public void setRefresh() {
        refresh = true;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setFastFirstRequest(boolean fastFirstRequest) {
        this.fastFirstRequest = fastFirstRequest;
    }

    public boolean isFastFirstRequest() {
        return fastFirstRequest;
    }

    public void setBannerRefreshInterval(int seconds) {
        bannerRefreshInterval = seconds;
    }

    public int getBannerRefreshInterval() {
        return bannerRefreshInterval;
    }

    private int bannerRefreshLimit;

    /** How many banner refreshes without fill are allowed (the test suite's banner request, h/g0_2 kind 2). */
    public void setBannerRefreshLimit(int limit) {
        bannerRefreshLimit = limit;
    }

    /** Replaces the session id (the test suite's requests use a fixed one, h/g0_2 kind 2). */
    public void setMediationSessionId(String mediationSessionId) {
        this.mediationSessionId = mediationSessionId;
    }

    public void setAdUnitId(int adUnitId) {
        this.adUnitId = adUnitId;
    }

    public int getAdUnitId() {
        return adUnitId;
    }

    /** Completed when the request ended (true = filled). */
    public void addListener(SettableFuture.Listener<Boolean> listener, Executor executor) {
        completion.addListener(listener, executor);
    }

    public void complete(boolean filled) {
        completion.set(filled);
    }

    /** Listeners hear whether the shown ad's impression was stored (once, on the executor given). */
    public void addImpressionStoreUpdatedListener(com.fyber.fairbid.common.concurrency.SettableFuture.Listener<Boolean> listener,
                                                  java.util.concurrent.Executor executor) {
        impressionStore.addListener(listener, executor);
    }

    private final com.fyber.fairbid.common.concurrency.SettableFuture<Boolean> impressionStore =
            com.fyber.fairbid.common.concurrency.SettableFuture.create();

    public boolean getImpressionStoreUpdated() {
        return Boolean.TRUE.equals(impressionStore.getNow(false));
    }

    /** Records whether the shown ad's impression was stored; the listeners hear it. */
    public void setImpressionStoreUpdated(boolean updated) {
        impressionStore.set(updated);
    }

    public void impressionStoreUpdated() {
        impressionStore.set(true);
    }

    @Override
    public String toString() {
        return "MediationRequest{" + adType + ", placement=" + placementId + ", id=" + requestId + "}";
    }
}
