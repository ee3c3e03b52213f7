/*
 * Reads the first start timestamps from the install store's preferences into a map, freshly on
 * every access.
 */
package ads.mediation

import android.content.SharedPreferences

/**
 * The SDK's install store: StartEventResponseHandler keeps the first start timestamps in its
 * preferences; a start report in module 1 carries them (DispatchTask).
 */
class HttpConfig(@JvmField val storage: Storage) {

    class Storage(@JvmField val prefs: SharedPreferences)

    /**
     * Keys never stored read as -1, so a fresh install yields all three at -1.
     */
    val config: Map<String, Long>
        get() = listOf("first_app_version_start_timestamp", "first_sdk_start_timestamp", "first_sdk_version_start_timestamp")
            .associateWith { storage.prefs.getLong(it, -1L) }
}

/** ClearCrashPrefAction's name for the install store's preferences holder (the stored crash is kept there too). */
typealias StorageHolder = HttpConfig.Storage
