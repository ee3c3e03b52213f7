package ads.mediation

import android.os.Handler
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.e_2
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * Singleton repository; placements and adapters are filled only by the placements listener, and
 * readyFuture completes on the first update.
 */
class TestSuiteRepository {
    private val adapterPool: AdapterPool = e_2.a.a()
    private val mainHandler: Handler = EventBus.eventBusMainThread

    private val executor: ScheduledThreadPoolExecutor = e_2.a.g()

    var adapters: List<NetworkAdapter> = listOf()
        private set
    val readyFuture: SettableFuture<Void> = SettableFuture.create()
    var placements = listOf<TestSuitePlacement>()
        private set

    init {
        with(e_2.a) {
            /**
             * always executed on the executor
             */
            n().addPlacementsListener(executor, object : PlacementListener {
                override fun onPlacementsUpdated(
                    newPlacementsConfig: PlacementsConfig,
                    newModels: MutableMap<String, NetworkModel>
                ) {
                    // Runs on the executor, so placements and adapters are replaced by whole new
                    // lists rather than mutated in place.
                    placements =
                        newPlacementsConfig.sortedGenericVariants.map {
                            TestSuitePlacement(
                                it
                            )
                        }

                    adapters = adapterPool.all
                    // Set after both lists are assigned, so anything waiting on readyFuture sees
                    // them populated; later updates leave the future already done.
                    readyFuture.set(null)
                }
            })
        }
    }

    fun findPlacement(name: String?): TestSuitePlacement? {
        if (name == null) {
            return null
        }
        // Returns the first placement whose name matches exactly; a null name or no match gives
        // null.
        return placements.firstNotNullOfOrNull { it.takeIf { it.name == name } }
    }

    /**
     * Runs the action right away if the data is ready, otherwise once it is
     */
    fun runWhenReady() {
        val runnable = androidx.appcompat.widget.v0_2(this, 12)
        // If the future is already done the runnable runs on the calling thread; otherwise it runs
        // later on the executor.
        if (readyFuture.isDone) {
            runnable.run()
        } else {
            readyFuture.addListener(runnable, executor)
        }
    }

    companion object {
        /**
         * Created lazily on first getInstance call, which also registers the placements listener.
         */
        private val instance by lazy { TestSuiteRepository() }

        @JvmStatic
        @Synchronized
        fun getInstance(): TestSuiteRepository = instance
    }

}
