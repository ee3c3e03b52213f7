// Stand-in for the FairBid SDK's failed display result (a DisplayResult carrying its error).
package com.fyber.fairbid.common.lifecycle;

public class b_2 extends DisplayResult {
    public b_2(DisplayResult.Error error) {
        super(error);
    }
}
