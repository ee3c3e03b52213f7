// Stand-in for the offer wall SDK's show call: builds the intent of the offer wall page (ServerSettings.offerWallUrl()/ofw) and hands it to a ShowCallback.
package offerwall

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fyber.ads.ofw.OfferWallActivity
import java.util.UUID

/** The offer wall SDK calls the show errors by the currency client's codes. */
typealias VirtualCurrencyErrorCode = virtualcurrency.VirtualCurrencyErrorCode

/** Told the intent that opens the offer wall, or why there is none. */
interface ShowCallback {
    fun onError(error: VirtualCurrencyErrorCode)

    fun onIntent(intent: Intent?)
}

object OfferWallSdk {
    /**
     * Makes the intent of [OfferWallActivity] on `<baseUrl>/ofw?appid=&uid=&request_id=[&placement_id=][&<custom params>]`,
     * with a new request id in "EXTRA_REQUEST_ID" and the close-on-redirect switch; no app id (not started) is an error.
     */
    fun show(context: Context?, baseUrl: String, appId: String?, userId: String?, placementId: String?,
             closeOnRedirect: Boolean, customParams: Map<String, String>?, callback: ShowCallback) {
        when {
            appId == null -> callback.onError(VirtualCurrencyErrorCode.SDK_NOT_STARTED)
            context == null -> callback.onError(VirtualCurrencyErrorCode.NULL_CONTEXT_REFERENCE)
            else -> {
                val requestId = UUID.randomUUID().toString()
                val uri = Uri.parse("$baseUrl/ofw").buildUpon().appendQueryParameter("appid", appId)
                    .appendQueryParameter("uid", userId.orEmpty()).appendQueryParameter("request_id", requestId)
                if (placementId != null) uri.appendQueryParameter("placement_id", placementId)
                customParams?.forEach { (k, v) -> uri.appendQueryParameter(k, v) }
                val intent = Intent(context, OfferWallActivity::class.java)
                    .putExtra(OfferWallActivity.EXTRA_URL, uri.build().toString())
                    .putExtra("EXTRA_REQUEST_ID", requestId)
                    .putExtra(OfferWallActivity.EXTRA_CLOSE_ON_REDIRECT, closeOnRedirect)
                callback.onIntent(intent)
            }
        }
    }
}
