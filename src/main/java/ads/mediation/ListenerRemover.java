/*
 * Expiry callback that removes one AuctionData from its ExpirableCache's cache. onExpired and
 * onNotExpired do the same thing, so the entry is removed on either outcome.
 */
package ads.mediation;

public final class ListenerRemover
implements ExpirationTracker.ExpiryListener {
    public final ExpirableCache owner;
    public final AuctionData listener;

    public ListenerRemover(ExpirableCache expirableCache, AuctionData auctionData) {
        this.owner = expirableCache;
        this.listener = auctionData;
    }

    @Override
    public final void onExpired() {
        this.owner.cache.remove(this.listener);
    }

    @Override
    public final void onNotExpired() {
        this.owner.cache.remove(this.listener);
    }
}
