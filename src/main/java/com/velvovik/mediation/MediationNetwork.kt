/*
 * Base class for a network adapter. Subclasses supply initMain, version checks and the per-format
 * init methods; those methods default to throwing UnknownAdTypeException, so the caller treats an
 * unsupported format as a failure. Initialization is tracked in state, which starts at 1; 2 marks
 * a start in progress, 0 initialized, 4 a timeout, 5 a failure and 7 a start held back by a locked
 * network. initialize collects listeners in initCallbacks and calls initializeInternal, and
 * listeners hear back through onMediationInitialized when the start fails, times out or is
 * delayed.
 */
package com.velvovik.mediation

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import ads.AdsManager as AdManager
import ads.AdSettings
import ads.AdSize as AdSize2
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.bidding.BidderBase
import com.velvovik.sdk.base.AdsThreads
import cas.SdkSettings
import errors.UnknownAdTypeException
import kotlin.reflect.KClass
import org.json.JSONException

abstract class MediationNetwork constructor(val net: String) {

    /**
     * Reason for the last failed, timed-out or delayed start; the waterfall copies it onto a
     * unit's error. initializeInternal and initialize clear it.
     */
    internal var errorMessage: String? = null
    var appID = ""
    internal var state = 1
    /**
     * Listeners waiting on the current start; initialize adds each one only once, compared by
     * equality, and the failure paths set the list to null after notifying it.
     */
    internal var initCallbacks: ArrayList<AdAgentListener>? = null

    internal val adTypeECPM = floatArrayOf(0f, 0f, 0f)

    abstract val requiredVersion: String

    val settings: AdSettings
        get() = SdkSettings.state

    val userID: String
        get() = ServiceLocator.userId

    val contextService
        get() = ServiceLocator.contextService

    val privacySettings: PrivacySettings
        get() = ServiceLocator.privacy

    val isDemoAdMode: Boolean
        get() = ServiceLocator.demoMode

    open val isEarlyInit: Boolean
        get() = false

    /**
     * True only for state 0 unless a subclass overrides it; initialize relies on this value and
     * then forces state to 0.
     */
    open val isInitialized: Boolean
        get() = state == 0

    /**
     * In Kotlin, and binds tighter than !=, so this is true when bit 0 of androidFlags is clear.
     */
    val isAvoidAndroid8ANRAllowed: Boolean
        get() = ServiceLocator.androidFlags and 1 != 1

    open val adapterVersion: String
        get() = ""

    open val verifyError: String?
        get() = null

    open val networkClass: KClass<out Any>
        get() = MediationNetwork::class

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    abstract fun getVersionAndVerify(): String

    fun getMetaData(key: String) = ServiceLocator.metaData(key)

    /**
     * Reads the "rtb" field through a new NetworkData, not through any stored network settings.
     */
    fun getRemoteField(networkType: Int, size: AdSize2?, rewarded: Boolean, existBidding: Boolean): String? {
        return NetworkData().readRemoteField("rtb", networkType, size, rewarded, existBidding)
    }

    /**
     * The id the network's settings give for the ad type [type] (1 banner, 2 interstitial, 4
     * rewarded, 8 native, 9 native in a banner): the value under the key NetworkData.buildPlacement
     * makes of "Id", such as "banner_Id" or "inter_Id".
     */
    @Throws(JSONException::class)
    fun getPlacementId(info: NetworkInfo, type: Int, size: AdSize2? = null): String {
        // describe returns null for a type it cannot name, which becomes UnknownAdTypeException;
        // an absent key makes getString throw JSONException.
        val key = NetworkInfo.NetworkInfoDefaults.describe(info, "Id", type, size)
            ?: throw UnknownAdTypeException()
        return (info as NetworkData).getParsedSettings().getString(key)
    }

