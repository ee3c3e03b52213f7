// Stand-in for the FairBid SDK's banner refresh action: run, it makes its banner view request the next banner.
package com.fyber.fairbid.ads.banner.internal;

public final class c_2 implements Runnable {
    private final BannerView view;

    public c_2(BannerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refreshNow();
    }
}
