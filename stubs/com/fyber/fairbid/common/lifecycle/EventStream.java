// Stand-in for the FairBid SDK event stream: events go to the listeners on their executors; the first one also completes firstEventFuture.
package com.fyber.fairbid.common.lifecycle;

import com.fyber.fairbid.common.concurrency.SettableFuture;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class EventStream<T> {
    public interface EventListener<T> {
        void onEvent(T event);
    }

    private final List<Object[]> listeners = new ArrayList<>();
    private final List<T> events = new ArrayList<>();
    public final SettableFuture<T> firstEventFuture = SettableFuture.create();

    public static <T> EventStream<T> create() {
        return new EventStream<>();
    }

    public SettableFuture<T> getFirstEventFuture() {
        return firstEventFuture;
    }

    @SuppressWarnings("unchecked")
    public void sendEvent(T event) {
        List<Object[]> current;
        synchronized (this) {
            events.add(event);
            current = new ArrayList<>(listeners);
        }
        firstEventFuture.set(event);
        for (Object[] l : current) {
            ((Executor) l[1]).execute(() -> ((EventListener<T>) l[0]).onEvent(event));
        }
    }

    public void addListener(EventListener<T> listener, Executor executor) {
        List<T> past;
        synchronized (this) {
            listeners.add(new Object[]{listener, executor});
            past = new ArrayList<>(events);
        }
        for (T event : past) executor.execute(() -> listener.onEvent(event));
    }

    public synchronized void removeListener(EventListener<T> listener) {
        listeners.removeIf(l -> l[0] == listener);
    }

    /** Hands every event of this stream on to {@code other}. */
    public void bind(EventStream<T> other, Executor executor) {
        addListener(other::sendEvent, executor);
    }

    /** The merged map-entry forwarder: sends {@code event} to the stream held as the entry's value. */
    @SuppressWarnings("unchecked")
    public static void a(Map.Entry<?, ?> entry, Object event) {
        Object value = entry.getValue();
        if (value instanceof EventStream) ((EventStream<Object>) value).sendEvent(event);
    }
}
