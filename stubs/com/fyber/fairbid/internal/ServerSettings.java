// Stand-in for the FairBid SDK server addresses: the config, auction and events URLs, as system properties with local defaults.
package com.fyber.fairbid.internal;

public final class ServerSettings {
    public static final String DEFAULT_BASE = "http://127.0.0.1:18780";

    private ServerSettings() {
    }

    /** "fairbid.config.url", else the local stand-in server's /config. */
    public static String configUrl() {
        return System.getProperty("fairbid.config.url", DEFAULT_BASE + "/config");
    }

    /** "fairbid.auction.url", else the local stand-in server's /auction. */
    public static String auctionUrl() {
        return System.getProperty("fairbid.auction.url", DEFAULT_BASE + "/auction");
    }

    /** "fairbid.ofw.url", else the local stand-in offer wall server (/ofw page, /vcs currency). */
    public static String offerWallUrl() {
        return System.getProperty("fairbid.ofw.url", DEFAULT_BASE);
    }

    /** "fairbid.events.url", else the local stand-in server's /events. */
    public static String eventsUrl() {
        return System.getProperty("fairbid.events.url", DEFAULT_BASE + "/events");
    }
}
