// Stand-in for the FairBid SDK's future helpers: completes one future like another.
package com.fyber.fairbid.common.concurrency;

import java.util.concurrent.Executor;

public final class Futures {
    private Futures() {
    }

    /** When {@code source} completes, {@code target} gets its value or error (on {@code executor}). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void propagate(SettableFuture source, SettableFuture target, Executor executor) {
        source.addListener(new b_2(source, target), executor);
    }
}
