// Stand-in for the InMobi SDK's ad-unit callbacks (renamed into callbacks) that the merged runnable d/c0_2 (kind 5) hands to its controller.
package callbacks

fun interface ActionCallback {
    fun onAction(result: Any?)
}

fun interface FallbackAvailableCallback {
    fun onFallbackAvailable(available: Boolean)
}

/** The DT Exchange SDK's banner event callback (renamed into callbacks) that ads.mediation.TwoSourceCallback implements; a banner is attached with it. */
interface AdCallback
