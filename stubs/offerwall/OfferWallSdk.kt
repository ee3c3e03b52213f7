// Stand-in for the offer wall SDK's show call: the intent of the offer wall page (its request prepared by the tree's ads.mediation.AdRequest2) handed to a ShowCallback.
package offerwall

import android.content.Context
import android.content.Intent
import android.net.Uri
import ads.mediation.AdRequest2
import com.fyber.c_2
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
     * Makes the intent of [OfferWallActivity] on `<the "ofw" endpoint>?appid=&uid=&request_id=[&placement_id=][&<custom params>]`
     * with the headers and the ad format its listeners set, a new request id in "EXTRA_REQUEST_ID" and the close-on-redirect switch; no app id
     * (not started) is an error.
     */
    fun show(context: Context?, appId: String?, userId: String?, placementId: String?,
             closeOnRedirect: Boolean, customParams: Map<String, String>?, callback: ShowCallback) {
        when {
            appId == null -> callback.onError(VirtualCurrencyErrorCode.SDK_NOT_STARTED)
            context == null -> callback.onError(VirtualCurrencyErrorCode.NULL_CONTEXT_REFERENCE)
            else -> {
                val requestId = UUID.randomUUID().toString()
                val request = AdRequest2("ofw", c_2.AD_FORMAT, c_2.USER_DATA).apply { prepare() }
                val uri = Uri.parse(request.response.name).buildUpon().appendQueryParameter("appid", appId)
                    .appendQueryParameter("uid", userId.orEmpty()).appendQueryParameter("request_id", requestId)
                if (placementId != null) uri.appendQueryParameter("placement_id", placementId)
                customParams?.forEach { (k, v) -> uri.appendQueryParameter(k, v) }
                val intent = Intent(context, OfferWallActivity::class.java)
                    .putExtra(OfferWallActivity.EXTRA_URL, uri.build().toString())
                    .putExtra("EXTRA_REQUEST_ID", requestId)
                    .putExtra(OfferWallActivity.EXTRA_HEADERS, request.response.params)
                    .putExtra("AD_FORMAT", request.getOption<format.AdFormat>("AD_FORMAT"))
                    .putExtra(OfferWallActivity.EXTRA_CLOSE_ON_REDIRECT, closeOnRedirect)
                callback.onIntent(intent)
            }
        }
    }
}
