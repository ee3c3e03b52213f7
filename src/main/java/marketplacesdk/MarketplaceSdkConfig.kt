package marketplacesdk

import ad.marketplace.MarketplaceParams

/** The marketplace SDK's config held by its adapter: [b] builds the params the auction sends. */
class MarketplaceSdkConfig(@JvmField val b: MarketplaceParams)
