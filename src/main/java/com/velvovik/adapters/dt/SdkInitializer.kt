/*
 * Lets the DT Exchange adapter send initialization, test mode, logging, privacy and user info
 * through the FairBid SDK when isAvailable is true.
 */
package com.velvovik.adapters.dt

import com.velvovik.adapters.DTExchangeAdapter
import com.velvovik.mediation.PrivacySettings

/**
 * The DT Exchange adapter's link to the FairBid SDK, used when the app has started FairBid itself.
 */
internal interface SdkInitializer {

    /**
     * True when FairBid is started, so DT Exchange ads go through it.
     */
    val isAvailable: Boolean

    fun setTestMode(enabled: Boolean)

    fun initialize(adapter: DTExchangeAdapter)

    fun setDebugLogging(enabled: Boolean)

    fun updatePrivacy(privacy: PrivacySettings)

    fun setUserInfo(adapter: DTExchangeAdapter)
}
