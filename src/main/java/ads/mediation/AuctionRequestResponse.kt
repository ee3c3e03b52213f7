/*
 * Holds an auction server response's status code, joined headers and JSON body as fields, with
 * readable aliases for each.
 */
package ads.mediation

import org.json.JSONObject

/** The auction server's HTTP answer under the name the response handler uses. */
typealias AuctionResponse = AuctionRequestResponse

/**
 * The auction server's HTTP answer: status code [c], headers [a] (each header's values joined)
 * and JSON body [b] (empty for a 204 no fill).
 */
class AuctionRequestResponse(
    @JvmField val c: Int,
    @JvmField val a: Map<String, String>,
    @JvmField val b: JSONObject,
) {
    val statusCode: Int get() = c
    val headers: Map<String, String> get() = a
    val body: JSONObject get() = b

    /**
     * The text holds every header and the whole body, so its length grows with the response.
     */
    override fun toString(): String = "AuctionRequestResponse{status=$c, headers=$a, body=$b}"
}
