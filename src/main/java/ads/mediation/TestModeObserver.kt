/*
 * Reacts to a ConfigObservable change by pushing its value and state into the fragment's test mode
 * adapter and redrawing it.
 */
package ads.mediation

import java.util.Observable
import java.util.Observer

/** The network status screen's observer of the network's test mode: the switch row shows the new value and state. */
class TestModeObserver(private val fragment: NetworkStatusFragment) : Observer {
    override fun update(o: Observable, arg: Any?) {
        val config = o as ConfigObservable
        // Before the adapter exists, the update is dropped.
        val adapter = fragment.testModeAdapter ?: return
        adapter.selectedItem = Pair(config.configValue, config.configEnabled || !config.sourceAvailable)
        adapter.notifyDataSetChanged()
    }
}
