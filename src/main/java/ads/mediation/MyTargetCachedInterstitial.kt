/*
 * Wraps a myTarget InterstitialAd that is built lazily from the slot id and context on first
 * access. It always reports itself available, and show() displays the ad and returns the AdDisplay
 * given at construction.
 */
package ads.mediation

import android.content.Context
import androidx.work.i_2
import com.fyber.fairbid.common.lifecycle.AdDisplay
import com.fyber.fairbid.internal.Logger
import com.my.target.ads.InterstitialAd

class MyTargetCachedInterstitial(slotId: Int, private val context: Context, val adDisplay: AdDisplay)
    : i_2() {

    private val interstitialLazy = lazy { InterstitialAd(slotId, context) }

    val interstitialAd: InterstitialAd
        get() = interstitialLazy.value

    override fun isAvailable(): Boolean {
        return true
    }

    override fun show(): AdDisplay {
        Logger.debug("MyTargetCachedInterstitialAd - show() called")
        interstitialAd.show()

        return adDisplay
    }

}
