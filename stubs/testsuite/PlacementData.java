// Stand-in for the FairBid test-suite event placement data.
package testsuite;

public class PlacementData {
    public final String networkName;
    public final String instanceId;
    public final String adType;
    public final int placementId;
    public final String adUnitId;
    public final String auctionId;
    public boolean flag = true;

    public PlacementData(String networkName, String instanceId, String adType, int placementId, String adUnitId,
            String auctionId) {
        this.networkName = networkName;
        this.instanceId = instanceId;
        this.adType = adType;
        this.placementId = placementId;
        this.adUnitId = adUnitId;
        this.auctionId = auctionId;
    }
}
