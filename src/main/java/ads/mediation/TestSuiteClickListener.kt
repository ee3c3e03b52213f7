package ads.mediation

import android.view.View
import com.fyber.fairbid.internal.Logger

/**
 * Clicks on the test suite's main screen; [kind] 2 is the networks entry, whose list screen is not
 * in this tree: it is only logged.
 */
internal class TestSuiteClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> Logger.warn("TestSuite - the networks list screen is not available")
        }
    }
}