    /**
     * Reads a static field by reflection. A class that cannot be loaded gives "", a missing field
     * throws NoSuchFieldException, and a null value gives "".
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun getConstValue(className: String, constName: String): String {
        val clazz = try {
            Class.forName(className)
        } catch (e: Throwable) {
            null
        }
        return clazz?.getDeclaredField(constName)?.get(null)?.toString() ?: ""
    }

    /**
     * By default the only step is to reapply the current privacy settings.
     */
    open fun migrateToMediation(network: String, middlewareType: Int, info: NetworkInfo) {
        onUserPrivacyChanged(privacySettings)
    }

    open fun getIntegrationError(context: Context): String? = null

    @Throws(JSONException::class)
    open fun prepareSettings(info: NetworkInfo) {}

    @Throws(IllegalAccessException::class, NoSuchFieldException::class, JSONException::class)
    open fun initBidding(adType: Int, info: NetworkInfo, suffix: AdSize2?): BidderBase? = null

    @Throws(JSONException::class)
    open fun initBanner(info: NetworkInfo, size: AdSize2): BannerAgent {
        throw UnknownAdTypeException()
    }

    @Throws(JSONException::class)
    open fun initInterstitial(info: NetworkInfo): MediationAgent {
        throw UnknownAdTypeException()
    }

    @Throws(JSONException::class)
    open fun initRewarded(info: NetworkInfo): MediationAgent {
        throw UnknownAdTypeException()
    }

    open fun initAppOpenAd(settings: String, manager: AdManager): AppOpenAgent? = null

    open fun onUserPrivacyChanged(privacy: PrivacySettings) {}

    open fun onDebugModeChanged(enabled: Boolean) {}

    open fun onMuteAdSoundsChanged(mute: Boolean) {}

    open fun isWaterfallAllowedWithBidding(): Boolean = false

    /**
     * Adds the name to the shared locked list, creating the list on first use. A name added twice
     * needs two unlocks, because each call to remove drops one occurrence.
     */
    fun lockInitializeNetwork(network: String) {
        ServiceLocator.networks.apply {
            if (lockedNetworks == null) {
                lockedNetworks = mutableListOf(network)
            } else {
                lockedNetworks?.add(network)
            }
        }
    }

    /**
     * After removing one occurrence, an adapter of that name held in state 7 starts again; if the
     * name is still locked, it goes straight back to state 7.
     */
    fun unlockInitializeNetwork(network: String) {
        ServiceLocator.networks.apply {
            lockedNetworks?.remove(network)
            val another = findNetwork(network)
            if (another != null && another.state == 7) {
                another.initializeInternal()
            }
        }
    }

    abstract fun initMain()

    open fun initMainFromSecondProcess(context: Context) {}

    /**
     * Marks the start as timed out and notifies the waiting listeners; they stay registered in
     * initCallbacks.
     */
    open fun onInitializeTimeout() {
        state = 4
        errorMessage = "canceled by time out"
        Log.println(Log.ERROR, "CAS.AI", "Initialization [$net] canceled by time out")
        initCallbacks?.forEach {
            it.onMediationInitialized(this)
        }
    }

    /**
     * Changes only the initial state 1 to 0; every other state is left unchanged.
     */
    fun skipInitialize() {
        if (state == 1) state = 0
    }

    fun onInitialized(errorMessage: String? = null, delay: Int = 0) {
        // A blank or null message counts as success. A failure is retried after 30 s (f0_2 kind 8).
        AdsThreads.postDelayedTask(delay, com.applovin.exoplayer2.b.f0_2(8, this, errorMessage.takeUnless { it.isNullOrBlank() }))
    }

