/*
 * A click handler shared by test-suite screens that chooses its action by kind; only kind 4 is
 * handled.
 */
package ads.mediation

import android.app.Fragment
import android.view.View

/** A test-suite screen's close button; kind 4: the network status screen's close button finishes the test suite's activity. */
class BackClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Any other kind throws on the first click; a fragment with no activity makes the
            // click do nothing.
            4 -> (target as Fragment).activity?.finish()
            else -> throw UnsupportedOperationException("BackClickListener kind $kind")
        }
    }
}
