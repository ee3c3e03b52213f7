// Stand-in for the FairBid SDK list of mediated networks.
package com.fyber.fairbid.mediation;

public enum Network {
    ADCOLONY("AdColony"),
    AMAZON("Amazon Publisher Services"),
    APPLOVIN("AppLovin"),
    ADMOB("AdMob"),
    FYBERMARKETPLACE("Digital Turbine Exchange"),
    GAM("Google Ad Manager"),
    INMOBI("InMobi"),
    META("Meta Audience Network"),
    MINTEGRAL("Mintegral"),
    MYTARGET("myTarget"),
    PANGLE("Pangle"),
    UNITYADS("Unity Ads"),
    VUNGLE("Liftoff Monetize"),
    CHARTBOOST("Chartboost"),
    HYPRMX("HyprMX"),
    IRONSOURCE("ironSource"),
    OGURY("Ogury"),
    HYBID("Verve");

    private final String marketingName;

    Network(String marketingName) {
        this.marketingName = marketingName;
    }

    public String getMarketingName() {
        return marketingName;
    }

    /** The network's name in configs and adapter lookups. */
    public String getCanonicalName() {
        return name().toLowerCase(java.util.Locale.ENGLISH);
    }
}
