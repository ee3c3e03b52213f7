// Stand-in for the FairBid SDK adapter pool: the started network adapters by canonical name.
package com.fyber.fairbid.mediation.adapter;

import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdapterPool {
    private final Map<String, NetworkAdapter> adapters = new LinkedHashMap<>();
    /** Adapter status per network name (the project's AdapterStatus values). */
    public final Map<String, Object> q = new ConcurrentHashMap<>();
    /** Last exchange/network response per network name. */
    public final java.util.HashMap<String, Object> responsesByNetwork = new java.util.HashMap<>();

    /** Completes with the pool's adapters once they are initialized (null: nothing to wait for). */
    public volatile com.fyber.fairbid.common.concurrency.SettableFuture<java.util.List<NetworkAdapter>> s;

    public synchronized void add(NetworkAdapter adapter) {
        adapters.put(adapter.getCanonicalName(), adapter);
    }

    /** An obfuscated completion step (an adapter's start finished) that the merged class TypedCallback runs. */
    public static void c(AdapterPool pool, Boolean started, Throwable error) {
    }

    /** The adapter of {@code name}; with {@code onlyStarted}, only when it started. */
    public synchronized NetworkAdapter a(String name, boolean onlyStarted) {
        if (name == null) return null;
        NetworkAdapter adapter = adapters.get(name.toLowerCase(Locale.ENGLISH));
        if (adapter == null || !onlyStarted) return adapter;
        return adapter.isInitialized() ? adapter : null;
    }

    public NetworkAdapter a(String name) {
        return a(name, false);
    }

    public NetworkAdapter getAdapter(String name) {
        return a(name, false);
    }

    public NetworkAdapter getAdapter(String name, boolean flag) {
        return a(name, flag);
    }

    public synchronized Collection<NetworkAdapter> all() {
        return new ArrayList<>(adapters.values());
    }

    /** Every adapter of the pool, as a list (the test suite's name). */
    public synchronized java.util.List<NetworkAdapter> a() {
        return new ArrayList<>(adapters.values());
    }

    public java.util.List<NetworkAdapter> getAll() {
        return a();
    }
}
