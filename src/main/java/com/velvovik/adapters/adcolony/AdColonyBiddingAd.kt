/*
 * Builds an AdColony bid request and creates the agent that shows a won bid. requestBid checks for
 * a device IP address, then calls AdColony.collectSignals with a CollectSignalsListener that holds
 * this object and the builder. buildBidRequest takes a signals string, writes the impression, ext,
 * video or banner, app and user parts into a JSONStringer and posts the result with sendRequest.
 * DispatchTask's opcode 0 is one caller of buildBidRequest. createAgent turns format into a
 * banner, interstitial or rewarded agent that receives the bid's markup.
 */
package com.velvovik.adapters.adcolony

import com.adcolony.sdk.AdColony
import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidRequestProvider
import com.velvovik.mediation.bidding.BidderBase
import errors.UnknownAdTypeException
import org.json.JSONException
import org.json.JSONStringer
import ads.AdSize as AdSize2

internal class AdColonyBiddingAd(
    format: Int,
    data: NetworkInfo,
    zoneId: String?,
    private val appId: String,
    private val sspId: String?,
    private val publisherId: String?,
    private val bannerSize: AdSize2?
) : BidderBase(zoneId, format, data) {

    override fun requestBid(requestBuilder: BidRequestBuilder) {
        // The bid fails only when IPv4 and IPv6 are both missing; either one is enough to go on to
        // signal collection.
        if(ServiceLocator.deviceInfo.ipv4 == null && ServiceLocator.deviceInfo.ipv6 == null) {
            onRequestFailed("Ip Address can not be empty")
            return
        }
        AdColony.collectSignals(CollectSignalsListener(this, requestBuilder))
    }

    /**
     * Callers never get null here: missing markup becomes an empty string, which the agents then
     * set as the adm option.
     */
    override fun getAdMarkup() = super.getAdMarkup() ?: ""

    /**
     * Format 1 gives a banner, 2 a non-rewarded interstitial and 4 a rewarded one. Any other
     * value, including 3, throws UnknownAdTypeException.
     */
    override fun createAgent(): MediationAgent = when(format) {
        1 -> AdColonyBannerAd(placementId, getAdMarkup())
        2 -> AdColonyInterstitialAd(placementId, false, getAdMarkup())
        4 -> AdColonyInterstitialAd(placementId, true, getAdMarkup())
        else -> throw UnknownAdTypeException()
    }

    @Throws(JSONException::class)
    fun buildBidRequest(request: BidRequestProvider, collectSignals: String?) {
        // A null or empty signals string ends the attempt through onRequestFailed, and nothing is
        // sent.
        if(collectSignals == null || collectSignals.isEmpty()) {
            onRequestFailed("Collect signals failed")
            return
        }

        // The provider must be a BidRequestBuilder, or this cast throws ClassCastException before
        // anything is written.
        val requestBuilder = request as BidRequestBuilder
        // The calls below must keep their order, because JSONStringer writes keys in sequence and
        // throws JSONException on misplaced keys or unbalanced objects.
        val root: JSONStringer = requestBuilder.buildRequest(2)
        requestBuilder.writeImp(placementId, "AdColony", AdColony.getSDKVersion(), root)
        root.key("ext").`object`()
          .key("adc_data").value(collectSignals)
          .key("adc_zone_id").value(placementId)
          .key("adc_app_id").value(appId)
          .endObject()

        // Without a banner size the impression is described as video
        if(bannerSize == null) {
            // Only format 2 sets instl to 1; rewarded format 4 without a banner size sends 0. The
            // video object is skippable, with skipmin 6 and skipafter 5, and is linear, lasting
            // from 0 to 60 seconds.
            root.key("instl").value(if(format == 2) 1L else 0L)
              .key("video").`object`()
              .also {requestBuilder.writeScreenSizeDp(it)}
              .key("mimes").array().value("video/mp4").endArray()
              .key("skip").value(1L)
              .key("skipmin").value(6L).key("skipafter").value(5L)
              .key("minduration").value(0L).key("maxduration").value(60L)
              .key("linearity").value(1L)
              .endObject()  // video
        } else {
            // bannerSize is passed to writeBannerFormat, and the accepted mimes are HTML,
            // JavaScript, GIF, PNG and JPEG.
            root.key("banner").`object`()
              .also {requestBuilder.writeBannerFormat(bannerSize, it)}
              .key("mimes").array()
              .value("text/html")
              .value("text/javascript")
              .value("image/gif")
              .value("image/png")
              .value("image/jpeg")
              .endArray()
              .endObject()
        }
        requestBuilder.closeRequest(root)

        requestBuilder.writeApp(appId, publisherId, root)
        root.endObject()
        requestBuilder.writeUser(root)
        root.endObject()
        root.endObject()

        // sendRequest runs only after every write has succeeded, because a JSONException thrown
        // above leaves the method first.
        sendRequest("https://rtb.adcolony.com/bid_request?ssp_id=$sspId", root.toString())
    }
}
