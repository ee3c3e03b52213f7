/*
 * Serves as both a Boolean future listener and an invoke callback, with kind set by the
 * constructor. Kind 0 objects hold the fullscreen ad and show event that onComplete casts and
 * uses. onComplete builds impression data from the show event, posts an ImpressionRunnable
 * carrying index to the ad's UI-thread executor, and stores -0x7b under index in the show-time
 * timers. invoke switches on kind: kind 1 passes index to two onPositionDiscontinuity calls, and
 * any other kind calls d0 on the item.
 */
package ads.mediation;

import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.common.concurrency.SettableFuture;

public final class DeferredEventHandler implements SettableFuture.Listener<Boolean>, y8.o_2.a_2 {
    public final int kind;
    public final Object payload;
    public final int index;
    public final Object extra;

    public DeferredEventHandler(int index, AdLifecycleEventStream.AdShowEvent extra, FullscreenAdBase payload) {
        this.kind = 0;
        this.payload = payload;
        this.index = index;
        this.extra = extra;
    }

    @Override
    public final void invoke(Object item) {
        switch (this.kind) {
            case 1:
                d7.h1_2.d_2 player = (d7.h1_2.d_2) this.payload;
                d7.h1_2.d_2 target = (d7.h1_2.d_2) this.extra;
                d7.h1_2.c_2 listener = (d7.h1_2.c_2) item;
                int staticValue = d7.e0_2.g0;
                listener.onPositionDiscontinuity(this.index);
                // The same index goes to both overloads; the second also receives payload and
                // extra, in that order.
                listener.onPositionDiscontinuity(player, target, this.index);
                return;
            default:
                ((e7.b_2) item).d0();
                return;
        }
    }

    @Override
    public final void onComplete(Boolean result, Throwable fail) {
        FullscreenAdBase adBase = (FullscreenAdBase) this.payload;
        AdLifecycleEventStream.AdShowEvent stream = (AdLifecycleEventStream.AdShowEvent) this.extra;
        Boolean success = (Boolean) result;
        ImpressionData impressionData = FullscreenAdBase.createImpressionData(stream, adBase.getUserSessionTracker(), true);
        // The runnable is handed to the UI-thread executor, but the timer write below happens on
        // the calling thread right after, so it may land before the runnable runs.
        adBase.getUiThreadExecutor().execute(new ads.tasks.ImpressionRunnable(adBase, this.index, impressionData));
        adBase.getShowTimeTracker().getTimers().put(this.index, -0x7bL);
    }

    public DeferredEventHandler(d7.h1_2.d_2 payload, d7.h1_2.d_2 extra, int index) {
        this.kind = 1;
        this.index = index;
        this.payload = payload;
        this.extra = extra;
    }

    public DeferredEventHandler(e7.b_2.a_2 payload, d7.s0_2 extra, int index) {
        this.kind = 2;
        this.payload = payload;
        this.extra = extra;
        this.index = index;
    }
}
