/*
 * Runs deferred adapter work chosen by kind, with each kind casting [a] and [b] to its own types;
 * an unlisted kind does nothing.
 */
package tasks

import ads.mediation.NetworkStatusFragment
import com.velvovik.adapters.DTExchangeAdapter
import com.velvovik.adapters.admob.AdMobNativeAd
import com.velvovik.adapters.admob.AdMobNativeListener
import com.google.android.gms.ads.nativead.NativeAd
import com.velvovik.internal.content.HiddenContent
import com.velvovik.internal.impl.BannerView2

/**
 * Deferred adapter work, by kind: 6 hands a loaded AdMob native ad ([a]) to the agent of its
 * listener ([b]); 7 starts the DT SDK (adapter [a], context [b]); 9 hands a ready banner content
 * ([b]) to its view ([a]); 16 builds a network status screen ([a]) again, on the main thread, once its
 * network ([b]) ended its start.
 */
internal class ShowBannerTask(
    private val kind: Int,
    private val a: Any?,
    private val b: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // Wraps the raw AdMob native ad before handing it to the listener's agent.
            6 -> (b as AdMobNativeListener).agent.onNativeAdLoaded(AdMobNativeAd(a as NativeAd))
            // FairBid was started by the app, so the DT network is ready once its settings are passed.
            7 -> (a as DTExchangeAdapter).onInitialized()
            9 -> (a as BannerView2).onBannerReady(b as HiddenContent)
            // The rebuild is posted to the UI thread, so the view work happens there whichever
            // thread runs this task; the saved state passed is null.
            16 -> (a as NetworkStatusFragment).run { activity.runOnUiThread { onViewCreated(view, null) } }
        }
    }
}
