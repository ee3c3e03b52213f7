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
        private int auctions;
        private final Map<Constants.AdType, Integer> impressions = new EnumMap<>(Constants.AdType.class);

        public synchronized int getAuctions() {
            return auctions;
        }

        public synchronized int impressionsFor(Constants.AdType adType) {
            Integer n = impressions.get(adType);
            return n == null ? 0 : n;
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

    /** The app went to the background: the next foreground starts a new session. */
    public synchronized void trackBackground() {
        currentSession = new Session();
        sessions.add(currentSession);
    }

    public Session a() {
        return getCurrentSession();
    }
}
