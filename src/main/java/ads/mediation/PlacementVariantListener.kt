/*
 * Rebuilds the registry's test-suite view of placements whenever a change event carries all
 * variants, then marks the registry ready. The network instances of each ad unit are grouped by
 * AdChannel into three lists. The first holds traditional instances. The second holds a fixed
 * marketplace entry followed by programmatic instances. The third holds non-traditional instances.
 * Adapter lookups lock on the shared adapter pool.
 */
package ads.mediation

import com.fyber.fairbid.common.lifecycle.EventStream
import com.fyber.fairbid.internal.Logger
import com.fyber.fairbid.mediation.Network
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.sdk.R
import com.fyber.fairbid.sdk.placements.IPlacementsHandler

class PlacementVariantListener(
    val handler: PlacementRegistry
) : EventStream.EventListener<IPlacementsHandler.PlacementChangeEvent> {
    override fun onEvent(event: IPlacementsHandler.PlacementChangeEvent) {
        // Events without allVariants are ignored, so the registry keeps its previous placements.
        if (event.allVariants) {
            handler.placements = event.placements.values.map { placement ->
                TestSuitePlacement(
                    placement.name,
                    placement.id,
                    placement.adType,
                    placement.adUnits.map { adUnit ->
                        adUnit.networks.map { networkModel ->
                            Logger.debug("trying to get adapter for instance with network name: ${networkModel.name}")

                            val adapterPool = handler.adapterPool
                            // The lock stops this lookup from overlapping with any other code that
                            // synchronizes on the same pool.
                            val instanceAdapter: NetworkAdapter? = synchronized(adapterPool) {
                                adapterPool.a(networkModel.name, true)
                            }
                            TestSuiteNetworkInstance(
                                networkModel.instanceId,
                                networkModel.name,
                                instanceAdapter?.iconResource
                                    ?: R.drawable.fb_ic_warning,
                                networkModel.j,
                                networkModel.l,
                                networkModel.k,
                                if (networkModel.b()) 1 else 6,
                                when (networkModel.d) {
                                    // 0 stands for a missing value
                                    0 -> throw NullPointerException()
                                    // Only values 1 to 4 map to a channel, and any other value
                                    // throws. Because the exception escapes onEvent,
                                    // handler.placements is never reassigned.
                                    1 -> AdChannel.TRADITIONAL
                                    2 -> AdChannel.PROGRAMMATIC
                                    3 -> AdChannel.MARKETPLACE
                                    4 -> AdChannel.NON_TRADITIONAL
                                    else -> throw NoWhenBranchMatchedException()
                                },
                            )
                        }.groupBy {
                            // groupBy keeps the order the instances had in adUnit.networks, and a
                            // channel with no instances yields an empty list. Instances whose own
                            // channel is MARKETPLACE go into no list; the only marketplace entry
                            // is the fixed one, named after the placement, with zero values.
                            it.instanceType
                        }.let { buckets ->
                            TestSuiteAdUnit(
                                adUnit.order,
                                adUnit.name,
                                buckets[AdChannel.TRADITIONAL].orEmpty(),
                                listOf(
                                    TestSuiteNetworkInstance(
                                        placement.name,
                                        Network.FYBERMARKETPLACE.canonicalName,
                                        R.drawable.fb_dt_turbine,
                                        0.0,
                                        0.0,
                                        0.0,
                                        1,
                                        AdChannel.MARKETPLACE
                                    )
                                ) + buckets[AdChannel.PROGRAMMATIC].orEmpty(),
                                buckets[AdChannel.NON_TRADITIONAL].orEmpty()
                            )
                        }
                    },
                    placement.isMrec
                )
            }

            // The ready future serves as a first-run flag: once it is done, later events only call
            // runWhenReady.
            if (handler.readyFuture.isDone) {
                handler.runWhenReady()
            } else {
                // Whatever adapterPool.a() returns is stored before the future completes, so code
                // waiting on readyFuture finds adapters already set.
                handler.adapters = handler.adapterPool.a()
                handler.readyFuture.set(null)
            }
        }
    }
}
