/*
 * Builds and drives loading for one ad type. The init block splits the remote network entries by
 * their floors. Entries that get a bidding unit go to the BiddingManager, and the rest become
 * fixed-CPM agents in the MediationWaterfall; every unit then gets its manager as a
 * back-reference. startLoading starts the bidding request on the executor and restarts the
 * waterfall. onBiddingFinished then compares the best bid with the best cached waterfall agent and
 * either hands the bid on, reports loaded, or reports an error and schedules a retry. pollReadyAd
 * picks the higher-priced ready ad for showing. cancelAndReset detaches everything, and
 * withRemoteData swaps in a fresh request.
 */
package com.velvovik.internal.mediation

import android.content.Context
import android.util.Log
import ads.AdSize
import ads.AdType
import com.velvovik.internal.AdsSettingsData as RemoteData
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.internal.bidding.BidResult as AuctionNotice
import com.velvovik.internal.bidding.BiddingController as BiddingManager
import com.velvovik.internal.bidding.BiddingRunner as BiddingRequest
import com.velvovik.internal.bidding.CrossMediationBidder as MigrationBidder
import com.velvovik.internal.impl.AdsManagerImpl as AdManagerImpl
import com.velvovik.internal.services.NetworkRegistry
import com.velvovik.internal.services.ServiceLocator as Services
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationInternalEvents
import com.velvovik.mediation.bidding.BidderBase
import com.velvovik.sdk.base.AdsThreads
import com.velvovik.sdk.base.HandlerRunnable
import cas.SdkSettings
import delegates.WeakValue
import java.lang.ref.WeakReference

