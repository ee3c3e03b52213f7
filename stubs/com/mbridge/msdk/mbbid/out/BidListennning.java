// Stand-in for the Mintegral SDK: answer to a bid.
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onFailed(String errorMsg);

    void onSuccessed(BidResponsed bidResponsed);
}
