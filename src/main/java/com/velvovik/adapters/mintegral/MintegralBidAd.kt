/*
 * Runs a Mintegral header bid for one unit and reports the auction outcome back to Mintegral.
 * requestBid formats the floor, picks a banner-sized or plain BidManager and starts the bid with
 * this object as listener. The SDK result callbacks post an AdEventRunnable to the background
 * thread. createAgent maps the format code to the agent that loads the creative from mbIds.
 * onBidNotice sends a win notice at most once per request, or, while a bid is active, a loss
 * notice before clearing the bid. noticeSent is set by each request and reset by either notice.
 */
package com.velvovik.adapters.mintegral

import android.content.Context

import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.mediation.bidding.BidNotice
import com.velvovik.mediation.bidding.BidderBase
import com.velvovik.sdk.base.AdsThreads
import com.mbridge.msdk.mbbid.out.BannerBidRequestParams
import com.mbridge.msdk.mbbid.out.BidListennning
import com.mbridge.msdk.mbbid.out.BidLossCode
import com.mbridge.msdk.mbbid.out.BidManager
import com.mbridge.msdk.mbbid.out.BidResponsed
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBridgeIds

import errors.UnknownAdTypeException

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import org.json.JSONObject

import app.runner.AdEventRunnable

internal class MintegralBidAd(
    format: Int,
	data: NetworkInfo,
    val mbIds: MBridgeIds,
    private val bannerSize: BannerSize?
) : BidderBase(mbIds.unitId, format, data), BidListennning {

    /**
     * This holds the application context of the last request and is passed to the win and loss
     * notices.
     */
    private var context: Context? = null
    /**
     * isAdCached and the notices read this field, and clearBid resets it to null.
     */
    var bidResponsed: BidResponsed? = null
    private var noticeSent = false

    override fun requestBid(request: BidRequestBuilder) {
        // Any token from an earlier bid is cleared before a new bid starts.
        mbIds.bidToken = ""
        noticeSent = true
        context = request.context.applicationContext
        // A positive floor is rounded to at most two decimals. Locale.ENGLISH keeps the dot
        // separator on every device, so 1.2345 becomes "1.23". A floor of zero or less becomes
        // null, and no floor is sent.
        val floor = if (request.bidFloor > 0) DecimalFormat(
            "#.##",
            DecimalFormatSymbols.getInstance(Locale.ENGLISH)
        ).format(request.bidFloor) else null

        // With a banner size, width and height go into BannerBidRequestParams. Without one, the
        // three-argument BidManager constructor is used.
        val manager = bannerSize?.let {
            BidManager(BannerBidRequestParams(
                mbIds.placementId, mbIds.unitId, floor, it.width, it.height
            ))
        } ?: BidManager(mbIds.placementId, mbIds.unitId, floor)
        manager.setBidListener(this)
        manager.bid()
    }

    /**
     * A cached ad needs both the base cache state and a stored bid response.
     */
    override fun isAdCached(): Boolean {
        return super.isAdCached() && bidResponsed != null
    }

    /**
     * Format 1 gives a banner when bannerSize is set and a native ad otherwise. Format 2 gives an
     * interstitial, format 4 a rewarded ad, and any other value throws UnknownAdTypeException.
     */
    override fun createAgent(): MediationAgent {
        return when (format) {
            1 -> if (bannerSize != null) MintegralBannerAd(
                mbIds, bannerSize
            ) else MintegralNativeAd(mbIds)
            2 -> MintegralInterstitialAd(mbIds)
            4 -> MintegralRewardedAd(mbIds)
            else -> throw UnknownAdTypeException()
        }
    }

    /**
     * A failed bid posts a null response and the SDK error message.
     */
    override fun onFailed(errorMsg: String?) {
        AdsThreads.postToBackground(
            AdEventRunnable(this, null, errorMsg, 1)
        )
    }

    /**
     * A successful bid posts the response with the text "Loaded empty bid". Both callbacks pass 1
     * as the last argument.
     */
    override fun onSuccessed(bidResponsed: BidResponsed?) {
        AdsThreads.postToBackground(
            AdEventRunnable(this, bidResponsed, "Loaded empty bid", 1)
        )
    }

    override fun clearBid() {
        super.clearBid()
        bidResponsed = null
    }

    override fun onBidNotice(notice: BidNotice) {
        when {
            notice.isWin() -> {
                // noticeSent is true only between requestBid and the first notice, so a repeated
                // win notice does not send to Mintegral again.
                if (noticeSent) {
                    noticeSent = false
                    bidResponsed?.sendWinNotice(context) ?: run {
                        JSONObject().put("error", "Bid is null")
                    }
                } else {
                    JSONObject().put("warning", "Notice already send")
                }
                // complete is called for every win notice, whether or not a notice was sent.
                notice.complete()
            }
            // A loss is acted on only while a bid is active; otherwise the notice is ignored.
            isBidActive() -> {
                noticeSent = false
                // Reason 2 is a timeout, any other loss is reported as outbid
                val lossCode = if (notice.reason == 2) BidLossCode.bidTimeOut() else BidLossCode.bidPriceNotHighest()
                bidResponsed?.sendLossNotice(context, lossCode)
                // Clearing the bid drops bidResponsed, so isAdCached then returns false.
                clearBid()
            }
        }
    }

    companion object {
        const val defaultFlags = 0
    }
}