internal open class WaterfallRequest(
    val adType: AdType,
    remoteData: RemoteData,
    floors: FloatArray,
    size: AdSize?
) {

    val biddingManager: BiddingManager
    val waterfallManager: MediationWaterfall

    /**
     * Kept through WeakValue so a request never holds a context alive on its own.
     */
    var weakContext: Context? by WeakValue(null)
    var eventsHandler: MediationInternalEvents.Handler? by WeakValue(null)

    /**
     * When null the request is detached: startLoading and onLoadError return at once, and
     * cancelAndReset sets it back to null.
     */
    var manager: AdManagerImpl? = null
    /**
     * Reset to 0 on each startLoading and when bidding finishes; only updateHighestCpm raises it.
     */
    var highestCpm = 0.0
    /**
     * The pending retry scheduled by onLoadError. It is cancelled whenever a load starts, succeeds
     * or is reset.
     */
    var refreshTask: HandlerRunnable? = null
    /**
     * Multiplies the retry delay, so waits grow with each failure in a row; notifyLoaded resets
     * it.
     */
    var refreshCount = 0
    /**
     * Set to 1 when loaded, 2 when failed and 4 while the manager is not initialized; the loaded
     * checks treat 3 the same as 1.
     */
    var loadState = 0

    /**
     * The context of the last load or show, else the application.
     */
    val context: Context
        get() = weakContext ?: Services.contextService.context

    open val typeName: String
        get() = adType.name

    init {
        // This tag is used only in the error log of the bidding pass.
        val logTag = if (size == null) {
            adType.name
        } else {
            adType.name + size
        }
        val networks = Services.networks
        val biddingDefs = ArrayList<Pair<NetworkData, Float>>()
        // Floors match networks by position. A floor of -0.1 or less, or one past the end of the
        // network list, drops that entry. For example, floors [1.5, -1, 0.3] with three networks
        // keep the first and third entries.
        if (remoteData.isEnabled) {
            val keys = remoteData.networks
            var i = 0
            for (value in floors) {
                if (i < keys.size && value > -0.1f) {
                    biddingDefs += Pair(keys[i], value)
                }
                i++
            }
        }
        if (biddingDefs.size > 1) {
            // Highest floor first
            biddingDefs.sortWith(Comparator { a, b -> b.second.compareTo(a.second) })
        }
        val biddingUnits = ArrayList<BidderBase>()
        // The second flag adds bit 8 and is used for an extra native bidding unit when the type
        // flag is 1, which matches type 9 in buildPlacement.
        val bannerType = adType.toFlag()
        val migrationBannerType = bannerType or 8
        // A list iterator lets entries that gained a bidder be rewritten in place with floor -1.
        val iterator = biddingDefs.listIterator()
        while (iterator.hasNext()) {
            val info = iterator.next().first
            val service = networks.findNetwork(info.getNetwork()) ?: continue
            // Networks in state 5 are skipped in both passes.
            if (service.state == 5) {
                continue
            }
            try {
                // A "mediation" setting other than "cas", compared case-insensitively, routes the
                // entry to MigrationBidder when the target network differs from the entry's own.
                // Each migration step catches and logs its own failure, so the bidder is still
                // added.
                val mediationName = info.getParsedSettings().optString("mediation")
                if (mediationName.isNotEmpty()) {
                    val mediation = mediationName.lowercase()
                    if (mediation != "cas") {
                        val migration = MigrationBidder(bannerType, info, mediation)
                        if (migration.networkName != info.getNetwork()) {
                            try {
                                service.log("Migrate to ${migration.placementId} mediation")
                                service.migrateToMediation(migration.networkName, bannerType, info)
                            } catch (e: Throwable) {
                                Log.e("CAS.AI", "Migrate to mediation: ${e.javaClass.name}", e)
                            }
                            try {
                                networks.findNetwork(migration.networkName)?.connectToOwnMediation(migration)
                            } catch (e: Throwable) {
                                Log.e("CAS.AI", "Connect to mediation: ${e.javaClass.name}", e)
                            }
                            biddingUnits += migration
                            // A negative floor marks the network as handled by bidding
                            iterator.set(Pair(info, -1f))
                            continue
                        }
                    }
                }
                // Otherwise the network is prepared and asked for a bidding unit. An entry without
                // a unit keeps its floor and falls through to the waterfall.
                NetworkRegistry.prepareNetwork(info)
                val unit = service.initBidding(bannerType, info, size)
                if (unit != null) {
                    biddingUnits += unit
                    iterator.set(Pair(info, -1f))
                }
                if (bannerType == 1) {
                    val nativeUnit = service.initBidding(migrationBannerType, info, null)
                    if (nativeUnit != null) {
                        biddingUnits += nativeUnit
                        iterator.set(Pair(info, -1f))
                    }
                }
            } catch (e: Throwable) {
                // Any throw, such as a settings parse error, leaves the floor as it was, so the
                // entry can still join the waterfall.
                Log.e("CAS.AI", "$logTag [${info.getNetwork()}] $e")
            }
        }
        // The waterfall timeout is the highest level among the entries that join it.
        var timeoutWaterfall = 0
        var psvFound = false
        val waterfallUnits = ArrayList<AdAgent>()
        biddingDefs@ for (rule in biddingDefs) {
            // Entries already turned into bidders carry floor -1 and are skipped.
            if (rule.second < 0f) {
                continue
            }
            val info = rule.first
            val service = networks.findNetwork(info.getNetwork()) ?: continue
            if (service.state == 5) {
                continue
            }
            // A network that does not allow waterfall alongside bidding loses its waterfall entry
            // if any bidding unit has the same network name, migration bidders included.
            if (!service.isWaterfallAllowedWithBidding()) {
                val network = info.getNetwork()
                for (unit in biddingUnits) {
                    if (unit.network == network) {
                        continue@biddingDefs
                    }
                }
            }
            if (service.state == 1) {
                service.validateBeforeInit()
            }
            if (info.getLevel() > timeoutWaterfall) {
                timeoutWaterfall = info.getLevel()
            }
            if (!psvFound && info.getNetwork() == "PSVTarget") {
                psvFound = true
            }
            waterfallUnits += FixedCpmUnit(info, rule.second.toDouble())
        }
        // The extra PSVTarget "Endless" agent goes last with CPM 0, and only when a PSVTarget
        // entry is present.
        if (psvFound && remoteData.psvEndless != 0) {
            waterfallUnits += FixedCpmUnit(
                NetworkData("PSVTarget", "Endless"),
                0.0
            )
        }
        // The timeout is kept only for non-rewarded types that have at least 6 waterfall units.
        if (adType == AdType.Rewarded || waterfallUnits.size < 6) {
            timeoutWaterfall = 0
        }
        biddingManager = BiddingManager(
            adType, biddingUnits.filter { it !is MigrationBidder }.toTypedArray(), this
        )
        waterfallManager = MediationWaterfall(adType, waterfallUnits.toTypedArray(), timeoutWaterfall, this)
        biddingManager.units.forEach { unit ->
            unit.manager = biddingManager
        }
        waterfallManager.units.forEach { unit ->
            unit.manager = waterfallManager
        }
        Services.networks
    }

    open fun withRemoteData(remoteData: RemoteData, floors: FloatArray): WaterfallRequest {
        // The size comes from getSize, which is null unless a subclass overrides it.
        val next = WaterfallRequest(adType, remoteData, floors, getSize())
        // The manager must be copied before cancelAndReset clears it on this request.
        next.manager = manager
        // The replacement starts if this request was waiting for initialization (state 4) or the
        // loading mode is not 5.
        if (loadState == 4 || SdkSettings.state.loadingMode != 5) {
            next.startLoading()
        }
        cancelAndReset()
        return next
    }

    /**
     * Returns the ready ad with the higher CPM, taken either from the best cached bidder or from
     * the waterfall.
     */
    fun pollReadyAd(isPoll: Boolean): MediationAgent? {
        val networkAd = waterfallManager.findCachedAgent()
        val isConnected = Services.connectivity.isConnected
        var biddingAd: BidderBase? = null
        for (bidder in biddingManager.units) {
            if (bidder.isAdCached()
                && (biddingAd == null || !(biddingAd.cpm > bidder.cpm))
            ) {
                val agent = bidder.agent
                if (agent != null && agent.isAdCached()) {
                    // An agent that cannot show offline is passed over while there is no
                    // connection.
                    if (!isConnected && !agent.showWithoutNetwork) {
                        agent.log("Ready but show are not allowed without network connection")
                    } else {
                        biddingAd = bidder
                    }
                }
            }
        }
        // A bid wins only if it is strictly higher than the waterfall agent; with no waterfall
        // agent the comparison uses -1. With bid 2.0 and waterfall 2.0, the waterfall agent is
        // returned.
        if (biddingAd != null && (networkAd?.cpm ?: -1.0) < biddingAd.cpm) {
            val biddingUnit = biddingAd.agent
            if (biddingUnit != null) {
                // The agent is detached from its bidder, which drops its bid.
                biddingAd.onAgentTaken(biddingUnit, biddingManager)
                biddingAd.clearBid()
                biddingAd.agent = null
                return biddingUnit
            }
        }
        if (networkAd != null) {
            // When polling, the waterfall slot is freed and restarted. An agent no longer in the
            // units list is reported as a load error instead.
            if (isPoll) {
                waterfallManager.units.let { networks ->
                    val index = networks.indexOf(networkAd)
                    if (index < 0) {
                        waterfallManager.onLoadError(
                            "Try Free detached agent from waterfall",
                            networkAd
                        )
                    } else {
                        waterfallManager.freeAgent(
                            index,
                            Services.networks.findNetwork((networkAd.networkInfo as NetworkData).getNetwork())
                        )
                        waterfallManager.restartUnit(networks[index])
                    }
                }
            }
            return networkAd
        }
        return null
    }

    open fun notifyLoaded() {
        refreshTask?.let {
            it.cancel()
            refreshTask = null
        }
        refreshCount = 0
        // The loaded event fires once per change into the loaded state; a throwing listener is
        // logged and does not stop the others.
        if (loadState != 1 && loadState != 3) {
            loadState = 1

            manager?.adEventListeners?.forEach {
                try {
                    it.onAdLoaded()
                } catch (e: Throwable) {
                    Log.e("CAS", "From event", e)
                }
            }
        }
    }

    fun startLoading() {
        refreshTask?.let {
            it.cancel()
            refreshTask = null
        }
        // The steps run in order: cancel any retry, return if there is no manager, mark state 4 if
        // not initialized, and report failure once if the type is disabled.
        val manger = manager ?: return
        if (!manger.initialized) {
            loadState = 4
            return
        }
        if (!manger.isEnabled(adType)) {
            Log.println(Log.WARN, "CAS.AI", "${typeName}: Request was rejected due to a disabled manager.")
            if (loadState != 2) {
                loadState = 2

                manger.adEventListeners.forEach {
                    try {
                        it.onLoadFailed()
                    } catch (e: Throwable) {
                        Log.e("CAS", "From event", e)
                    }
                }
            }
            return
        }
        highestCpm = 0.0
        // A new auction starts only when no request is pending and no wait job is active. With no
        // bidding units, the waterfall runs alone.
        if (biddingManager.request == null && !biddingManager.waitJob.isActive()) {
            if (biddingManager.units.isEmpty()) {
                biddingManager.resetAuction()
                Services.networks
                waterfallManager.restartWaterfall(this)
                return
            }
            biddingManager.resetAuction()
            Services.networks
            biddingManager.request = BiddingRequest(
                biddingManager,
                weakContext ?: Services.contextService.context
            )
        } else {
            // While an auction is already in progress, its best cached bid sets the starting
            // highestCpm.
            biddingManager.getBestCachedUnit()?.let {
                updateHighestCpm(it.cpm)
            }
        }
        // The bidding request runs on the executor while the waterfall restarts on this call.
        biddingManager.request?.let { AdsThreads.executor.execute(it) }
        waterfallManager.restartWaterfall(this)
    }

    fun updateHighestCpm(cpm: Double) {
        // Only ever raises the value; a lower CPM is ignored.
        if (highestCpm < cpm) {
            highestCpm = cpm
            typeName
            Services.networks
        }
    }

    open fun retryLoad() {
        // In loading mode 5 retries are ignored, so loading restarts only through startLoading.
        if (SdkSettings.state.loadingMode != 5) {
            startLoading()
        }
    }

    fun onBiddingFinished() {
        // Waits until bidding is idle and the waterfall index has reached its end; until then each
        // call returns early.
        if (!(biddingManager.request == null && !biddingManager.waitJob.isActive())) {
            typeName
            Services.networks
            return
        }
        if (waterfallManager.unitIndex < waterfallManager.units.size) {
            typeName
            Services.networks
            return
        }
        highestCpm = 0.0
        val biddingAd = biddingManager.getBestCachedUnit()
        val networkAd = waterfallManager.findCachedAgent()
        if (biddingAd != null) {
            val bidding = biddingAd.cpm
            if (networkAd == null) {
                typeName
                Services.networks
                biddingManager.processCandidate(biddingAd, null)
                return
            }
            val network = networkAd.cpm
            // A bid wins over a waterfall agent only if it is positive and strictly higher. An
            // equal or zero bid leaves the waterfall agent as the winner.
            if (bidding > 0.0 && network < bidding) {
                typeName
                Services.networks
                biddingManager.processCandidate(biddingAd, networkAd)
                return
            }
        }
        if (networkAd != null) {
            networkAd.cpm
            typeName
            Services.networks
            // When the waterfall wins, every bidder gets a loss notice with code 103 and the
            // winning CPM.
            AuctionNotice(biddingManager, null, 103, networkAd.cpm, networkAd.network)
                .sendLossNotices(biddingManager.units)
            notifyLoaded()
            return
        }
        typeName
        Services.networks

        // Reports the highest error code among the waterfall's MediationAgent units, or 3 when
        // none is above 0.
        var errorCode = 0
        waterfallManager.units.forEach {
            if (it is MediationAgent && errorCode < it.errorCode) {
                errorCode = it.errorCode
            }
        }
        if (errorCode > 0) {
            onLoadError(errorCode)
        } else {
            onLoadError(3)
        }
    }

    open fun onLoadError(errorCode: Int) {
        val manger = manager ?: return
        // If the manager still holds lastPageAd, the error is reported as loaded. Otherwise the
        // failed event fires only from state 0.
        if (manger.lastPageAd != null) {
            if (loadState != 1 && loadState != 3) {
                loadState = 1
                manger.adEventListeners?.forEach {
                    try {
                        it.onAdLoaded()
                    } catch (e: Throwable) {
                        Log.e("CAS", "From event", e)
                    }
                }
            }
        } else if (loadState == 0) {
            loadState = 2
            manger.adEventListeners.forEach {
                try {
                    it.onLoadFailed()
                } catch (e: Throwable) {
                    Log.e("CAS", "From event", e)
                }
            }
        }
        val settings = SdkSettings.state
        // A retry is scheduled unless the loading mode is 5 or there are no units at all.
        if (settings.loadingMode != 5
            && (waterfallManager.units.isNotEmpty() || biddingManager.units.isNotEmpty())
        ) {
            refreshTask?.let {
                it.cancel()
                refreshTask = null
            }
            refreshCount++
            val delay = (ServiceLocator.getRetryDelay(settings) / 10) * refreshCount
            typeName
            Services.networks
            // Held weakly so a pending retry does not keep a discarded request alive.
            val reference = WeakReference(this)
            refreshTask = AdsThreads.schedule(delay) {
                reference.get()?.startLoading()
            }
        }
    }

    fun onUnitEvent(unit: AdAgent, code: Int) {
        // The unit and code are not used; the call only reaches a handler that is still set.
        eventsHandler?.handle()
    }

    /**
     * Stops the retry, drops the manager, cancels the bidding wait job and request, and disposes
     * each bidder's agent and bid.
     */
    fun cancelAndReset() {
        refreshTask?.let {
            it.cancel()
            refreshTask = null
        }
        manager = null
        biddingManager.apply {
            waitJob.cancel()
            request?.let {
                it.context.cancel()
                request = null
            }
            units.forEach { unit ->
                unit.agent?.let {
                    it.manager = null
                    it.loadListener = null
                    it.safeDisposeAd()
                    unit.agent = null
                }
                unit.clearBid()
            }
        }

        waterfallManager.apply {
            // Waterfall agents are detached and disposed, and the index is set to the end so the
            // waterfall counts as finished.
            loadTask.cancel()
            units.forEach { unit ->
                if (unit is MediationAgent) {
                    unit.manager = null
                    unit.loadListener = null
                    unit.safeDisposeAd()
                }
            }
            unitIndex = units.size
        }
    }

    /**
     * The base request has no size; subclasses may return one for their placements.
     */
    open fun getSize(): AdSize? {
        return null
    }
}
