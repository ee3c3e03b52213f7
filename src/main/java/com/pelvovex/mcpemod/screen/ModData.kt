/*
 * Lazily parses the mod catalogue from shared preferences into the global appData, then returns
 * that same instance on every later call.
 */
package com.pelvovex.mcpemod.screen

import androidx.fragment.app.Deserializer
import com.pelvovex.mcpemod.MainActivity
import model.ModList
import storage.appData

/**
 * The cached catalogue, parsed from the "DATA" preference the first time it is needed.
 */
fun loadModList(activity: MainActivity): ModList {
    // Once appData is set, this function does not read the preference again, so later changes to
    // DATA are not seen here.
    if (appData == null)
        appData = Deserializer.deserialize(
            activity.getSharedPreferences("", 0).getString("DATA", ""),
            ModList::class.java
        ) as ModList
    return appData!!
}
