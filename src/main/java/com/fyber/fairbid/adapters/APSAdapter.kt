/*
 * Holds a single settable loader, visible from Java as a static property; each slot call takes the
 * slot as a string.
 */
package com.fyber.fairbid.adapters

/**
 * The host app's part in Amazon APS integrations: the loader it sets here loads the APS slots the SDK asks for.
 */
object APSAdapter {
    /** Loads APS slots for the SDK; null while the app has set none. */
    @JvmStatic
    var slotLoader: SlotLoader? = null

    interface SlotLoader {
        fun loadAPSInterstitialSlot(slot: String)

        fun loadAPSRewardedSlot(slot: String)
    }
}
