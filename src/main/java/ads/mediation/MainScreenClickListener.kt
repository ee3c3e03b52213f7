/*
 * Dispatches main-screen clicks by [kind], casting [target] to the screen type that kind expects.
 */
package ads.mediation

import android.view.View
import com.fyber.fairbid.sdk.R

/**
 * Clicks on the test suite's main screen; [kind] 0 opens the placements list over it (Back returns).
 */
internal class MainScreenClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Kind 0 needs a TestSuiteFragment target or the cast throws; any other kind falls
                // through the when and does nothing.
                val fragment = target as TestSuiteFragment
                fragment.fragmentManager.beginTransaction()
                    .replace(R.id.fragment_frame, PlacementsFragment(), "PlacementsFragment")
                    .addToBackStack(null)
                    .commit()
            }
        }
    }
}
