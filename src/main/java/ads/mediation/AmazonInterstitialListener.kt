package ads.mediation

import com.amazon.device.ads.DTBAdInterstitialListener

/**
 * Base Amazon interstitial listener; the adapter argument is accepted but not stored here.
 */
abstract class AmazonInterstitialListener<AdAdapter : AmazonAdLoader>(
    adAdapter: AdAdapter
) : DTBAdInterstitialListener {
}
