/*
 * No-argument signals for a load, a load failure and other full-screen ad events.
 */
package ads

/**
 * Load state changes of a manager's full-screen formats.
 */
interface AdEventListener {
    fun onAdLoaded()
    fun onLoadFailed()
    fun onAdEvent()
}
