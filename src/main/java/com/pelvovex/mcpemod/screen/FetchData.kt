/*
 * Holds the catalogue fetch and its retry dialog, plus the mod file download, which runs on its
 * own thread.
 */
package com.pelvovex.mcpemod.screen

import android.app.AlertDialog
import android.os.Looper
import com.applovin.exoplayer2.h.h0_2
import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.ModApplication
import com.pelvovex.mcpemod.R
import model.ModFileSource

/**
 * Fetches the catalogue through ModApplication.api; FetchDataCallback stores it under "DATA" and
 * goes on to the main screen, or shows a dialog whose retry fetches again.
 */
fun fetchData(activity: MainActivity) {
    // enqueue returns at once, and the callback receives the answer later.
    ModApplication.api
        .getData(activity.getString(R.string.base_url))
        .enqueue(FetchDataCallback(activity))
}

/**
 * Shown when the catalogue could not be fetched; not cancelable, its only button fetches again.
 */
fun showFetchError(activity: MainActivity) {
    val alertDialog = AlertDialog.Builder(activity)
        .setTitle(activity.getString(R.string.load_error_title))
        .setMessage(activity.getString(R.string.load_error_message))
        .setPositiveButton(activity.getString(R.string.load_error_retry), DialogClickHandler(activity, 0))
        .create()
    // Back and outside taps leave the dialog up, so the user can only go on through retry.
    alertDialog.setCancelable(false)
    alertDialog.show()
}

/**
 * Downloads the mod's file into filesDir on a background thread (h0_2, kind 4), which posts
 * ModLoadRunnable with the result back to the main thread.
 */
fun fetchDataAsync(activity: MainActivity, mod: ModFileSource, onProcess: (Int) -> Unit) {
    // Every call starts a new thread, so two calls download at the same time.
    Thread(h0_2(activity, mod, Looper.getMainLooper(), onProcess, 4)).start()
}
