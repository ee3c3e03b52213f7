// Stand-in for the offer wall SDK object: its messages (a) and start settings (d), request listeners (f).
package com.fyber;

public final class c_2 {
    public final b_2.a_2 a = new b_2.a_2();
    /** The settings of the started offer wall (its app id); set by OfferWall.start. */
    public ads.mediation.SdkSettings d = ads.mediation.SdkSettings.EMPTY;
    /** The request listeners by event id. */
    public final c0.AdEventRegistry f = new c0.AdEventRegistry();

    c_2() {
    }
}
