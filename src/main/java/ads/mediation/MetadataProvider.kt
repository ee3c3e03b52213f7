package ads.mediation

/** The ad-transparency metadata source of a network, as the Google cached ads name it. */
typealias MetadataProvider = com.fyber.fairbid.adtransparency.interceptors.MetadataStore
