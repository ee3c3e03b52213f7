/*
 * Forwards every update of its observable, which must be a NetworkStatusModel, to the fragment's
 * updateAdapters; the update argument is ignored.
 */
package ads.mediation

import java.util.Observable
import java.util.Observer

/** The network status screen's observer of its model: new instance lists rebuild the screen's sections. */
class NetworkStatusObserver(private val fragment: NetworkStatusFragment) : Observer {
    override fun update(o: Observable, arg: Any?) {
        fragment.updateAdapters(o as NetworkStatusModel)
    }
}
