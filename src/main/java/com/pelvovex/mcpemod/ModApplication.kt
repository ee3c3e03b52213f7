/*
 * Builds the shared Retrofit ModApi once when the process starts, using the base_url resource. api
 * must not be read before this onCreate has run.
 */
package com.pelvovex.mcpemod

import android.app.Application
import android.net.Uri
import core.ModApi
import retrofit2.Retrofit

class ModApplication : Application() {

    companion object {
        lateinit var api: ModApi
    }

    override fun onCreate() {
        super.onCreate()
        val url = getString(R.string.base_url)
        val parsedUrl = Uri.parse(url)
        // Only scheme, host and an explicit port are kept as the base URL
        val host = parsedUrl.scheme + "://" + parsedUrl.host + if (parsedUrl.port > -1) {
            ":" + parsedUrl.port
        } else {
            ""
        }

        // Retrofit rejects a base URL it cannot parse, so a malformed base_url makes application
        // start fail here.
        api = Retrofit.Builder()
            .baseUrl(host)
            .build().create(ModApi::class.java)
    }
}
