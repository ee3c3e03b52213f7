/*
 * Tracks one ad placement's request state for a mediation manager. The request callbacks move
 * statusCode and nextRequestTime, and isRequestAllowed reads both to gate the next request. A
 * failure pushes nextRequestTime ahead by either a fixed delay or a retry delay that grows with
 * each failure and resets on success. The remaining properties read SDK-wide settings, privacy,
 * user and revenue data from ServiceLocator and SdkSettings.
 */
package com.velvovik.mediation

import com.velvovik.internal.AdUtils
import com.velvovik.internal.mediation.MediationHost
import com.velvovik.internal.mediation.NetworkData
import com.velvovik.internal.services.ServiceLocator
import delegates.WeakValue as WeakValueDelegate
import ads.AdImpression
import ads.AdSettings
import ads.AdType
import cas.SdkSettings
import kotlin.math.min

/**
 * Base class for agents that manage ads and provide its networkInfo and placementId
 */
abstract class AdAgent : AdImpression {

    /**
     * Placement identifier of the agent.
     */
    override val identifier: String
        get() = placementId

    /**
     * Source network key of the ad.
     */
    override val network: String
        get() = (networkInfo as NetworkData).getNetwork()

    constructor(placementId: String, networkInfo: NetworkInfo) {
        this.placementId = placementId
        this.networkInfo = networkInfo
    }

    /**
     * Wraps the network key in NetworkData, the only NetworkInfo type that the network getter's
     * cast accepts without a ClassCastException.
     */
    constructor(placementId: String, net: String) : this(placementId, NetworkData(net))

    var placementId: String

    var networkInfo: NetworkInfo

    /**
     * Zero means no pending delay. After beginRequest it holds the request start time, and after a
     * failure it holds the earliest time the next request is allowed.
     */
    private var nextRequestTime = 0L
    /**
     * Used for failures with a negative delay. It grows after each such use and returns to the
     * initial value in onRequestSuccess.
     */
    private var retryDelay = AdUtils.initialRetryDelay(SdkSettings.state)

    private val managerHolder = WeakValueDelegate<MediationHost?>(null)
    internal var manager by managerHolder

    var statusCode: Int = 0
        internal set

    final override var creativeIdentifier: String? = null

    var priceAccuracy: Int = 0

    /**
     * Last error message that was occurred during request.
     * Or empty string if no error.
     */
    var error: String = ""

    /**
     * Milliseconds elapsed since nextRequestTime, or 0 while it is unset.
     */
    internal val lastResponseTime: Long
        get() = if (nextRequestTime > 0) System.currentTimeMillis() - nextRequestTime else 0

    /**
     * Marks the last request as timed out.
     */
    internal open fun onRequestTimeout() {
        statusCode = 4
    }

    /**
     * Error codes 2, 6 and 1004 get fixed delays that override the caller's retryDelay. Any other
     * code passes retryDelay through, so the default -1 selects the growing delay.
     */
    internal open fun onRequestFailed(message: String, errCode: Int = 0, retryDelay: Int = -1) {
        setErrorDelay(
            message, when (errCode) {
                2 -> 10000
                6,
                1004 -> 360000 // 6 minutes
                else -> retryDelay
            }
        )
    }

    /**
     * A zero delay resets the state, a negative delay uses the growing retry delay.
     */
    internal open fun setErrorDelay(message: String, retryDelay: Int) {
        if (retryDelay == 0) {
            statusCode = 0
            nextRequestTime = 0L
        } else {
            error = message
            statusCode = 3
            if (retryDelay >= 0) {
                nextRequestTime = System.currentTimeMillis() + retryDelay
            } else {
                nextRequestTime = System.currentTimeMillis() + this.retryDelay
                // Grows by half, capped at 500000 ms: for example, 10000 becomes 15000, then
                // 22500.
                this.retryDelay = min(this.retryDelay / 2 + this.retryDelay, 500000)
            }
        }
    }

    open fun beginRequest() {
        error = ""
        statusCode = 2
        nextRequestTime = System.currentTimeMillis()
    }

    /**
     * Allowed only while statusCode is below 4 (none, Pending, Loading or Error) and
     * nextRequestTime has already passed. A zero nextRequestTime always passes the time check.
     */
    internal open fun isRequestAllowed(): Boolean {
        return statusCode < 4 && nextRequestTime < System.currentTimeMillis()
    }

    open fun onRequestSuccess() {
        error = ""
        statusCode = 0
        retryDelay = AdUtils.initialRetryDelay(SdkSettings.state)
        nextRequestTime = 0
    }

    /**
     * Swaps Pending (1) and Ignored (7), clears Skipped (8) back to 0 with no delay, and marks any
     * other state Skipped. In every case the manager, if one is set, then removes this unit.
     */
    open fun toggleIgnoreMode() {
        when (statusCode) {
            1 -> statusCode = 7
            7 -> statusCode = 1
            8 -> setErrorDelay("", 0)
            else -> statusCode = 8
        }
        manager?.removeUnit(this)
    }

    open fun creativeId(value: String?) = run { creativeIdentifier = value }

    val adSettings: AdSettings get() = SdkSettings.state

    /**
     * Falls back to AdType.None when no manager is set.
     */
    override val adType: AdType get() = manager?.type ?: AdType.None

    val privacySettings: PrivacySettings get() = ServiceLocator.privacy

    val status: String
        get() = when (statusCode) {
            1 -> "Pending"
            2 -> "Loading"
            3 -> "Error"
            4 -> "Timeout"
            5 -> "Init failed"
            6 -> "Not supported"
            7 -> "Ignored"
            8 -> "Skipped"
            else -> ""
        }

    val impressionDepth: Int get() = ServiceLocator.impressionDepth

    /**
     * Scales the stored revenue down by a million: 2500000 gives 2.5.
     */
    val lifetimeRevenue: Double get() = ServiceLocator.impressionRevenue / 1e6

    val userID: String get() = ServiceLocator.userId

    val contextService: ContextService get() = ServiceLocator.contextService

    val versionInfo: String
        get() = runCatching {
            // An exception from the lookup and a null adapter version both yield an empty string.
            ServiceLocator.networks.findNetwork(network)?.adapterVersion
        }.getOrNull() ?: ""

    val isDemo: Boolean get() = ServiceLocator.demoMode
}
