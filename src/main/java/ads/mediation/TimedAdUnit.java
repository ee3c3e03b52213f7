/*
 * Abstract holder pairing an AuctionData with start and expiry times, all set once at
 * construction; getAdUnit returns the AuctionData.
 */
package ads.mediation;

public abstract class TimedAdUnit {
    public final long expiryTime;
    public final long startTime;
    public final AuctionData adUnit;

    public TimedAdUnit(long startTime, long expiryTime, AuctionData auctionData) {
        this.startTime = startTime;
        this.expiryTime = expiryTime;
        this.adUnit = auctionData;
    }

    public AuctionData getAdUnit() {
        return this.adUnit;
    }
}
