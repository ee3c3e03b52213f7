/*
 * Reads and writes SDK state in one private preferences file and applies edits asynchronously.
 */
package com.velvovik.internal.services

import android.content.Context
import android.content.SharedPreferences

/**
 * The SDK's own preferences file.
 */
internal object PrefsHelper {
    @JvmStatic
    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)
    }

    fun saveEnabledFormats(prefs: SharedPreferences, formats: Int) {
        prefs.edit().putInt("using_ad_formats", formats).apply()
    }

    /**
     * Banner size flags in use are added to the stored ones.
     */
    fun saveAdFlags(prefs: SharedPreferences, flags: Int) {
        val stored = prefs.getInt("using_banner_size", 0)
        // Flags are ORed in and never cleared: stored 1 with flags 2 writes 3, and flags 1 again
        // writes nothing.
        if (stored or flags != stored) {
            prefs.edit().putInt("using_banner_size", stored or flags).apply()
        }
    }
}
