// Stand-in for the FairBid SDK offer wall entry point: started state (its endpoints; its start report by ads.mediation.OfferWallParamsProvider), user id, and the show / currency calls handed to the host (ads.mediation.OfferWallController).
package com.fyber.fairbid.ads;

public final class OfferWall {
    private static volatile OfferWallStartOptions startOptions;
    private static volatile String userId;

    private OfferWall() {
    }

    public static void start(OfferWallStartOptions options) {
        startOptions = options;
        com.fyber.b_2.a().d = new ads.mediation.SdkSettings(options == null ? null : options.getAppId());
        utils.CacheStore.instance.getEndpoints().put("ofw", com.fyber.fairbid.internal.ServerSettings.offerWallUrl() + "/ofw");
        utils.CacheStore.instance.getEndpoints().put("vcs", com.fyber.fairbid.internal.ServerSettings.offerWallUrl() + "/vcs");
    }

    /** Starts the offer wall from {@code activity}: the activity provider it shows from follows that activity's application. */
    public static void start(android.app.Activity activity, OfferWallStartOptions options) {
        CONTEXT.a(activity);
        com.fyber.fairbid.internal.e_2.a.contextReference().a(activity);
        start(options);
        // the offer wall's own start report, sent as FairBid's start is
        starter = com.fyber.fairbid.internal.StartServices.starter(new ads.mediation.OfferWallParamsProvider(activity,
                new ads.mediation.AdvertisingIdLoader(CONTEXT, CONTEXT, options, new ads.mediation.FairBidStateHolder(new com.fyber.fairbid.internal.FairBidState()),
                        new ads.mediation.AdvertisingIdFetcher(activity)),
                new ads.mediation.ScreenInfo(activity), new com.fyber.fairbid.internal.c_2(activity), new com.fyber.fairbid.internal.Utils(CONTEXT), options));
        starter.start();
    }

    private static volatile ads.mediation.SdkStarter starter;

    private static final com.fyber.fairbid.internal.ContextReference CONTEXT = new com.fyber.fairbid.internal.ContextReference();
    private static final java.util.concurrent.atomic.AtomicReference<com.fyber.fairbid.ads.offerwall.OfferWallListener> LISTENER =
            new java.util.concurrent.atomic.AtomicReference<>();
    private static final java.util.concurrent.atomic.AtomicReference<com.fyber.fairbid.ads.offerwall.VirtualCurrencyListener> VC_LISTENER =
            new java.util.concurrent.atomic.AtomicReference<>();
    private static volatile ads.mediation.OfferWallController controller;

    /** The host's offer wall controller, made on first use. */
    public static synchronized ads.mediation.OfferWallController controller() {
        if (controller == null) {
            controller = new ads.mediation.OfferWallController(new ads.mediation.OfferWallContextHolder(CONTEXT),
                    new ads.mediation.OfferWallTelemetryReporter(starter,
                            com.fyber.fairbid.internal.e_2.a.analyticsReporter().eventFactory,
                            com.fyber.fairbid.internal.e_2.a.analyticsReporter().eventSender, new com.fyber.fairbid.internal.Utils.a_2()), LISTENER, VC_LISTENER, com.fyber.fairbid.internal.e_2.a.k());
        }
        return controller;
    }

    public static void setOfferWallListener(com.fyber.fairbid.ads.offerwall.OfferWallListener listener) {
        LISTENER.set(listener);
    }

    public static void setVirtualCurrencyListener(com.fyber.fairbid.ads.offerwall.VirtualCurrencyListener listener) {
        VC_LISTENER.set(listener);
    }

    public static void show(com.fyber.fairbid.ads.offerwall.ShowOptions options, String placementId) {
        controller().show(placementId, options == null ? new com.fyber.fairbid.ads.offerwall.ShowOptions() : options);
    }

    public static void show() {
        show(null, null);
    }

    public static void requestCurrency(com.fyber.fairbid.ads.offerwall.VirtualCurrencyRequestOptions options) {
        controller().requestCurrency(options == null ? new com.fyber.fairbid.ads.offerwall.VirtualCurrencyRequestOptions() : options);
    }

    public static boolean isStarted() {
        return startOptions != null;
    }

    public static OfferWallStartOptions getStartOptions() {
        return startOptions;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }
}
