// Stand-in for the FairBid test-suite banner placement screen (a placement details screen); issue #4 replaces it with src/main/java/ads/mediation/BannerPlacementDetailsFragment.kt.
package ads.mediation;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.request.MediationRequest;

public class BannerPlacementDetailsFragment extends PlacementDetailsFragment2 {
    public static class Placement {
        public int placementId;
        public Constants.AdType adType = Constants.AdType.BANNER;
    }

    public static class AdUnit {
        public int id;
    }

    public static class PlacementTracker {
        public MediationRequest lastRequest;

        public void showPlacement(Activity activity, MediationRequest request) {
            lastRequest = request;
        }
    }

    public View progressSpinnerPlacementShow;
    public View showPlacementButton;
    public ViewGroup mrecPlaceholder;
    public final PlacementTracker placementTracker = new PlacementTracker();
    private final Placement placement = new Placement();
    private final AdUnit adUnit = new AdUnit();

    public Placement placement() {
        return placement;
    }

    public AdUnit adUnit() {
        return adUnit;
    }

    @Override
    public void hideAuctionViews() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void registerListeners() {
    }

    @Override
    public void unregisterListeners() {
    }
}
