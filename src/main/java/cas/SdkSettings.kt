/*
 * A single process-wide instance: manager stays null until it is assigned, while state and
 * targeting exist from first access.
 */
package cas

import ads.AdsManager
import com.velvovik.internal.impl.AdLoadState

/**
 * Global settings of the SDK and the last built manager.
 */
internal object SdkSettings {
    @JvmField
    var manager: AdsManager? = null

    @JvmField
    val state = AdLoadState()

    @JvmField
    val targeting = TargetingOptions()
}
