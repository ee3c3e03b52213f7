/*
 * Lazily produces one of three values chosen by _type, casting _source to the type that branch
 * expects. Type 1 builds an MBridge interstitial handler with the cached ad's mute mode, and any
 * type other than 0 or 1 opens the connection's input stream.
 */
package ads.mediation

import com.mbridge.msdk.newinterstitial.out.MBBidInterstitialVideoHandler as MBNewInterstitialHandler
import javax.net.ssl.HttpsURLConnection

class DeferredLoader(val _source: Any, val _type: Int) : () -> Any {
  override fun invoke(): Any {
    when (_type) {
      0 -> return (_source as com.fyber.fairbid.internal.f_2).w.value
      1 -> {
        val result = _source as CachedInterstitialAd
        val resultObject = MBNewInterstitialHandler(result.context, null, result.unitId)
        resultObject.playVideoMute(result.muteMode)
        return resultObject
      }
      else -> return (_source as HttpsURLConnection).getInputStream()
    }
  }
}
