package ads.mediation

import android.view.View
import com.fyber.fairbid.sdk.R

/**
 * Clicks on the test suite's main screen; [kind] 2 is the networks entry: it opens the networks list over it (Back returns).
 */
internal class TestSuiteClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> (target as TestSuiteFragment).fragmentManager.beginTransaction()
                .replace(R.id.fragment_frame, NetworksFragment(), "NetworksFragment")
                .addToBackStack(null)
                .commit()
        }
    }
}
