// Stand-in for the Mintegral SDK: a bid with its token and price; the win or loss notice is kept.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public class BidResponsed {
    private final String bidToken;
    private final String price;
    private String notice;

    public BidResponsed(String bidToken, String price) {
        this.bidToken = bidToken;
        this.price = price;
    }

    public String getBidToken() {
        return bidToken;
    }

    public String getPrice() {
        return price;
    }

    public String getCur() {
        return "USD";
    }

    public void sendWinNotice(Context context) {
        notice = "win";
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        notice = "loss " + code.getCurrentCode();
    }

    public String getNotice() {
        return notice;
    }
}
