/*
 * Wraps the static Ogury SDK start call and the opt-in video ad constructor in instance methods,
 * which the Ogury cached ads call.
 */
package ads.mediation

import android.content.Context
import com.ogury.ed.OguryOptinVideoAd
import com.ogury.sdk.Ogury

/**
 * The Ogury SDK calls the Ogury cached ads make: start and the making of its ads.
 */
class OguryApiWrapper {
    fun start(context: Context, assetKey: String) = Ogury.start(context, assetKey)

    fun createOptinVideoAd(context: Context, adUnitId: String): OguryOptinVideoAd = OguryOptinVideoAd(context, adUnitId)
}
