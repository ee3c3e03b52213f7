/*
 * Gives network bidders a shared bid life cycle. A subclass starts a bid in requestBid in one of
 * two ways. It can post OpenRTB JSON through sendRequest, whose HTTP call runs on the executor
 * while the result is handled on the background thread. Or it can attach an agent whose load
 * callbacks end the bid. Every success, failure or timeout also tells a BiddingController manager
 * that the unit has stopped. After the auction, onBidNotice reports the outcome to the bid's
 * notice URL, and clearBid drops the bid.
 */
package com.velvovik.mediation.bidding

import com.velvovik.internal.bidding.BidRequestBuilder
import com.velvovik.internal.bidding.BiddingController
import com.velvovik.internal.mediation.MediationHost
import com.velvovik.internal.mediation.MediationListener
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.internal.services.ServiceResponse
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.NetworkInfo
import com.velvovik.sdk.base.AdsThreads
import com.velvovik.sdk.base.HandlerRunnable
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Base of a network bidder: [requestBid] gets a bid ([bidResponse], whose price is [cpm]), either
 * from an OpenRTB endpoint ([sendRequest]) or by loading an [agent] that carries its price
 * ([onAgentLoaded]). When the bid wins, [createAgent] makes the agent that loads the ad, unless one
 * is already loaded. [format] is the ad type flag: 1 banner, 2 interstitial, 4 rewarded, with 8
 * added for native.
 */
