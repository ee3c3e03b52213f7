// Stand-in for the FairBid SDK pause signal: a named paused flag with listeners told on resume (a) and pause (b).
package com.fyber.fairbid.common.concurrency;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class PauseSignal {
    /** The listener type under its readable name (one type with a_2). */
    public interface StateListener extends a_2 {
    }

    public interface a_2 {
        /** The signal resumed. */
        void a(PauseSignal pauseSignal);

        /** The signal paused. */
        void b(PauseSignal pauseSignal);
    }

    /** Name. */
    public final String a;
    /** Paused. */
    public final AtomicBoolean b = new AtomicBoolean(false);
    /** Listeners. */
    public final Collection<a_2> c = new CopyOnWriteArraySet<>();
    /** When it paused last. */
    public long d;
    /** When it resumed last. */
    public long e;

    public PauseSignal(String name) {
        a = name;
    }

    public boolean isPaused() {
        return b.get();
    }

    /** Pauses and tells the listeners (once per pause). */
    public void pause() {
        if (b.compareAndSet(false, true)) {
            d = System.currentTimeMillis();
            for (a_2 l : c) l.b(this);
        }
    }

    /** Resumes and tells the listeners (once per pause). */
    public void resume() {
        if (b.compareAndSet(true, false)) {
            e = System.currentTimeMillis();
            for (a_2 l : c) l.a(this);
        }
    }
}
