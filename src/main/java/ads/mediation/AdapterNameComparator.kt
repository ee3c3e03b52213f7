/*
 * Orders test suite placements by name without regard to case, lowercasing both names under
 * Locale.US so the order does not depend on the device locale.
 */
package ads.mediation

import java.util.Comparator
import java.util.Locale

/**
 * Compares two placement names alphabetically, ignoring case.
 *
 */
class AdapterNameComparator : Comparator<TestSuitePlacement> {

    override fun compare(o1: TestSuitePlacement, o2: TestSuitePlacement): Int {
        val name1 = o1.name.lowercase(Locale.US)
        val name2 = o2.name.lowercase(Locale.US)
        return compareValues(name1, name2)
    }
}
