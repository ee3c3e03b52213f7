// Stand-in for obfuscated helpers that R8 put in androidx.activity: compiled Compose calls (f0_2, i_2.r, p_2), p_2.g bundle.
package androidx.activity

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.WeightModifier

object f0_2 {
    /** The merged-lambda instances the Pangle cached ads keep a reference to (this holder itself). */
    @JvmStatic
    val f: f0_2 get() = this

    @JvmStatic
    val i: f0_2 get() = this

    /** currentCompositeKeyHash */
    @JvmStatic
    fun O(composer: Composer): Int = composer.compoundKeyHash

    /** invalidApplier */
    @JvmStatic
    fun b0() {
        throw IllegalStateException("Invalid applier")
    }
}

object i_2 {
    /** Stores the composite key hash and applies it to the node being built. */
    @JvmStatic
    fun r(hash: Int, composer: Composer, value: Int, block: (Any?, Any?) -> Unit) {
        composer.updateRememberedValue(value)
        composer.applyToNode(hash, block)
    }
}

object p_2 {
    /** a compiled string concatenation (androidx/activity/b_2.v) */
    @JvmStatic
    fun l(first: String, second: String): String = first + second

    /** weight(1f) inside a column */
    @JvmStatic
    fun z(modifier: Modifier): Modifier = modifier then WeightModifier(1f, true)

    /** a compiled null check the merged runnables b/f0_2 (kind 14) and ConsentDismissListener (kind 0) call */
    @JvmStatic
    fun q(value: Any?) {}
    /** A Bundle of one string (the test suite's fragment arguments). */
    @JvmStatic
    fun g(key: String, value: String?): android.os.Bundle = android.os.Bundle().apply { putString(key, value) }
}
