// Stand-in for the FairBid SDK tracking ids under their original name.
package com.fyber.fairbid.internal;

public class c_2 extends TrackingIDsUtils {
    public c_2(android.content.Context context) {
        super(context);
    }
}
