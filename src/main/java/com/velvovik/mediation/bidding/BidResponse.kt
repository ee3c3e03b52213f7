/*
 * Wraps one OpenRTB bid object with its price and reads its fields on demand, turning missing or
 * empty strings into null.
 */
package com.velvovik.mediation.bidding

import org.json.JSONObject

/**
 * A bid: its [price] (CPM) and, for an OpenRTB answer, the bid object [json] with the ad markup
 * ("adm"), the bid id ("id") and the notice URL templates ("nurl", "burl", "lurl").
 */
class BidResponse(val price: Double, val json: JSONObject? = null) {

    val adMarkup: String?
        get() = json?.optString("adm")?.takeIf { it.isNotEmpty() }

    val bidId: String?
        get() = json?.optString("id")?.takeIf { it.isNotEmpty() }

    /**
     * The URL template under [key] with the OpenRTB macros filled in, or null when there is none.
     */
    fun resolveUrl(key: String, bidPrice: Double, clearingPrice: Double, lossReason: Int): String? {
        // For example, clearing price 1.25, bid 1.5 and loss 102 put 1.25, 1.5 and 102 into the
        // template; a missing impid becomes empty text.
        val template = json?.optString(key)?.takeIf { it.isNotEmpty() } ?: return null
        return template
            .replace("\${AUCTION_PRICE}", clearingPrice.toString())
            .replace("\${AUCTION_BID_PRICE}", bidPrice.toString())
            .replace("\${AUCTION_LOSS}", lossReason.toString())
            .replace("\${AUCTION_ID}", json.optString("impid"))
    }

    companion object {
        /**
         * Reads the first bid of an OpenRTB bid response, or null when the response holds none.
         */
        fun parse(body: String): BidResponse? {
            // A missing level at any depth gives null, and text that is not JSON throws from the
            // JSONObject constructor.
            val bid = JSONObject(body).optJSONArray("seatbid")?.optJSONObject(0)
                ?.optJSONArray("bid")?.optJSONObject(0) ?: return null
            // A bid without a price gets 0.0, which sendRequest treats as no bid.
            return BidResponse(bid.optDouble("price", 0.0), bid)
        }
    }
}
