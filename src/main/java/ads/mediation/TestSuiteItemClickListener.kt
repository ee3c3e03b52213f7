/*
 * When an ad unit row is tapped in a PlacementDetailsFragment, opens a PlacementDetailsFragment2
 * for that fragment's placement and the tapped unit. The new fragment goes in fragment_frame and
 * is added to the back stack, so Back returns to the list.
 */
package ads.mediation

import android.view.View
import android.widget.AdapterView
import com.fyber.fairbid.sdk.R

class TestSuiteItemClickListener(
    val fragment: PlacementDetailsFragment,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // Every item in the list must be a TestSuiteAdUnit, or this cast throws.
        val adUnit = parent.getItemAtPosition(position) as TestSuiteAdUnit
        val nextFragment = PlacementDetailsFragment2.Factory.newInstance(fragment.testSuitePlacement, adUnit)
        fragment.fragmentManager
            .beginTransaction()
            .replace(R.id.fragment_frame, nextFragment)
            .addToBackStack(null)
            .commit()
    }
}
