/*
 * Gives the ad manager builder an init listener that ignores every event, whether success or
 * failure.
 */
package core

import ads.InitListener
import events.InitEvent

/**
 * Completion listener handed to the ad manager builder; the app does nothing further once the
 * ad SDK has initialized (or failed to).
 */
class AdsInitListener : InitListener {
    override fun onInitEvent(event: InitEvent) {
    }
}
