// Stand-in for the offer wall SDK object: its messages (a) and start settings (d).
package com.fyber;

public final class c_2 {
    public final b_2.a_2 a = new b_2.a_2();
    /** The settings of the started offer wall (its app id); set by OfferWall.start. */
    public ads.mediation.SdkSettings d = new ads.mediation.SdkSettings(null);

    c_2() {
    }
}
