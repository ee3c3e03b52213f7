// Stand-in for the offer wall SDK object: its messages (a) and start settings (d), request listeners (f: the tree's).
package com.fyber;

public final class c_2 {
    public final b_2.a_2 a = new b_2.a_2();
    /** The settings of the started offer wall (its app id); set by OfferWall.start. */
    public ads.mediation.SdkSettings d = ads.mediation.SdkSettings.EMPTY;
    /** The request listeners by event id: the offer wall's ad format, the user data header. */
    public final c0.AdEventRegistry f = new c0.AdEventRegistry();
    public static final int AD_FORMAT = 0;
    public static final int USER_DATA = 1;

    c_2() {
        f.listeners.put(AD_FORMAT, new ads.mediation.OfferWallConfigurator());
        f.listeners.put(USER_DATA, new ads.mediation.UserDataHeaderWriter(2));
    }
}
