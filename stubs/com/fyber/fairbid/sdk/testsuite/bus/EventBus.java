// Stand-in for the FairBid SDK test-suite event bus: message ids to Handler.Callback receivers on the main thread.
package com.fyber.fairbid.sdk.testsuite.bus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventBus {
    private static final Map<Integer, List<Handler.Callback>> receivers = new ConcurrentHashMap<>();

    /** Delivers each message to the receivers registered for its what. */
    public static final Handler eventBusMainThread = new Handler(Looper.getMainLooper(), message -> {
        List<Handler.Callback> list = receivers.get(message.what);
        if (list != null) {
            for (Handler.Callback callback : list) callback.handleMessage(message);
        }
        return true;
    });

    private EventBus() {
    }

    public static void registerReceiver(int what, Handler.Callback receiver) {
        receivers.computeIfAbsent(what, k -> new CopyOnWriteArrayList<>()).add(receiver);
    }

    public static void unregisterReceiver(int what, Handler.Callback receiver) {
        List<Handler.Callback> list = receivers.get(what);
        if (list != null) list.remove(receiver);
    }

    public static boolean hasReceivers(int what) {
        List<Handler.Callback> list = receivers.get(what);
        return list != null && !list.isEmpty();
    }
}
