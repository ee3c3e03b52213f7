/*
 * Runs one ad manager. Construction registers it in shared state and posts an initialization task
 * to a background thread. That task reads the builder options, loads cached or default settings,
 * and either applies them directly or starts a remote init request. applySettings merges the
 * result into shared device, preference, analytics, privacy and consent state. completeInit then
 * raises network floors, rebuilds the banner loaders and full-screen waterfalls with the remote
 * data, and notifies init listeners on the main thread. Public calls become ManagerTask codes
 * posted to the background thread, so most state changes happen inside ManagerTask.run.
 */
package com.velvovik.internal.impl

import ads.AdCallback
import ads.AdEventListener
import ads.AdSize
import ads.AdType
import ads.AdsManager
import ads.InitListener
import ads.LastPageAd
import android.app.Activity
import android.os.Build
import android.util.Log
import com.google.gson.Gson
import cas.SdkSettings
import com.applovin.exoplayer2.b.d0_2
import com.velvovik.internal.AdsSettingsData
import com.velvovik.internal.InitRequest
import com.velvovik.internal.PlacementUtils
import com.velvovik.internal.content.HiddenContent as AdContent
import com.velvovik.internal.content.ShowContent as FullScreenContentWrapper
import com.velvovik.internal.mediation.BannerLoader
import com.velvovik.internal.mediation.WaterfallRequest
import com.velvovik.internal.services.AppContextService
import com.velvovik.internal.services.CallbackHolder
import com.velvovik.internal.services.NetworkRegistry
import com.velvovik.internal.services.NetworkStateManager
import com.velvovik.internal.services.PrefsHelper
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.sdk.base.AdsThreads
import com.velvovik.sdk.base.UniqueStack
import events.InitEvent
import util.ErrorLogger
import app.runner.TaskRunner as DispatchRunnable
import text.TextUtils2
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

/**
 * Fields below are read by the public API and written by ManagerTask bodies; completeInit replaces
 * the loaders and waterfalls with fresh copies, so callers must not hold onto old ones.
 */
