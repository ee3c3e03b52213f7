package events

import ads.AdsManager

/**
 * Result of a manager's initialization; a null errorMessage means success.
 */
class InitEvent(val errorMessage: String?, val manager: AdsManager)
