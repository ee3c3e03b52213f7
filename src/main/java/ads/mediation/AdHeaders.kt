package ads.mediation

/**
 * The exchange response headers an event carries (X-IA-AdNetwork, -Adomain, -Campaign-ID,
 * -Creative-ID, -Session).
 */
class AdHeaders(
    val adNetwork: String?,
    val advertiserDomain: String?,
    val campaignId: String?,
    val creativeId: String?,
    val sessionId: String?
)
