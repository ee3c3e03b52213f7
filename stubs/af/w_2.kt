// Stand-in for obfuscated helpers of the merged class af/w_2: h1 is Compose's Updater.set (applies a value to the node being built); L compares doubles.
package af

import androidx.compose.runtime.Composer

object w_2 {
    /** Compares two doubles (FairBid's cpm comparator uses it). */
    @JvmStatic
    fun L(a: Double, b: Double): Int = a.compareTo(b)

    @JvmStatic
    fun h1(composer: Composer, value: Any?, block: (Any?, Any?) -> Unit) {
        // Unlike Compose's Updater.set, applies even an unchanged value.
        composer.updateRememberedValue(value)
        composer.applyToNode(value, block)
    }
}
