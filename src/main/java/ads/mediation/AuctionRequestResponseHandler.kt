/*
 * Turns the HTTP reply to an auction request into the outcome of completionFuture. process()
 * records the status code and parses the body unless the status is 204. onSuccess() completes the
 * future with an AuctionResponse, while onError() completes it exceptionally with a coded
 * exception.
 */
package ads.mediation

import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.http.FairBidHttpUtils
import com.fyber.fairbid.http.responses.JsonObjectResponseHandler
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.internal.Utils
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream

class AuctionRequestResponseHandler(
        val completionFuture: SettableFuture<AuctionResponse>
) : JsonObjectResponseHandler {

    /**
     * Stays -1 until process() runs, then holds the status code that process() last received.
     */
    var statusCode = -1
    /**
     * Set only when reading or parsing the body fails in process().
     */
    var errorMessage: String? = null

    override fun onError(statusCode: Int, headers: Map<String, List<String>>,
                         jsonBody: JSONObject?, errorMessage: String?) {
        Logger.debug("AuctionRequestResponseHandler - onError")
        val message =
                """
            AuctionRequestResponseHandler - auction request Failed: 
            Status code: $statusCode
            Error message: $errorMessage
            Server response:
            ${Utils.safeJsonPrettyPrint(jsonBody)}
            """.trimIndent()
        FairBidHttpUtils.concatenateListIntoString(headers)
        Logger.error(message)
        // A 2xx code such as 204 yields ErrorWithCode, and any other code, such as 404, yields
        // CodedException.
        val isFatalError = statusCode in 200..299
        if (isFatalError) {
            completionFuture.setException(ErrorWithCode(statusCode, errorMessage))
        } else {
            completionFuture.setException(CodedException(statusCode, errorMessage))
        }
    }

    override fun process(
        statusCode: Int,
        statusLine: String?,
        inputStream: InputStream
    ): JSONObject? {
        this.statusCode = statusCode
        var jsonResponse: JSONObject? = null
        try {
            // A 204 means no fill, so the body is not parsed and null is returned.
            if (statusCode != 204) {
                jsonResponse = super.process(statusCode, statusLine, inputStream)
            }
        } catch (e: JSONException) {
            Logger.error("AuctionRequestResponseHandler - There was an error while parsing the response - ${e.message}", e)
            errorMessage = e.message
            // Parse failures are rethrown as ErrorWithCode with the status code and status line;
            // for example, 200 with the line OK gives the message "200 OK".
            throw ErrorWithCode(statusCode, "$statusCode $statusLine")
        } catch (e: IOException) {
            errorMessage = e.message
            throw e
        }
        return jsonResponse
    }

    override fun onSuccess(statusCode: Int, headers: Map<String, List<String>>, jsonBody: JSONObject?) {
        Logger.debug("AuctionRequestResponseHandler - onSuccess")
        val headersString = FairBidHttpUtils.concatenateListIntoString(headers)
        if (statusCode == 204) {
            Logger.debug("Auction replied with a 204 (no fill)")
        }
        // A null body, as after a 204, becomes an empty JSONObject, so AuctionResponse always
        // receives a non-null body.
        val responseObject = AuctionResponse(statusCode, headersString, jsonBody ?: JSONObject())
        completionFuture.set(responseObject)
    }
}
