/*
 * Reads the response body on the calling thread and moves all UI work to the main looper through
 * one Handler.
 */
package com.pelvovex.mcpemod.screen

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Deserializer
import com.pelvovex.mcpemod.MainActivity
import model.ModList
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import storage.appData

/**
 * Result of the catalogue fetch, handled on the main thread (Retrofit may call back on its own
 * thread): a catalogue is stored under "DATA", replaces the cached one and leads to the main
 * screen; anything else shows the retry dialog.
 */
class FetchDataCallback(private val activity: MainActivity) : Callback<ResponseBody> {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        val body = response.body()
        // string() reads the body and closes it, so it is read only once, here; an error status or
        // an empty body gives null.
        val data = if (response.isSuccessful && body != null) body.string() else null
        mainHandler.post { onData(data) }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        mainHandler.post { showFetchError(activity) }
    }

    private fun onData(data: String?) {
        // For null data Gson returns null, which leads to the retry dialog.
        val modList = Deserializer.deserialize(data, ModList::class.java) as ModList?
        if (modList == null) {
            showFetchError(activity)
            return
        }
        // commit writes synchronously before it returns, so the text is stored before appData is
        // replaced and the screen changes.
        activity.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("DATA", data).commit()
        appData = modList
        // The load screen leaves the back stack, so back from the main screen ends the app.
        activity.navController.navigate("MainSnmzsyv", NavOptionsClearStack)
    }
}
