package ads.mediation

/**
 * The offer wall show an analytics event belongs to: its ad type (null when not known yet) and its show id.
 */
data class AdDispatcher(val adType: String?, val showId: String)
