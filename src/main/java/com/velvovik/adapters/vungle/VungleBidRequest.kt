/*
 * Builds a Vungle bid request and, once a bid has supplied markup, picks the adapter that renders
 * it. requestBid runs guard checks in order (connectivity, SDK initialization, placement validity,
 * bid token) and stops at the first failure. Otherwise it writes an impression through the shared
 * BidRequestBuilder, adds the token, and adds a native, interstitial-banner or video object chosen
 * from the flags and format, then sends the serialized text. createAgent can only be used after a
 * bid has supplied markup, because it unwraps getAdMarkup() with !!.
 */
package com.velvovik.adapters.vungle

import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidderBase
import com.vungle.warren.Vungle
import errors.UnknownAdTypeException

internal class VungleBidRequest(
    flags: Int, data: NetworkInfo, placementId: String,
    val appId: String, val adUnitId: String?,
    requestId: String?, val vungleVersion: String
) : BidderBase(placementId, flags, data) {

    init {
        // The base class field is set here rather than passed to BidderBase, and requestBid later
        // builds the send path from it.
        this.requestId = requestId
    }

    // Flag 8 marks a native ad request
    private val isNative = (flags and 8) == 8

    override fun requestBid(builder: BidRequestBuilder) {
        if (!ServiceLocator.connectivity.isConnected) {
            onRequestFailed("Not connection", 2, -1)
            return
        }
        if (!Vungle.isInitialized()) {
            fail("Not initialized")
            return
        }

        val validPlacementIds = Vungle.getValidPlacements()
        // An empty list from the SDK skips this check, so any placement id passes; only a
        // non-empty list that lacks the id fails.
        if (validPlacementIds.isNotEmpty() && !validPlacementIds.contains(placementId)) {
            onRequestFailed("Invalid placement id", 6, -1)
            return
        }

        val token = Vungle.getAvailableBidTokens(builder.context, placementId, 0)

        // Tokens shorter than ten characters are rejected the same way as null or empty ones.
        if (token.isNullOrEmpty() || token.length < 10) {
            onRequestFailed("Bid token is empty", 2, -1)
            return
        }

        builder.buildRequest(1).apply {
            builder.writeImp(placementId, "Vungle", vungleVersion, this)

            key("ext").`object`()
                .key("vungle").`object`()
                .key("bid_token").value(token)
                .endObject().endObject()

            // Branch order matters: the native flag or a format of exactly 8 wins before the low
            // three bits of format are tested. Format 9 gives 9 and 7 = 1, so it gets the
            // interstitial banner, while 2 or 4 fall through to video.
            when {
                isNative || format == 8 -> key("native").`object`().endObject()
                (format and 7) == 1 -> key("instl").value(1).key("banner").`object`().apply {
                    builder.writeScreenSize(this)
                    key("pos").value(7).key("topframe").value(1)
                    key("ext").`object`()
                        .key("placementtype").value("interstitial")
                        .key("playableonly").value(false)
                        .key("allowscustomclosebutton").value(false)
                        .endObject()
                    key("btype").array().value(4).endArray()
                    key("battr").array().value(1).value(2).endArray()
                }.endObject()
                else -> key("video").`object`().apply {
                    builder.writeScreenSize(this)
                    key("mimes").array().value("video/mp4").endArray()
                    key("protocols").array().value(2).value(5).endArray()
                    key("skip").value(1)
                    key("skipmin").value(6)
                    key("skipafter").value(5)
                    key("minduration").value(0)
                    key("maxduration").value(60)
                    key("linearity").value(1)
                    key("minbitrate").value(250)
                    key("maxbitrate").value(9999)
                    key("boxingallowed").value(1)
                    key("playbackmethod").array().value(1).value(2).value(3).value(4).endArray()
                    key("delivery").array().value(2).endArray()
                    key("pos").value(7)
                }.endObject()
            }
            builder.closeRequest(this)

            builder.writeApp(appId, adUnitId, this)
            endObject()
            builder.writeUser(this)
            endObject().endObject()

            sendRequest("https://rtb.ads.vungle.com/bid/t/$requestId", toString())
        }
    }

    override fun createAgent(): MediationAgent {
        val markup = getAdMarkup()!!
        // Only the low three bits pick the adapter: 1 gives native or banner depending on the
        // flag, 2 and 4 give the interstitial adapter, and any other value, 0 included, throws.
        return when (format and 7) {
            1 -> {
                if (isNative) {
                    VungleNativeAdAdapter(placementId, markup)
                } else {
                    VungleBannerAdapter(placementId, markup)
                }
            }
            2,
            4 -> {
                VungleInterstitialAdapter(placementId, markup)
            }
            else -> {
                throw UnknownAdTypeException()
            }
        }
    }
}
