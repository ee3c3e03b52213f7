/*
 * Opens the details screen for a tapped test-suite placement. The new fragment replaces the
 * current one in the frame, and the change is added to the back stack so Back returns to the list.
 */
package ads.mediation

import android.app.Fragment
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.fyber.fairbid.sdk.R

internal class TestSuiteItemClickListener2(
    val owner: PlacementsFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val placement = parent.getItemAtPosition(position) as TestSuitePlacement
        // A placement with exactly one ad unit gets the single-unit details fragment. Zero or
        // several units get the generic fragment, which receives only the placement name as an
        // argument.
        val fragment: Fragment =
            if (placement.adUnits.size == 1) PlacementDetailsFragment2.Factory.newInstance(
                placement,
                null
            ) else PlacementDetailsFragment().apply {
                arguments = Bundle().apply {
                    putString("PLACEMENT_NAME", placement.name)
                }
            }

        owner.fragmentManager.beginTransaction()
            .replace(
                R.id.fragment_frame,
                fragment,
                "PlacementDetailsFragment"
            ).addToBackStack(null)
            .commit()
    }

}