    /**
     * Runs only from state 2 or 7. While this network's name is locked, it moves to 7 and notifies
     * the listeners, and unlockInitializeNetwork starts it again later.
     */
    private fun initializeInternal() {
        if (state != 2 && state != 7) return
        if (ServiceLocator.networks.lockedNetworks?.contains(net) == true) {
            state = 7
            errorMessage = "Delayed init cause by locked another network"
            initCallbacks?.forEach {
                it.onMediationInitialized(this)
            }
            return
        }
        errorMessage = null
        try {
            initMain()

            // Cancel the initialization if it is still in progress after the timeout.
            if (!isInitialized && state == 2) {
                // If the start is still in state 2 after 15000 ms, it is treated as timed out; a
                // start that finished or failed in the meantime is left alone.
                AdsThreads.postDelayedTask(15000) {
                    if (state == 2) onInitializeTimeout()
                }
            }
        } catch (e: ActivityNotFoundException) {
            // With no Activity available, the start is retried, either handed over by
            // runOnMainIfNeeded or posted after 2000 ms, and state is left unchanged.
            val postDelay = Runnable { initializeInternal() }
            if (!ServiceLocator.runOnMainIfNeeded(postDelay)) {
                AdsThreads.postDelayedTask(2000, postDelay)
            }
        } catch (e: Throwable) {
            // Missing SDK classes give the message "SDK Not Found"; any other exception is logged
            // and its message kept. Listeners are then told once and dropped.
            state = 5
            errorMessage = if (e is NoClassDefFoundError || e is ClassNotFoundException) {
                "SDK Not Found"
            } else {
                Log.e("CAS.AI", "Initialization [$net] failed: ${e.javaClass.name}", e)
                e.message
            }
            initCallbacks?.forEach {
                it.onMediationInitialized(this)
            }
            initCallbacks = null
        }
    }

    fun log(message: String) {
    }

    fun warning(message: String) {
        Log.println(Log.WARN, "CAS.AI", "In [$net] $message")
    }

    /**
     * A verifyError that throws counts as a failure, with the exception text as the message; null
     * or empty passes. Failure sets state 5.
     */
    internal fun validateBeforeInit(): Boolean {
        val error = try {
            verifyError
        } catch (e: Throwable) {
            e.toString()
        }
        if (!error.isNullOrEmpty()) {
            val message = "Verification failed: $error"
            Log.println(Log.ERROR, "CAS.AI", "Initialization [$net] $message")
            state = 5
            errorMessage = error
            return false
        }
        return true
    }

    // The waterfall (main thread) and the bidding passes (executor) call this while the start's answer
    // (f0_2 kind 8, background) reads and clears the same state and listeners: one lock keeps a listener
    // from being added after the answer has gone out.
    @Synchronized
    internal fun initialize(listener: AdAgentListener? = null) {
        // An adapter that reports itself initialized has its state set to 0, and the listener is
        // answered at once.
        if (isInitialized) {
            state = 0
            errorMessage = null
            listener?.onMediationInitialized(this)
            return
        }

        when (state) {
            2 -> { // Initialization in progress
                if (listener != null) {
                    initCallbacks?.let {
                        // A listener already waiting is not added again.
                        for (other in it) if (other == listener) return
                    }
                    if (initCallbacks == null) initCallbacks = arrayListOf(listener)
                    else initCallbacks?.add(listener)
                }
            }
            4, 5 -> { // Last initialization timed out or failed
                // No new start is attempted from these states, so each later call is answered
                // immediately.
                listener?.onMediationInitialized(this)
            }
            else -> {
                // States 1 and 7, and any other value, reach this branch. On failed verification,
                // pending listeners and the caller are each told once, and the list is cleared.
                if (!validateBeforeInit()) {
                    initCallbacks?.forEach {
                        it.onMediationInitialized(this)
                    }
                    if (listener != null && initCallbacks?.contains(listener) != true) {
                        listener.onMediationInitialized(this)
                    }
                    initCallbacks = null
                    return
                }

                if (listener != null) {
                    val registered = initCallbacks?.any { it == listener } == true
                    if (!registered) {
                        if (initCallbacks == null) initCallbacks = arrayListOf(listener)
                        else initCallbacks?.add(listener)
                    }
                }
                // The listener is registered before state 2 and initializeInternal, so a failure
                // during the start reaches it.
                state = 2
                initializeInternal()
            }
        }
    }

    open fun connectToOwnMediation(unit: BidderBase) {}
}
