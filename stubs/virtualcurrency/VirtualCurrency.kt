// Stand-in for the offer wall SDK's virtual currency client: asks the currency server (its request prepared by the tree's ads.mediation.AdRequest2) and answers a handler.
package virtualcurrency

import ads.mediation.AdRequest2
import com.fyber.c_2
import com.fyber.fairbid.mediation.NetworkResult
import currencyresponse.VirtualCurrencyServerError
import currencyresponse.VirtualCurrencySuccessResponse
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executor

/** Why a currency request (or an offer wall show) could not be made. */
enum class VirtualCurrencyErrorCode(val description: String) {
    UNKNOWN_CURRENCY_TYPE("Unknown currency type"),
    NO_NETWORK_CONNECTION("No network connection"),
    CONNECTION_ERROR("Connection error"),
    SDK_NOT_STARTED("The offer wall was not started"),
    NULL_CONTEXT_REFERENCE("No context"),
    SECURITY_TOKEN_NOT_PROVIDED("No security token"),
    DEVICE_NOT_SUPPORTED("Device not supported"),
    UNKNOWN_ERROR("Unknown error")
}

/** Receives the answer of one currency request. */
interface VirtualCurrencyResponseHandler {
    fun notifyError(code: VirtualCurrencyErrorCode?)

    fun notifySuccess(response: VirtualCurrencySuccessResponse)

    fun notifyServerError(serverError: VirtualCurrencyServerError)
}

/**
 * Asks `<the "vcs" endpoint>?appid=&uid=&ltid=[&currency_id=]`, with the headers its listeners set, for the coins earned since the last transaction this client saw,
 * on [executor]; a 200 JSON answer (delta_of_coins, latest_transaction_id, currency_id, currency_name, is_default)
 * becomes [VirtualCurrencyResponseHandler.notifySuccess], another status a server error with its "message".
 */
object VirtualCurrencyClient {
    private val lastTransactionIds = HashMap<String, String>()

    fun request(appId: String?, userId: String?, currencyId: String?, handler: VirtualCurrencyResponseHandler, executor: Executor) {
        if (appId == null) {
            handler.notifyError(VirtualCurrencyErrorCode.SDK_NOT_STARTED)
            return
        }
        executor.execute {
            val key = "$appId/$userId/${currencyId.orEmpty()}"
            val ltid = synchronized(lastTransactionIds) { lastTransactionIds[key] } ?: "NO_TRANSACTION"
            val request = AdRequest2("vcs", c_2.AD_FORMAT, c_2.USER_DATA).apply { prepare() }
            val url = StringBuilder(request.response.name).append("?appid=").append(enc(appId))
                .append("&uid=").append(enc(userId.orEmpty())).append("&ltid=").append(enc(ltid))
            if (currencyId != null) url.append("&currency_id=").append(enc(currencyId))
            val connection: HttpURLConnection
            val status: Int
            val body: String
            try {
                connection = URL(url.toString()).openConnection() as HttpURLConnection
                (request.response.params as Map<*, *>).forEach { (k, v) -> connection.setRequestProperty(k as String, v as String?) }
                status = connection.responseCode
                body = (if (status < 400) connection.inputStream else connection.errorStream)
                    ?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
                connection.disconnect()
            } catch (e: IOException) {
                handler.notifyError(VirtualCurrencyErrorCode.NO_NETWORK_CONNECTION)
                return@execute
            }
            val json = runCatching { JSONObject(body) }.getOrNull()
            if (json == null) {
                handler.notifyServerError(VirtualCurrencyServerError(NetworkResult.ERROR_CODE_RESPONSE_PARSING_ERROR, body))
            } else if (status != 200) {
                handler.notifyServerError(VirtualCurrencyServerError(NetworkResult.ERROR_CODE_RESPONSE_ERROR, json.optString("message", null)))
            } else {
                val latest = json.optString("latest_transaction_id", ltid)
                synchronized(lastTransactionIds) { lastTransactionIds[key] = latest }
                handler.notifySuccess(
                    VirtualCurrencySuccessResponse(
                        json.optDouble("delta_of_coins", 0.0), latest, json.optString("currency_id", currencyId.orEmpty()),
                        json.optString("currency_name", ""), json.optBoolean("is_default", currencyId == null)
                    )
                )
            }
        }
    }

    private fun enc(value: String) = URLEncoder.encode(value, "UTF-8")
}
