// Stand-in for the FairBid SDK user session tracker: sessions with their auctions, impressions and background time.
package com.fyber.fairbid.sdk.session;

import com.fyber.fairbid.internal.Constants;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UserSessionTracker {
    public static class Session {
        public final long startTime = System.currentTimeMillis();
        public final String id = java.util.UUID.randomUUID().toString();
        private int auctions;
        private final Map<Constants.AdType, Integer> impressions = new EnumMap<>(Constants.AdType.class);

        public synchronized int getAuctions() {
            return auctions;
        }

        public synchronized int impressionsFor(Constants.AdType adType) {
            Integer n = impressions.get(adType);
            return n == null ? 0 : n;
        }

        private final Map<Constants.AdType, Integer> clicks = new EnumMap<>(Constants.AdType.class);
        private int completions;
        /** When the session ended (0 while it runs). */
        long endTime;

        /** Milliseconds from the session's start to {@code now}. */
        public long getAge(long now) {
            return now - startTime;
        }

        /** How long the session ran (so far). */
        public synchronized long getDuration() {
            return (endTime == 0 ? System.currentTimeMillis() : endTime) - startTime;
        }

        public synchronized int clicksFor(Constants.AdType adType) {
            Integer n = clicks.get(adType);
            return n == null ? 0 : n;
        }

        public synchronized int getCompletions() {
            return completions;
        }

        synchronized void addClick(Constants.AdType adType) {
            clicks.put(adType, clicksFor(adType) + 1);
        }

        synchronized void addCompletion() {
            completions++;
        }

        synchronized void addAuction() {
            auctions++;
        }

        synchronized void addImpression(Constants.AdType adType) {
            impressions.put(adType, impressionsFor(adType) + 1);
        }
    }

    private final List<Session> sessions = new ArrayList<>();
    private Session currentSession = new Session();

    public UserSessionTracker() {
        sessions.add(currentSession);
    }

    /** An obfuscated step run when a session's start future completes (the merged class ListenerAdapter, kind 4). */
    public static void a(UserSessionTracker tracker, Boolean started, Throwable error) {
    }

    /** An obfuscated step run when a session's start future completes (the merged class FyberDebugDispatcher, kind 9). */
    public static void b(UserSessionTracker tracker, Boolean started, Throwable error) {
    }

    public synchronized Session getCurrentSession() {
        return currentSession;
    }

    public synchronized List<Session> getAllSessions() {
        return new ArrayList<>(sessions);
    }

    public synchronized void trackAuction() {
        currentSession.addAuction();
    }

    public synchronized void trackImpression(Constants.AdType adType) {
        currentSession.addImpression(adType);
    }

    public synchronized void trackClick(Constants.AdType adType) {
        currentSession.addClick(adType);
    }

    public synchronized void trackCompletion() {
        currentSession.addCompletion();
    }

    /** The app went to the background: the next foreground starts a new session. */
    public synchronized void trackBackground() {
        synchronized (currentSession) {
            currentSession.endTime = System.currentTimeMillis();
        }
        currentSession = new Session();
        sessions.add(currentSession);
    }

    public Session a() {
        return getCurrentSession();
    }
}
