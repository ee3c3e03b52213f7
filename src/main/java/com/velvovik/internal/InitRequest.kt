/*
 * Fetches a manager's mediation settings from the ad service in two steps. configure builds the
 * JSON request body and the cache key, then run posts the body and passes the outcome to the
 * manager's applySettings. Each handled path makes a single applySettings call. That call gets
 * either the parsed settings with no error, or null or the manager's initial data with an error
 * text. A valid answer is also written to preferences under the cache key, where
 * AdsSettingsData.loadFromPrefs finds it.
 */
package com.velvovik.internal

import android.content.Context
import com.google.gson.Gson
import com.velvovik.internal.impl.AdsManagerImpl
import com.velvovik.internal.services.PrefsHelper
import com.velvovik.internal.services.ServiceLocator
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Asks the ad service for a manager's mediation settings and hands the answer to the manager.
 */
internal class InitRequest(context: Context, private val manager: AdsManagerImpl) {
    /**
     * The application context is kept so that the request does not hold on to an activity.
     */
    private val appContext = context.applicationContext
    private var body = ""
    private var cacheKey = ""

    fun configure(context: Context, managerId: String, formats: Int) {
        val info = ServiceLocator.deviceInfo
        // Device values that are missing are sent as empty strings rather than left out.
        body = JSONObject()
            .put("id", managerId)
            .put("formats", formats)
            .put("bundle", context.packageName)
            .put("sdk", "3.3.2")
            .put("test", ServiceLocator.testMode)
            .put("session", ServiceLocator.sessionCount)
            .put("appVersion", info.appVersion ?: "")
            .put("country", info.country ?: "")
            .put("gdpr", ServiceLocator.privacy.gdprStatus)
            .put("ccpa", ServiceLocator.privacy.ccpaStatus)
            .toString()
        cacheKey = PlacementUtils.cacheKey(manager)
    }

    /**
     * Network failures end in "Connection failed"; an answer that is not valid settings ends in
     * "Verification failed". A valid answer is stored for the next start.
     */
    fun run() {
        val response: String
        try {
            // configure must run first; otherwise the body sent is empty.
            val connection = URL(RequestSettings.settingsUrl()).openConnection() as HttpURLConnection
            try {
                // The same timeout applies to connecting and to reading, 25 000 ms each, so a slow
                // service can take about 50 s before the request fails.
                connection.connectTimeout = RequestSettings.requestTimeoutMs(this)
                connection.readTimeout = RequestSettings.requestTimeoutMs(this)
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                // use closes the output stream after the body is written, before the response code
                // is read.
                connection.outputStream.use { it.write(body.toByteArray()) }
                // Any status other than 200 counts as a failed check, and no body is read.
                if (connection.responseCode != 200) {
                    manager.applySettings(null, "Verification failed")
                    return
                }
                response = connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                // finally disconnects on every path, including the early return above.
                connection.disconnect()
            }
        } catch (e: IOException) {
            manager.applySettings(null, "Connection failed")
            return
        }
        val data = try {
            // Gson gives null for an empty answer and throws on malformed JSON, and both cases end
            // in the branch below.
            Gson().fromJson(response, AdsSettingsData::class.java)
        } catch (e: Throwable) {
            null
        }
        if (data == null) {
            // Here the manager gets its own initial data back together with the error.
            manager.applySettings(manager.initData, "Verification failed")
            return
        }
        try {
            // The raw text is stored only after parsing succeeds, and a failed write does not stop
            // the settings from being applied.
            PrefsHelper.getPreferences(appContext).edit().putString(cacheKey, response).apply()
        } catch (e: Throwable) {
        }
        manager.applySettings(data, null)
    }
}
