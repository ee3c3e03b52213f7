// Stand-in for the second mediation SDK's Mintegral adapter (a later issue joins the real one): its deferred fetch answers no fill.
package com.fyber.fairbid.sdk.mediation.adapter.mintegral;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import com.fyber.fairbid.common.lifecycle.FetchOptions;

public class MintegralAdapter {
    public static void b(String adView, MintegralAdapter adapter, FetchOptions options, SettableFuture<Object> future) {
        if (future != null) future.setException(new IllegalStateException("no fill"));
    }
}
