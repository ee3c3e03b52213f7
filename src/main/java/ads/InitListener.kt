/*
 * A single callback that receives the InitEvent ending a manager's initialization.
 */
package ads

import events.InitEvent

/**
 * Told on the main thread when a manager finishes (or fails) its initialization.
 */
interface InitListener {
    fun onInitEvent(event: InitEvent)
}