abstract class BidderBase(
    placementId: String?,
    val format: Int,
    data: NetworkInfo
) : AdAgent(placementId ?: "", data), MediationListener {

    /**
     * Set by attach and cleared only when that same agent fails.
     */
    var agent: MediationAgent? = null
    var bidResponse: BidResponse? = null

    /**
     * The network whose ad the bid brings; a bidder of a mediation names the source here.
     */
    override var network: String = (data as NetworkData).getNetwork()

    override val cpm: Double
        get() = bidResponse?.price ?: 0.0

    /**
     * Cancelled and dropped by clearBid, so it cannot fire for a cleared bid.
     */
    var timeoutTask: HandlerRunnable? = null
    /**
     * Zero means no expiry; isExpired is true only once a positive time lies in the past.
     */
    var expiresAt = 0L
    var requestId: String? = null
    var adSourceName: String? = null

    /**
     * Price to use when the network does not tell one: the floor the settings give this network.
     */
    val defaultPrice: Double
        get() = getPriceFromCache(format, network)

    /**
     * The floor the settings gave network [net] for the ad type [format], or 0.
     */
    fun getPriceFromCache(format: Int, net: String): Double {
        // The native flag 8 is masked off, so 10 gives 2 and index 1, while a mix such as 3
        // returns 0.0.
        val index = when (format and 7) {
            1 -> 0
            2 -> 1
            4 -> 2
            else -> return 0.0
        }
        // A missing adapter or a missing price array gives 0.0.
        return ServiceLocator.networks.findNetwork(net)?.adTypeECPM?.get(index)?.toDouble() ?: 0.0
    }

    /**
     * True while a bid is held and has not expired.
     */
    open fun isAdCached(): Boolean = statusCode == 0 && isBidActive()

    fun isBidActive(): Boolean = bidResponse != null && !isExpired()

    fun isExpired(): Boolean = expiresAt in 1 until System.currentTimeMillis()

    /**
     * Starts the bid; it ends in [onRequestSuccess] or [onRequestFailed].
     */
    internal abstract fun requestBid(request: BidRequestBuilder)

    /**
     * The agent that loads the won ad.
     */
    open fun createAgent(): MediationAgent = requireAgent()

    /**
     * The current agent; throws when there is none.
     */
    open fun requireAgent(): MediationAgent = agent!!

    open fun getAdMarkup(): String? = bidResponse?.adMarkup

    open fun getBidId(): String? = bidResponse?.bidId

    /**
     * The agent receives the cpm at this moment, so attaching before a bid exists passes 0.0.
     */
    internal fun attach(agent: MediationAgent, host: MediationHost) {
        this.agent = agent
        agent.initManager(host, cpm, networkInfo)
    }

    /**
     * The bid's notice URL ("nurl" for a win, "lurl" for a loss) is sent the notice, and the answer
     * completes it, so a winner then loads; without one a win is completed at once.
     */
    open fun onBidNotice(notice: BidNotice) {
        // The bidder's own cpm fills the bid-price macro, and the notice price fills the
        // clearing-price macro.
        val url = bidResponse?.resolveUrl(if (notice.isWin()) "nurl" else "lurl", cpm, notice.price, notice.reason)
        if (url == null) {
            // A loss without a URL does nothing, and complete is not called for it.
            if (notice.isWin()) notice.complete()
        } else AdsThreads.executor.execute {
            val response = post(url, null)
            // The answer is handled on the background thread rather than on the executor.
            AdsThreads.postToBackground { notice.handleResponse(response) }
        }
    }

    /**
     * Leaves agent untouched, so a loaded agent survives a cleared bid.
     */
    open fun clearBid() {
        bidResponse = null
        expiresAt = 0L
        timeoutTask?.cancel()
        timeoutTask = null
    }

    /**
     * The agent left for a show; its load callbacks no longer concern the auction.
     */
    internal fun onAgentTaken(agent: MediationAgent, host: BiddingController) {
        // Clearing the listener first keeps the agent's later load callbacks from ending this bid
        // again.
        agent.loadListener = null
        host.removeUnit(this)
    }

    fun log(message: String) {
        manager?.startLoad(message, this)
    }

    fun warning(message: String) {
        manager?.onLoadError(message, this)
    }

    /**
     * Fails the bid for a reason on this side (not supported, not ready).
     */
    fun fail(message: String) {
        // Fails with error code 6 and no retry delay.
        onRequestFailed(message, 6, -1)
    }

    /**
     * The agent loaded with its price in [bidResponse]: the bid is ready.
     */
    open fun onAgentLoaded(agent: MediationAgent) {
        // Does not set bidResponse, so the subclass must store the price before the agent reports
        // loaded, or cpm stays 0.
        onRequestSuccess()
    }

    override fun onUnitLoaded(agent: MediationAgent) {
        onAgentLoaded(agent)
    }

    override fun onUnitFailed(agent: MediationAgent) {
        // Only the current agent is forgotten, so a late failure of an older agent keeps the newer
        // one.
        if (this.agent == agent) this.agent = null
        onRequestFailed(agent.error, agent.errorCode, -1)
    }

    override fun onRequestSuccess() {
        super.onRequestSuccess()
        (manager as? BiddingController)?.onUnitStopped(this)
    }

    override fun onRequestFailed(message: String, errCode: Int, retryDelay: Int) {
        super.onRequestFailed(message, errCode, retryDelay)
        // Cleared before the controller is told, so the controller sees cpm 0.
        bidResponse = null
        (manager as? BiddingController)?.onUnitStopped(this)
    }

    override fun onRequestTimeout() {
        super.onRequestTimeout()
        (manager as? BiddingController)?.onUnitStopped(this)
    }

    /**
     * Posts the OpenRTB request [body] to [url] off the main thread. A bid in the answer becomes
     * [bidResponse]; no bid or a failed call fails the request. The "cas.bid.url" system property
     * (scheme and host, as http://127.0.0.1:18778) sends it there instead, to the same path and query.
     */
    fun sendRequest(url: String, body: String) {
        AdsThreads.executor.execute {
            // The pattern matches from the start through the host, so only the scheme and host are
            // swapped.
            val response = post(System.getProperty("cas.bid.url")?.let { url.replaceFirst(Regex("^[a-z]+://[^/]+"), it) } ?: url, body)
            AdsThreads.postToBackground {
                val text = response.body()
                when {
                    // post keeps a body only for 200, so 204 or an empty 200 is a no-bid with code
                    // 3.
                    response.code == 204 || (response.code == 200 && text.isNullOrEmpty()) ->
                        onRequestFailed("No bid", 3, -1)
                    // Any other code, including 0 from a network error in post, fails with code 0.
                    response.code != 200 ->
                        onRequestFailed(response.message ?: "Bid request failed", 0, -1)
                    else -> try {
                        // text is non-null here because null and empty 200 bodies were handled
                        // above.
                        val bid = BidResponse.parse(text!!)
                        // A zero or negative price counts as no bid.
                        if (bid == null || bid.price <= 0.0) {
                            onRequestFailed("No bid", 3, -1)
                        } else {
                            bidResponse = bid
                            onRequestSuccess()
                        }
                    } catch (e: Throwable) {
                        onRequestFailed("Invalid bid response: $e", 0, -1)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Sends a notice or tracking event to [url]: a GET, or a POST of [body] when given.
         */
        @JvmStatic
        fun sendEvent(url: String, body: String?) {
            // Fire and forget: the answer is dropped.
            AdsThreads.executor.execute { post(url, body) }
        }

        internal fun post(url: String, body: String?): ServiceResponse {
            return try {
                // Only IOException is caught; a malformed URL is one, so it ends as code 0.
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = 10000
                    connection.readTimeout = 10000
                    if (body != null) {
                        connection.requestMethod = "POST"
                        connection.doOutput = true
                        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                        connection.setRequestProperty("x-openrtb-version", "2.5")
                        // toByteArray encodes UTF-8, which matches the declared charset.
                        connection.outputStream.use { it.write(body.toByteArray()) }
                    }
                    val code = connection.responseCode
                    // Only a 200 body is read; other codes give a null body.
                    val text = if (code == 200) {
                        connection.inputStream.bufferedReader().use { it.readText() }
                    } else null
                    ServiceResponse(code, connection.responseMessage, text)
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                // Code 0 marks a failure before any HTTP status, with the exception text as the
                // message.
                ServiceResponse(0, e.toString(), null)
            }
        }
    }
}