internal class AdsManagerImpl(
    builder: ManagerBuilderImpl
) : AdsManager {

    /**
     * Holds the last error given to applySettings. It suppresses a repeat of the same error and is
     * carried to listeners inside InitEvent.
     */
    var errorMessage: String? = null
    /**
     * Set to true only by completeInit. After that, banner loaders created by task 11 get remote
     * floors and their size flags are saved at once.
     */
    var initialized = false
    @JvmField var lastPageAd: LastPageAd? = null
    /**
     * Bitmask of enabled ad types. Task 7's retry switch maps flag 1 to banners, 2 to interstitial
     * and 4 to rewarded.
     */
    var enabledPlacements = builder.enabledPlacements
    /**
     * Holds one loader per banner size. Every banner view of a size shares that loader's queue.
     */
    var bannerBySize = HashMap<AdSize, BannerLoader>()
    /**
     * Drained and, unless the error is "Connection failed", cleared by task 15.
     */
    val initListeners = UniqueStack<InitListener>()
    val adEventListeners = UniqueStack<AdEventListener>()

    private val managerId: String = builder.managerId

    /**
     * Starts empty; it is replaced by loaded or remote settings, or merged with them in test mode.
     */
    var initData = AdsSettingsData()
    /**
     * Declared var because completeInit swaps each waterfall for a copy carrying remote data and
     * floors.
     */
    var interstitialMediation: WaterfallRequest
    var rewardedMediation: WaterfallRequest

    init {
        // Empty floors until remote settings supply per-network values.
        val noFloors = FloatArray(0)
        interstitialMediation = WaterfallRequest(
            AdType.Interstitial, initData, noFloors, null
        )
        rewardedMediation = WaterfallRequest(
            AdType.Rewarded, initData, noFloors, null
        )
        // The builder's listener is registered at construction, so it hears the first init event.
        builder.initListener?.let {
            initListeners.moveToFront(it)
        }
        // The back-references are set after construction, because the waterfalls are created
        // before this manager is fully built.
        interstitialMediation.manager = this
        rewardedMediation.manager = this
        SdkSettings.manager = this
        // The registry holds only a weak reference, so it alone does not keep this manager
        // reachable.
        ServiceLocator.managers.put(managerId, WeakReference(this))

        // Initialization (code 1) runs on the background thread; the constructor returns before
        // any settings are loaded.
        AdsThreads.postToBackground(ManagerTask(1, builder))
    }

    override fun showInterstitial(activity: Activity) {
        // Queue id 0 with no callback; results go only through the wrapper's own reporting.
        showFullScreen(0, activity, null)
    }

    override fun getManagerId(): String = managerId

    /**
     * The callback is stored by task 16 as the process-wide app-return holder, replacing any
     * earlier one.
     */
    override fun enableAppReturnAds(callback: AdCallback) {
        AdsThreads.postToBackground(ManagerTask(16, callback))
    }

    override fun disableAppReturnAds() {
        AdsThreads.postToBackground(ManagerTask(17))
    }

    override fun skipNextAppReturnAds() {
        AdsThreads.postToBackground(ManagerTask(18))
    }

    override fun isEnabled(type: AdType): Boolean {
        val flag = type.toFlag()
        // Every bit of the flag must be set. For example, with a mask of 3 (banner and
        // interstitial), rewarded flag 4 gives 3 and 4 = 0, so the result is false.
        return (enabledPlacements and flag) == flag
    }

    override fun setLastPageAd(lastPageAd: LastPageAd?) {
        // An ad with an empty URL is rejected and also clears any previously set ad. Passing null
        // simply clears it.
        if (lastPageAd != null && lastPageAd.destinationUrl().isEmpty()) {
            Log.e(
                "CAS.AI",
                "Last Page Ad should always have a non-empty destination URL." +
                        " Please fill ad fields and try again to apply the content."
            )
            this.lastPageAd = null
        } else this.lastPageAd = lastPageAd
    }

    fun showFullScreen(type: Int, activity: Activity, callback: AdCallback?) {
        // Always wraps the interstitial waterfall; the type argument only becomes the wrapper's
        // queue id.
        val content = FullScreenContentWrapper(interstitialMediation, callback).apply {
            queueId = type
        }
        val minIntervalSec = SdkSettings.state.interstitialInterval.coerceAtLeast(0)
        // Rate limit. An interval below 1 always allows the show. Example: interval 30 s, last
        // show at 100000 ms, now 120000 ms; since 130000 is not less than 120000, the show fails
        // with code 2001 and no task is posted.
        if (minIntervalSec < 1 || FullScreenContentWrapper.lastShownTime.get() + minIntervalSec * 1000L < System.currentTimeMillis()) {
            AdsThreads.postToBackground(ManagerTask(4, content, activity))
        } else content.failShow(2001, null)
    }

    fun applySettings(settings: AdsSettingsData?, error: String?) {
        // A null error never matches here, so success calls always proceed; only an identical
        // repeated error returns early.
        if (error != null && error == errorMessage) return
        errorMessage = error

        if (settings != null) {
            // Test mode keeps the locally built test settings and merges the remote ones in;
            // otherwise the remote object replaces initData outright.
            if (ServiceLocator.testMode) {
                initData.mergeFrom(settings)
            } else {
                initData = settings
            }
        } else if (error == "Connection failed") {
            if (initListeners.head != null) {
                AdsThreads.runOnMainAndWait(0L, ManagerTask(15))
            }
            return
        }

        val sessionCount = initData.sessionCount
        // Only a positive count overwrites the shared session count.
        if (sessionCount > 0) ServiceLocator.sessionCount = sessionCount

        val g = initData
        ServiceLocator.deviceInfo.run {
            val r = g.ipAddress
            if (r != null) {
                // A colon marks the address as IPv6; anything else is stored as IPv4.
                if (TextUtils2.contains(r, ':')) ipv6 = r else ipv4 = r
            }
            val t = g.countryIso3
            if (t != null) countryIso3 = t
            else {
                val code = g.country
                if (code != null && code.isNotEmpty()) {
                    // Locale.getISO3Country throws MissingResourceException for an unknown code,
                    // which is logged and leaves countryIso3 null.
                    countryIso3 = try {
                        // Country code ISO 2 to ISO 3
                        Locale("en", code).isO3Country
                    } catch (e: Throwable) {
                        ErrorLogger.logError(e, "Convert Country ISO code 2 to 3: ", e)
                        null
                    }
                }
            }
            val u = g.region
            if (u != null) region = u
            // With no address known from either field, a background task looks one up, as the log
            // text says; a rejected submission is only logged.
            if (ipv4 == null && ipv6 == null) {
                try {
                    AdsThreads.executor.execute(DispatchRunnable(this, 5))
                } catch (e: Throwable) {
                    ErrorLogger.logError(e, "Call public API to find global IP: ", e)
                }
            }
        }

        val options = SdkSettings.state as AdLoadState
        val app = (ServiceLocator.contextService as AppContextService).application
        if (app != null) try {
            val p = PrefsHelper.getPreferences(app)
            val editor = p.edit()
            val data = initData
            val bannerRefresh = data.bannerRefreshSeconds
            // A remote value of -1 or above wins and is clamped to zero or more. Below -1, the
            // current local value, or 30 if unset, is persisted instead.
            if (bannerRefresh > -1) {
                options.bannerRefreshInterval = bannerRefresh.coerceAtLeast(0)
            } else {
                val current = options.bannerRefreshInterval
                val b = if (current < 0) 30 else current
                if (b > -1) {
                    editor.putInt("pref_banner_refresh", b)
                } else {
                    options.bannerRefreshInterval = p.getInt("pref_banner_refresh", -1)
                        .coerceAtLeast(0)
                }
            }
            val interInterval = data.interstitialInterval
            // Same rule for the interstitial interval, except that when both values are unset the
            // saved preference is restored unclamped.
            if (interInterval > -1) {
                options.interstitialInterval = interInterval.coerceAtLeast(0)
            } else {
                val b = options.interstitialInterval
                if (b > -1) {
                    editor.putInt("pref_inter_interval", b)
                } else {
                    options.interstitialInterval = p.getInt("pref_inter_interval", -1)
                }
            }
            val loadMode = options.loadingMode
            // The local loading mode, when set, is persisted; when it is -1, the saved value is
            // restored.
            if (loadMode > -1) {
                editor.putInt("pref_load_mode", loadMode)
            } else {
                options.loadingMode = p.getInt("pref_load_mode", -1)
            }
            // Tri-state: an explicit local value is saved. When it is null, the saved value is
            // restored only if the key exists; otherwise the option stays null.
            var allow: Boolean? = options.allowInterForRewarded
            if (allow == null) {
                allow = if (p.contains("pref_allow_inter_for_rew"))
                    p.getBoolean("pref_allow_inter_for_rew", false)
                else null
            } else {
                editor.putBoolean("pref_allow_inter_for_rew", allow)
            }
            if (allow != null) {
                options.allowInterForRewarded = allow
            }
            // SharedPreferences.apply commits asynchronously, so a read on another editor right
            // after may not see these writes.
            editor.apply()
        } catch (e: Throwable) {
            ErrorLogger.logError(e, "Edit CAS Prefs failed: ", e)
        }

        val analyticsData = initData
        ServiceLocator.analytics.run {
            // Remote flags replace the current ones only while the current value is still 4; test
            // mode also sets bit 8.
            if (flags == 4) {
                flags = analyticsData.analyticsFlags
                if (ServiceLocator.testMode) {
                    flags = analyticsData.analyticsFlags or 8
                }
            }
            val revShare = analyticsData.revenueShare
            // Example: a share of 30 gives a multiplier of 0.7. Values outside 0..100 leave the
            // multiplier unchanged.
            if (revShare in 0..100) {
                revenueMultiplier = 1f - revShare / 100f
            }
        }

        val privacyData = initData
        val privacyInfo = ServiceLocator.privacy
        privacyInfo.run {
            val region = privacyData.privacyRegion
            if (region != null) this.region = region

            val flags = privacyData.privacyFlags

            // Only an undecided status (0) is changed, and only when bit 1 is set; bit 2 picks 1
            // over 2. Flags 3 give 1, and flags 1 give 2.
            if (gdprStatus == 0 && (flags and 1) == 1) {
                gdprStatus = if ((flags and 2) == 2) 1 else 2
            }

            // Same pattern for CCPA with bits 4 and 8. Flags 12 give 1, and flags 4 give 2.
            if (ccpaStatus == 0 && (flags and 4) == 4) {
                ccpaStatus = if ((flags and 8) == 8) 1 else 2
            }
        }

        ServiceLocator.consentManager.run {
            val consentMode = initData.consentMode
            mode = consentMode
            val params = params
            // Pending consent params are consumed once. Mode 0 resets the privacy region; any
            // other mode marks the consent flow as showing and posts it to the activity thread.
            if (params != null) {
                this.params = null
                if (consentMode == 0) {
                    privacyInfo.resetRegion()
                } else {
                    isShowing = true
                    AdsThreads.runOnActivityInThread(d0_2(5, this, params))
                }
            }
        }
        completeInit()
    }

    fun completeInit() {
        // When deferUntilReady returns true, the method stops here, and task 19 calls completeInit
        // again.
        if (ServiceLocator.deferUntilReady(ManagerTask(19))) return

        if (ServiceLocator.testMode) {
            Log.e(
                "CAS.AI",
                "Initialization complete in TEST AD MODE by CAS version: 3.3.2 for enabled placements: " +
                        enabledPlacements.toString(2) +
                        "\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\nMake sure you replace these test ad mode to FALSE before publishing your app.\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
        } else {
            Log.d(
                "CAS.AI",
                "Initialization complete with id: " + managerId +
                        " by CAS version: 3.3.2 for enabled placements: " +
                        enabledPlacements.toString(2) + " in " + initData.country
            )
        }
        val settings = initData
        // Marks the settings ready, so a later task 1 that loads these cached settings applies
        // them without a new request.
        settings.ready = true
        val registry = ServiceLocator.networks
        // The networks list and each floors array are aligned by index. A floor can only raise a
        // network's eCPM: with floors [0.5, 0.2], the network at index 1 holding 0.3 keeps 0.3.
        settings.networks.forEachIndexed { index, networkData ->
            val network = registry.findNetwork(networkData.getNetwork())
            if (network != null) {
                // Ad type order: banner, interstitial, rewarded
                for (adType in 0 until 3) {
                    val floors = when (adType) {
                        0 -> settings.bannerFloors
                        1 -> settings.interstitialFloors
                        else -> settings.rewardedFloors
                    }
                    // Shorter floor arrays leave the later networks untouched.
                    if (index < floors.size) {
                        network.adTypeECPM[adType] = maxOf(floors[index], network.adTypeECPM[adType])
                    }
                }
                NetworkRegistry.bind(networkData, settings, network)
            }
        }
        // Only networks flagged for early init are started here; the others are left alone.
        for (entry in registry.networks.entries) {
            val value = entry.value
            if (value != null && value.isEarlyInit) {
                value.initialize()
            }
        }
        initialized = true

        // Every existing loader is copied with the remote floors. The union of their size flags is
        // saved once, and only if any banners exist.
        val newBannerSet = HashMap<AdSize, BannerLoader>(bannerBySize.size)
        var bannerFlags = 0
        for (entry in bannerBySize.entries) {
            bannerFlags = bannerFlags or PlacementUtils.flagFor(entry.key)
            newBannerSet[entry.key] = entry.value.copyWithFloors(initData, initData.bannerFloors)
        }
        bannerBySize = newBannerSet
        if (bannerFlags != 0) {
            PrefsHelper.saveAdFlags(ServiceLocator.getPrefs(), bannerFlags)
        }

        // New waterfall objects replace the old ones, so code holding the previous references
        // keeps stale data.
        interstitialMediation = interstitialMediation.withRemoteData(initData, initData.interstitialFloors)
        rewardedMediation = rewardedMediation.withRemoteData(initData, initData.rewardedFloors)

        // Parsed per-network settings are dropped after binding, so they are not reused on a later
        // pass.
        initData.networks.forEach { it.parsedSettings = null }

        // runOnMainAndWait runs task 15's call on the main thread so listeners are notified there.
        if (initListeners.head != null) {
            AdsThreads.runOnMainAndWait(0L, ManagerTask(15))
        }
    }

    fun createInitEvent(): InitEvent {
        val privacyInfo = ServiceLocator.privacy
        // Every region except "ccpa" is reset before the event is built.
        if (privacyInfo.region != "ccpa") {
            privacyInfo.resetRegion()
        }
        return InitEvent(errorMessage, this)
    }

    /**
     * code selects the action. target and extra are untyped arguments cast to the type each code
     * expects, so a mismatched argument throws ClassCastException inside the task.
     */
    inner class ManagerTask(val code: Int, val target: Any? = null, val extra: Any? = null)
        : Runnable, Callable<Unit> {

        /**
         * Only code 15 does work here. next is read before each callback, and each listener's
         * exceptions are logged, so one failing listener cannot stop the rest.
         */
        override fun call() {
            if (code == 15) {
                val event = createInitEvent()
                var node = initListeners.head
                while (node != null) {
                    val next = node.next
                    try {
                        node.value.onInitEvent(event)
                    } catch (t: Throwable) {
                        Log.e("CAS", "From event", t)
                    }
                    node = next
                }
                // After "Connection failed" the listeners stay registered for the next attempt;
                // any other outcome clears them all.
                if (event.errorMessage != "Connection failed") {
                    initListeners.head = null
                }
            }
        }

        override fun run() {
            // Codes not listed here, including 15, do nothing when run as a Runnable.
            when (code) {
                // Enable or disable an ad type
                7 -> {
                    val type = target as AdType
                    val enabled = extra as Boolean
                    val flag = type.toFlag()
                    if (enabled) {
                        // Enabling persists the new mask and retries the matching loads. Disabling
                        // only clears the bit in memory and does not persist it.
                        enabledPlacements = enabledPlacements or flag
                        PrefsHelper.saveEnabledFormats(ServiceLocator.getPrefs(), enabledPlacements)
                        when (flag) {
                            1 -> for (entry in bannerBySize.entries) {
                                entry.value.retryLoad()
                            }
                            2 -> interstitialMediation.retryLoad()
                            4 -> rewardedMediation.retryLoad()
                        }
                    } else {
                        enabledPlacements = enabledPlacements and flag.inv()
                    }
                }
                // Load banner
                11 -> {
                    val banner = target as BannerView2
                    val content = extra as? AdContent
                    // Banner views of the same size share one loader. A new loader gets remote
                    // floors only after initialization; before that, completeInit later copies it
                    // with floors.
                    val loader = bannerBySize[banner.size]
                    if (loader != null) {
                        loader.enqueue(banner, content)
                    } else {
                        val floors = if (initialized) initData.bannerFloors else FloatArray(0)
                        val newLoader = BannerLoader(AdType.Banner, initData, floors, banner.size)
                        newLoader.manager = this@AdsManagerImpl
                        // Before initialization this save is skipped, because completeInit saves
                        // the flags of all sizes at once.
                        if (initialized) {
                            PrefsHelper.saveAdFlags(
                                ServiceLocator.getPrefs(),
                                PlacementUtils.flagFor(banner.size)
                            )
                        }
                        bannerBySize[banner.size] = newLoader
                        newLoader.enqueue(banner, content)
                    }
                }
                // Initialize
                1 -> {
                    val param = target as ManagerBuilderImpl
                    val key = param.appKey
                    // An empty key leaves any key already stored in shared state.
                    if (key.length > 0) ServiceLocator.appKey = key
                    val extras = param.extras
                    if (!extras.isEmpty()) {
                        for (entry in extras.entries) {
                            (ServiceLocator.extras as ConcurrentHashMap<String, String>)[entry.key] = entry.value
                        }
                    }
                    val notifier = ServiceLocator.consentManager
                    // Builder consent values are copied only when consent params are already
                    // pending.
                    notifier.params?.let { pm ->
                        param.consentParams?.let { a ->
                            a.activity?.let { pm.activity = it }
                            a.url?.let { pm.url = it }
                        }
                    }
                    param.customNetwork?.let {
                        ServiceLocator.addCustomNetwork(it)
                    }
                    val app = (ServiceLocator.contextService as AppContextService).requireApplication()
                    // A connectivity monitor is created only when none reports a current network;
                    // a failure is logged and initialization continues.
                    if (ServiceLocator.connectivity.currentNetwork() == null) {
                        try {
                            ServiceLocator.connectivity = NetworkStateManager(
                                app, AdsThreads.backgroundHandler
                            )
                        } catch (e: Throwable) {
                            ErrorLogger.logError(e, "NetworkStateManager: ", e)
                        }
                    }
                    // This block is process-wide setup that runs for the first manager only; later
                    // managers reuse the shared test mode and device info.
                    if (!ServiceLocator.initialized) {
                        ServiceLocator.initialized = true
                        ServiceLocator.testMode = param.testMode
                        val deviceInfo = ServiceLocator.deviceInfo
                        deviceInfo.collect(param, app)
                        if (!ServiceLocator.testMode) {
                            val deviceId = deviceInfo.testDeviceId
                            // A device listed in testDeviceIDs switches on test mode even when the
                            // builder did not ask for it.
                            if (deviceId != null && SdkSettings.state.testDeviceIDs.contains(deviceId)) {
                                Log.w(
                                    "CAS.AI",
                                    "Test ads mode is activated because your device is listed for testing."
                                )
                                ServiceLocator.testMode = true
                                ServiceLocator.testDevice = true
                            }
                            if (!ServiceLocator.testMode) {
                                Log.i(
                                    "CAS.AI",
                                    "To get test ads on this device, set \nCAS.settings.testDeviceIDs = " +
                                            "setOf(\"${deviceInfo.testDeviceId}\")"
                                )
                            }
                        }
                        try {
                            val p = PrefsHelper.getPreferences(app)
                            val editor = p.edit()
                            val configHash = deviceInfo.configHash
                            // Long.toInt keeps the low 32 bits; on API 28 and up the high 32 bits
                            // are added, with overflow wrapping. A hash of (2 shl 32) + 5 gives 7
                            // there and 5 below.
                            var prefsVersion = configHash.toInt()
                            if (Build.VERSION.SDK_INT >= 28) {
                                prefsVersion += (configHash shr 32).toInt()
                            }

                            val prev = ServiceLocator.getPrefs().getInt("prefs_version", -1)
                            // A stored version that differs clears the cached ad and loading
                            // preferences. A missing or non-positive version is simply written.
                            if (prev > 0) {
                                if (prev != prefsVersion) {
                                    editor.remove("using_banner_size")
                                    editor.remove("using_ad_formats")
                                    editor.remove("pref_load_mode")
                                    editor.remove("pref_inter_interval")
                                    editor.remove("pref_banner_refresh")
                                    editor.remove("pref_allow_inter_for_rew")
                                    editor.putInt("prefs_version", prefsVersion)
                                }
                            } else {
                                editor.putInt("prefs_version", prefsVersion)
                            }

                            // Impression counters fall back to their current in-memory values when
                            // nothing is saved.
                            ServiceLocator.impressionDepth = p.getInt(
                                "prefs_impression_depth", ServiceLocator.impressionDepth
                            )
                            ServiceLocator.impressionRevenue = p.getLong(
                                "prefs_impression_revenue", ServiceLocator.impressionRevenue
                            )

                            ServiceLocator.privacy.savePrivacy(p, editor)
                            editor.apply()
                        } catch (e: Throwable) {
                            ErrorLogger.logError(e, "Edit CAS Prefs failed: ", e)
                        }
                    }

                    val context = (ServiceLocator.contextService as AppContextService)
                        .requireApplication().applicationContext
                    val prefsKey = PlacementUtils.cacheKey(this@AdsManagerImpl)
                    // Settings come from the per-manager cache first, then from defaults, then
                    // from an empty object.
                    val settings = AdsSettingsData.loadFromPrefs(context, prefsKey)
                        ?: AdsSettingsData.loadDefaults(context, prefsKey)
                        ?: AdsSettingsData()

                    if (ServiceLocator.testMode) {
                        // Test settings come from debug JSON when present; a fixed test app id
                        // fills in when none is set.
                        val commonSettings = ServiceLocator.getDebugString("testMediationData")
                            ?.let { Gson().fromJson(it, AdsSettingsData::class.java) as AdsSettingsData? }
                            ?: AdsSettingsData()
                        if (commonSettings.testAppId == null) {
                            commonSettings.testAppId = "ca-app-pub-3940256099942544~3347511713"
                        }
                        val n = commonSettings.networks.size
                        // Fake floors fall by network position. For 3 networks they are [0.003,
                        // 0.002, 0.001], so earlier networks rank higher.
                        val fakeBids = FloatArray(n) { (commonSettings.networks.size - it) / 1000f }
                        commonSettings.bannerFloors = fakeBids
                        commonSettings.interstitialFloors = fakeBids
                        commonSettings.rewardedFloors = fakeBids
                        // Loaded settings are merged on top of the test base before it becomes
                        // initData.
                        commonSettings.mergeFrom(settings)

                        initData = commonSettings
                        if (lastPageAd == null) {
                            setLastPageAd(LastPageAd())
                        }
                        // Test managers whose id has no dot apply the test settings as they stand
                        // and skip the remote request.
                        if (!TextUtils2.contains(managerId, '.')) {
                            applySettings(null, null)
                            return
                        }
                    } else {
                        initData = settings
                    }

                    // Cached settings marked ready are applied directly; otherwise a remote init
                    // request supplies them.
                    if (settings.ready) {
                        applySettings(settings, null)
                    } else {
                        try {
                            val initRequest = InitRequest(context, this@AdsManagerImpl)
                            initRequest.configure(context, managerId, enabledPlacements)
                            initRequest.run()
                        } catch (e: Throwable) {
                            Log.e(
                                "CAS.AI",
                                "Initialization. Invalid request body: "
                                        + e.javaClass.name, e
                            )
                            // A failure while building or running the request applies the cached
                            // settings with the error "Verification failed".
                            applySettings(settings, "Verification failed")
                        }
                    }
                }
                // Load interstitial
                2 -> {
                    val request = interstitialMediation
                    // A load state of 4 is kept; any other state is reset to 0 before loading
                    // starts.
                    if (request.loadState != 4) {
                        request.loadState = 0
                    }
                    request.startLoading()
                }
                // Load rewarded
                3 -> {
                    // Same reset rule for the rewarded waterfall.
                    val request = rewardedMediation
                    if (request.loadState != 4) {
                        request.loadState = 0
                    }
                    request.startLoading()
                }
                // Show full screen content
                4 -> {
                    val content = target as FullScreenContentWrapper
                    // extra must be the activity passed to showFullScreen.
                    content.show(extra as Activity)
                }
                16 -> {
                    // The app-return callback is bound to this manager and replaces any holder set
                    // by another manager.
                    ServiceLocator.callbackHolder =
                        CallbackHolder(this@AdsManagerImpl, target as AdCallback)
                }
                17 -> {
                    val holder = ServiceLocator.callbackHolder
                    val manager = holder?.manager
                    // Disabling clears the holder only when it is empty or belongs to this
                    // manager, so one manager cannot remove another's.
                    if (manager == null || manager == this@AdsManagerImpl) {
                        ServiceLocator.callbackHolder = null
                    }
                }
                18 -> {
                    // Only marks the holder's isDestroyed flag; the holder itself stays
                    // registered.
                    ServiceLocator.callbackHolder?.isDestroyed = true
                }
                // Re-entry point for a completeInit that deferUntilReady postponed.
                19 -> completeInit()
            }
        }
    }
}
