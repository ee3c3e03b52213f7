/*
 * When invoked, removes the "crash" key from the held preferences and saves it asynchronously
 * through apply().
 */
package ads.mediation

internal class ClearCrashPrefAction(
    private val storage: StorageHolder,
) : () -> Unit {

    override fun invoke() {
        storage.prefs.edit().remove("crash").apply()
    }
}
