/*
 * Holds SDK-wide flags and values: initialization, advertising-id use, user agent, and a mute flag
 * whose changes are passed on to another component only while the SDK is started or starting.
 */
package ads.mediation

import com.fyber.fairbid.internal.FairBidState
import com.fyber.fairbid.internal.e_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class FairBidStateHolder(private val state: FairBidState): AdIdProvider {

    val isInitialized = AtomicBoolean(true)
    private var advertisingIdEnabled = true

    private var advertisingId: String? = null

    var muted: Boolean by MutedObserver(false)

    var userAgent = ""

    override fun isAdvertisingIdDisabled(): Boolean = !advertisingIdEnabled

    private inner class MutedObserver(initValue: Boolean) : ObservableProperty<Boolean>(initValue) {

        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            val isMuted = newValue
            val wasMuted = oldValue

            // A change made before start is kept in muted but is not forwarded here.
            if (state.isFairBidSdkStartedOrStarting) {
                e_2.a.m().setMuted(isMuted)
            }
        }

    }


}
