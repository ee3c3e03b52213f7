/*
 * Empty default bodies let callers override only the full-screen events they need.
 */
package ads

/**
 * Callbacks of one full-screen show; every method is optional.
 */
interface AdCallback {
    fun onLoaded() {}
    fun onShown(ad: AdImpression) {}
    fun onFailed(message: String) {}
    fun onComplete() {}
    fun onClosed() {}
}
