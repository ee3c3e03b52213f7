// Stand-in for an InMobi SDK internal (com.inmobi.media.t1_2) reached from the merged DelayedTask's non-FairBid branch: its delayed step does nothing here.
package com.inmobi.media;

public final class t1_2 {
    public static void a(t1_2 target, long delay) {
    }
}
