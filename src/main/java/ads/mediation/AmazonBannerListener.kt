package ads.mediation

import com.amazon.device.ads.DTBAdBannerListener

/**
 * Declares no members of its own; adAdapter is a constructor parameter only and is not stored as a
 * property.
 */
class AmazonBannerListener(adAdapter: ApsBannerFetcher) : DTBAdBannerListener
