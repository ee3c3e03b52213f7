/*
 * Declares a network adapter that reports a bid price and a floor price for each ad type and
 * placement id; either may be null.
 */
package ads.mediation

import android.content.Context
import com.fyber.fairbid.internal.ActivityProvider
import com.fyber.fairbid.internal.Constants
import com.fyber.fairbid.mediation.abstr.NetworkAdapter

abstract class BiddingNetworkAdapter(context: Context, activityProvider: ActivityProvider) :
    NetworkAdapter(context, activityProvider) {

    abstract fun getBidPrice(adType: Constants.AdType, placementId: String): Double?
    abstract fun getFloorPrice(adType: Constants.AdType, placementId: String): Double?
}
