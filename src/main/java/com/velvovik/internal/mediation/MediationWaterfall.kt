/*
 * Runs the mediation waterfall for one ad type. It walks the units array from unitIndex, skips
 * units whose network level is below minPriority and, once the controller has a cpm floor, ends
 * the pass at the first unit priced below it. For each eligible unit it looks up the network
 * adapter, starts the adapter's initialization if needed and then resumes from
 * onMediationInitialized. Through createAgent it turns a plain unit into a MediationAgent, then
 * either reports a cached ad or starts a load watched by requestTimer. Results return through
 * onUnitLoaded and onUnitFailed, and a finished pass lowers minPriority and restarts until it
 * reaches zero.
 */
package com.velvovik.internal.mediation

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.Log
import com.velvovik.internal.services.ServiceLocator
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.AdAgentListener
import com.velvovik.mediation.MediationAgent
import com.velvovik.mediation.MediationNetwork
import com.velvovik.sdk.base.AdsThreads
import errors.UnknownAdTypeException
import ads.AdSize as AdSize2
import ads.AdType
import java.util.HashMap

internal class MediationWaterfall(
    private val adType: AdType,
    internal val units: Array<AdAgent>,
    private var minPriority: Int,
    private val controller: WaterfallRequest
) : Runnable, AdAgentListener, MediationHost, MediationListener {

    /**
     * Holds the one agent per network name whose request is in progress; run gives any other agent
     * of a network already present here an error instead of requesting it.
     */
    private val agentsByNetwork = HashMap<String, MediationAgent>()

    /**
     * Index of the next unit run examines; a value of units.size means no pass is in progress, and
     * only from that value does restartWaterfall reset it to 0.
     */
    var unitIndex: Int = units.size

    private val requestTimer = RequestTimeout()

    val loadTask: RequestTimeout
        get() = requestTimer

    /**
     * True while some unit could still load an ad.
     */
    val hasAgents: Boolean
        get() = units.isNotEmpty()

    override val type: AdType
        get() = adType

    override val size: AdSize2?
        get() = controller.getSize()

    override val context: Context
        get() = controller.context

    /**
     * The network slot is released and the timeout cancelled only when they belong to this agent.
     * The loaded agent's cpm goes to controller.updateHighestCpm, and run reads
     * controller.highestCpm as its floor. If a pass was still running, it is ended and a
     * lower-priority pass begins; otherwise the controller is told an ad loaded.
     */
    override fun onUnitLoaded(agent: MediationAgent) {
        if (agentsByNetwork.isNotEmpty()) {
            val network = (agent.networkInfo as NetworkData).getNetwork()
            if (agentsByNetwork[network] == agent) {
                agentsByNetwork.remove(network)
            }
        }
        if (requestTimer.matches(agent)) {
            requestTimer.cancel()
        }

        val cpm = agent.cpm
        controller.updateHighestCpm(cpm)
        if (unitIndex < units.size) {
            unitIndex = units.size
            retryWithLowerPriority(controller)
        } else {
            controller.notifyLoaded()
        }
    }

    override fun startLoad(message: String, unit: AdAgent) {
    }

    /**
     * Every examined unit is reported to the controller with event 2; a unit whose statusCode is 8
     * also makes the controller start loading.
     */
    override fun removeUnit(unit: AdAgent) {
        controller.onUnitEvent(unit, 2)
        if (unit.statusCode == 8) {
            controller.startLoading()
        }
    }

    override fun onLoadError(message: String, unit: AdAgent) {
        Log.println(
            Log.WARN,
            "CAS.AI",
            "${controller.typeName} Waterfall [${(unit.networkInfo as NetworkData).getUniqueKey()}] $message"
        )
    }

    /**
     * Only a failure of the agent that requestTimer is watching resumes the pass. run starts at
     * unitIndex, which was not advanced when this request began, so this unit is examined again
     * first.
     */
    override fun onUnitFailed(agent: MediationAgent) {
        if (agentsByNetwork.isNotEmpty()) {
            val network = (agent.networkInfo as NetworkData).getNetwork()
            if (agentsByNetwork[network] == agent) {
                agentsByNetwork.remove(network)
            }
        }

        if (requestTimer.matches(agent)) {
            requestTimer.cancel()
            run()
        }
    }

    /**
     * Builds an agent with the adapter's init method for the adType flag (1 banner, 2
     * interstitial, 4 rewarded) and stores it in slot i. A banner needs controller.getSize() to be
     * non-null. On failure the slot keeps the plain unit: statusCode 6 for an unsupported format
     * or any other exception, and 1 when no Activity was found, so a later pass calls createAgent
     * again.
     */
    fun createAgent(i: Int, wrapper: MediationNetwork?) {
        val unit = units[i]
        if (wrapper == null) {
            onLoadError("Try create agent with lost adapter", unit)
            return
        }
        try {
            val agent = when (adType.toFlag()) {
                1 -> wrapper.initBanner(unit.networkInfo, controller.getSize()!!)
                2 -> wrapper.initInterstitial(unit.networkInfo)
                4 -> wrapper.initRewarded(unit.networkInfo)
                else -> throw UnknownAdTypeException()
            }
            agent.loadListener = this
            agent.log("Agent created", true)
            agent.initManager(this, unit.cpm, unit.networkInfo)
            units[i] = agent
        } catch (e: UnknownAdTypeException) {
            startLoad("Create for not supported format", unit)
            unit.error = "Format not supported"
            unit.statusCode = 6
        } catch (e: ActivityNotFoundException) {
            startLoad("Init Agent delayed: $e", unit)
            unit.error = "Wait of Activity"
            unit.statusCode = 1
        } catch (e: Throwable) {
            unit.error = e.localizedMessage ?: ""
            onLoadError("Create failed: ${unit.error}", unit)
            unit.statusCode = 6
        }
        (unit.networkInfo as NetworkData).parsedSettings = null
    }

    /**
     * Ends a pass. For example, with minPriority 2, passes run at levels 2, 1 and 0, and then
     * onBiddingFinished is called. Before each restart the controller is told an ad is loaded if
     * an agent already holds a showable cached ad.
     */
    fun retryWithLowerPriority(controller: WaterfallRequest) {
        if (minPriority > 0) {
            minPriority--
            if (findCachedAgent() != null) {
                controller.notifyLoaded()
            }
            restartWaterfall(controller)
        } else {
            controller.onBiddingFinished()
        }
    }

    /**
     * From a finished pass the waterfall starts over at unit 0. In the middle of a pass it keeps
     * its position and only raises the floor. The pass itself runs later through the background
     * queue.
     */
    fun restartWaterfall(controller: WaterfallRequest) {
        if (unitIndex >= units.size) {
            unitIndex = 0
        } else {
            val cached = findCachedAgent()
            if (cached != null) {
                // Units with a lower cpm than the cached agent will be skipped.
                controller.updateHighestCpm(cached.cpm)
            }
        }
        AdsThreads.postToBackground(this)
    }

    /**
     * Returns the first unit, in array order, that is an agent with a cached ad and may show now,
     * meaning the device is connected or the agent allows offline showing.
     */
    fun findCachedAgent(): MediationAgent? {
        val isConnected = ServiceLocator.connectivity.isConnected
        for (unit in units) {
            if (unit is MediationAgent) {
                if (unit.isAdCached()) {
                    // Don't report about ready agents if show without network are not allowed
                    if (isConnected || unit.showWithoutNetwork) {
                        return unit
                    }
                    unit.log("Ready but show are not allowed without network connection")
                }
            }
        }
        return null
    }

    /**
     * Success, failure and timeout of the adapter all arrive here, and the same unit's adapter
     * state is checked again.
     */
    override fun onMediationInitialized(wrapper: MediationNetwork) {
        run()
    }

    /**
     * When runOnMainIfNeeded takes over the call it returns true and this invocation stops. The
     * loop returns as soon as a request is started or a cached ad is reported, and leaves
     * unitIndex on that unit for the callbacks to resume from.
     */
    override fun run() {
        if (ServiceLocator.runOnMainIfNeeded(this)) {
            return
        }
        while (unitIndex < units.size) {
            val unit = units[unitIndex]
            // Skipped units stay in place and become eligible in later passes, once minPriority
            // drops to their level.
            if ((unit.networkInfo as NetworkData).getLevel() < minPriority) {
                unitIndex++
                continue
            }

            val floor = controller.highestCpm
            // A floor of 0 disables this check. For example, with highestCpm at 1.5 and this unit
            // at 1.2, unitIndex jumps to units.size and the code after the loop ends the pass.
            if (floor > 0 && unit.cpm < floor) {
                startLoad("Skipped with floor $floor", unit)
                unitIndex = units.size
                break
            }

            val i = unitIndex
            val agentUnit = units[i]
            var initializing = false
            val wrapper =
                ServiceLocator.networks.findNetwork((agentUnit.networkInfo as NetworkData).getNetwork())
            // A missing adapter sets statusCode 5, and an adapter whose last start failed copies
            // its errorMessage onto the unit; both cases fall through to the agent check below.
            if (wrapper == null) {
                agentUnit.error = "Adapter not found"
                agentUnit.statusCode = 5
            } else if (!wrapper.isInitialized) {
                // Try to initialize adapter
                val error = wrapper.errorMessage
                if (error == null) {
                    agentUnit.error = "Initializing"
                    wrapper.initialize(this)
                    initializing = true
                } else {
                    agentUnit.error = error
                }
            }
            if (initializing) {
                // The waterfall continues from onMediationInitialized
                removeUnit(agentUnit)
                // unitIndex is left on this unit, so the resumed pass retries it once the adapter
                // answers.
                return
            }
            // createAgent may replace units[i], which is why the slot is read again on the next
            // line.
            if (agentUnit.statusCode == 1) {
                createAgent(unitIndex, wrapper)
            }
            val agent = units[i] as? MediationAgent
            if (agent == null) {
                removeUnit(agentUnit)
            } else {
                var exception: Throwable? = null
                var requested = false
                try {
                    // Status 2 counts as already requested, so the pass stops here and waits for
                    // this agent's callback.
                    if (agent.statusCode == 2) {
                        requested = true
                    } else if (agent.isRequestAllowed()) {
                        // An agent that still has a contentListener is not reloaded; it gets an
                        // error and the pass moves to the next unit.
                        if (agent.contentListener != null) {
                            agent.error = "Agent still visible"
                        } else if (agent.isAdCached()) {
                            agent.onRequestSuccess()
                            requested = true
                        } else {
                            val nw = (agent.networkInfo as NetworkData).getNetwork()
                            val other = agentsByNetwork[nw]
                            if (other != null && other != agent) {
                                // Loading the current agent will be ignored,
                                // because another unit of the same network is
                                // already being requested.
                                agent.error = "Another is already processed"
                            } else {
                                agent.log("Begin request", true)
                                // The network slot and the timeout are set together; onUnitLoaded
                                // and onUnitFailed clear them only for this same agent.
                                agentsByNetwork[nw] = agent
                                requestTimer.start(agent)
                                requested = true
                            }
                        }
                    }
                } catch (e: Throwable) {
                    exception = e
                }
                // An exception thrown while requesting is reported as a failure with code 0 and
                // 360000. If that report also throws, the unit is reported to the controller
                // before the second exception propagates.
                if (exception != null) {
                    try {
                        agent.onRequestFailed(exception.toString(), 0, 360000)
                    } catch (e: Throwable) {
                        removeUnit(agent)
                        throw e
                    }
                }

                // Every examined agent is reported, whether or not it was requested.
                removeUnit(agent)
                if (requested) {
                    return
                }
            }
            unitIndex++
        }

        // The loop exits only with unitIndex at or past units.size, either because all units were
        // examined or because the floor ended the pass.
        if (unitIndex >= units.size) retryWithLowerPriority(controller)
    }

    /**
     * The agent at [i] left for a view; the slot gets a new agent of the same network so it can
     * load again.
     */
    fun freeAgent(i: Int, wrapper: MediationNetwork?) {
        createAgent(i, wrapper)
    }

    /**
     * Clears a unit's error and retry wait, so the next pass requests it.
     */
    fun restartUnit(unit: AdAgent) {
        unit.setErrorDelay("", 0)
    }
}
