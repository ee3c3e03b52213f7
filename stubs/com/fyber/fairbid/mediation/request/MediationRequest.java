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
    /** Told once the impression store changed for this request. */
    public interface ImpressionStoreUpdatedListener {
        void onImpressionStoreUpdated();
    }

    private final Constants.AdType adType;
    private final int placementId;
    private final String requestId;
    private final String mediationSessionId;
    private final long timeStartedAt;
    private final SettableFuture<Boolean> completion = SettableFuture.create();
    private final List<ImpressionStoreUpdatedListener> impressionStoreListeners = new CopyOnWriteArrayList<>();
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

    public void addImpressionStoreUpdatedListener(ImpressionStoreUpdatedListener listener) {
        impressionStoreListeners.add(listener);
    }

    public void impressionStoreUpdated() {
        for (ImpressionStoreUpdatedListener l : impressionStoreListeners) l.onImpressionStoreUpdated();
    }

    @Override
    public String toString() {
        return "MediationRequest{" + adType + ", placement=" + placementId + ", id=" + requestId + "}";
    }
}
