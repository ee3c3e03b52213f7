/*
 * Keeps the test suite's shared adapter and placement lists, which a listener on the placements
 * change stream fills, and a future that marks when the data is ready. runWhenReady sends the
 * current placements to the main-thread handler as message 6, either at once or after that future
 * completes. One instance is shared through getInstance.
 */
package ads.mediation

import android.os.Handler
import com.fyber.fairbid.common.concurrency.SettableFuture
import com.fyber.fairbid.internal.e_2
import com.fyber.fairbid.mediation.abstr.NetworkAdapter
import com.fyber.fairbid.mediation.adapter.AdapterPool
import com.fyber.fairbid.mediation.display.NetworkModel
import com.fyber.fairbid.sdk.testsuite.bus.EventBus
import java.util.concurrent.ScheduledThreadPoolExecutor

class TestSuiteRepository {
    val adapterPool: AdapterPool = e_2.a.a()
    private val mainHandler: Handler = EventBus.eventBusMainThread

    private val executor: ScheduledThreadPoolExecutor = e_2.a.g()

    var adapters: List<NetworkAdapter> = listOf()
    val readyFuture: SettableFuture<Void> = SettableFuture.create()
    var placements = listOf<TestSuitePlacement>()

    init {
        // The placements handler's change events fill placements and adapters (PlacementVariantListener).
        e_2.a.n().placementsChangeStream.addListener(PlacementVariantListener(this), executor)
    }

    /**
     * Returns null for a null name or one with no match; if names are duplicated, the first match
     * wins.
     */
    fun findPlacement(name: String?): TestSuitePlacement? {
        if (name == null) {
            return null
        }
        return placements.firstNotNullOfOrNull { it.takeIf { it.name == name } }
    }

    /**
     * Runs the action right away if the data is ready, otherwise once it is
     */
    fun runWhenReady() {
        // Tells the test-suite screens (EventBus message 6) that the placements changed.
        val runnable = Runnable { mainHandler.sendMessage(mainHandler.obtainMessage(6, placements)) }
        if (readyFuture.isDone) {
            runnable.run()
        } else {
            // The message is built when the listener runs, so it carries the placements held at
            // that time.
            readyFuture.addListener(runnable, executor)
        }
    }

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy { TestSuiteRepository() }

        @JvmStatic
        @Synchronized
        fun getInstance(): TestSuiteRepository = instance
    }

}
