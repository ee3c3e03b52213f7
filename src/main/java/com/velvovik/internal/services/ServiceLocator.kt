/*
 * Process-wide singleton that holds the SDK flags, counters and shared services, plus a queue of
 * tasks deferred while the consent flow shows. Prefs, meta-data and pause state are all reached by
 * casting contextService to AppContextService. The thread helpers move work between the main
 * thread and the background thread, and each returns whether it posted the task.
 */
package com.velvovik.internal.services

import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Looper
import com.velvovik.internal.consent.ConsentManager
import com.velvovik.internal.content.ImpressionInfo
import com.velvovik.internal.impl.AdLoadState
import com.velvovik.internal.impl.AdsManagerImpl
import com.velvovik.mediation.ContextService
import com.velvovik.mediation.MediationNetwork
import com.velvovik.sdk.base.AdsThreads
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide state of the SDK: flags, device and privacy info, registries and the context.
 */
internal object ServiceLocator {
    @JvmField
    var testMode = false
    @JvmField
    var testDevice = false
    @JvmField
    var debugMode = false
    @JvmField
    var demoMode = false
    @JvmField
    var initialized = false

    var appKey = ""
    val extras: MutableMap<String, String> = ConcurrentHashMap()
    var userId = ""
    var sessionCount = 0
    var impressionDepth = 0
    /**
     * Total impression revenue in millionths of a dollar.
     */
    var impressionRevenue = 0L
    var androidFlags = 0

    /**
     * Weak references let a manager be collected while it is still in the map, so readers must
     * handle a cleared reference.
     */
    val managers = ConcurrentHashMap<String, WeakReference<AdsManagerImpl>>()
    var callbackHolder: CallbackHolder? = null
    val consentManager = ConsentManager()
    /**
     * Replaced at run time. getPrefs and isAppPaused cast it, so a ContextService of another type
     * makes them throw, while metaData catches that and returns null.
     */
    var contextService: ContextService = AppContextService(null, null)
    var adGuard: AdGuard? = null

    val deviceInfo = DeviceInfo()
    val privacy = PrivacyInfo()
    val analytics = AnalyticsService()
    /**
     * With no context the manager reports connected until a real instance is assigned.
     */
    var connectivity = NetworkStateManager(null, null)
    val networks = NetworkRegistry()

    /**
     * Prints at most six decimals and always uses a dot: 1.5 prints 1.5 and 2.0 prints 2.
     */
    val priceFormat = DecimalFormat("0.######", DecimalFormatSymbols(Locale.US))

    /**
     * True when debug logs are wanted.
     */
    val logger: Boolean
        get() = debugMode

    private val deferredTasks = ArrayList<Runnable>()

    fun getPrefs(): SharedPreferences {
        return PrefsHelper.getPreferences((contextService as AppContextService).context)
    }

    /**
     * Debug values come from the application's meta-data.
     */
    fun getDebugString(key: String): String? = metaData(key)

    fun metaData(key: String): String? {
        return try {
            val context = (contextService as AppContextService).context
            @Suppress("DEPRECATION")
            val info = context.packageManager.getApplicationInfo(
                context.packageName, PackageManager.GET_META_DATA
            )
            // A missing key or bundle gives null, and values that are not strings are turned into
            // text.
            info.metaData?.get(key)?.toString()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Base delay before a failed waterfall loads again; the waterfall waits a tenth of it per
     * failed attempt.
     */
    fun getRetryDelay(settings: AdLoadState): Int {
        // Modes 3 and 4 use 50000 and all others 100000, so one failed attempt waits 5000 or
        // 10000.
        return if (settings.loadingMode in 3..4) 50000 else 100000
    }

    /**
     * While the consent flow is showing, the task waits and runs on the background thread when the
     * flow finishes.
     */
    fun deferUntilReady(task: Runnable): Boolean {
        synchronized(deferredTasks) {
            // False means nothing was queued and the caller keeps the task.
            if (!consentManager.isShowing) return false
            deferredTasks.add(task)
            return true
        }
    }

    fun runDeferred() {
        // The queue is copied and cleared under the lock and posted outside it, so tasks added in
        // the meantime wait for the next call.
        val tasks = synchronized(deferredTasks) {
            val copy = ArrayList(deferredTasks)
            deferredTasks.clear()
            copy
        }
        for (task in tasks) AdsThreads.postToBackground(task)
    }

    /**
     * Off the main thread the task is posted to it and true is returned.
     */
    fun runOnMainIfNeeded(task: Runnable): Boolean {
        // On the main thread nothing is posted, and false leaves running the task to the caller.
        if (Looper.getMainLooper() === Looper.myLooper()) return false
        AdsThreads.postToMain(task)
        return true
    }

    /**
     * Work that must not block the main thread is moved to the background; true when it was moved.
     */
    fun checkMainThread(task: Runnable): Boolean {
        if (Looper.getMainLooper() !== Looper.myLooper()) return false
        AdsThreads.postToBackground(task)
        return true
    }

    fun isAppPaused(): Boolean = (contextService as AppContextService).isPaused

    fun logImpression(info: ImpressionInfo, adType: String) {
        // Revenue is the price times one million, truncated: a price of 0.0025 adds 2500.
        impressionDepth++
        impressionRevenue += (info.price * 1000000.0).toLong()
        // A prefs failure is swallowed; the in-memory counters have already been updated.
        try {
            getPrefs().edit()
                .putInt("prefs_impression_depth", impressionDepth)
                .putLong("prefs_impression_revenue", impressionRevenue)
                .apply()
        } catch (e: Throwable) {
        }
    }

    fun addCustomNetwork(adapter: MediationNetwork) {
        // Replaces any cached entry, including a null, so findNetwork returns this adapter from
        // then on.
        networks.networks[adapter.net] = adapter
    }
}

/**
 * Blocks return ads for a while after a full-screen ad closed.
 */
internal class AdGuard {
    var blockedUntil = 0L
}
