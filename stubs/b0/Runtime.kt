// Stand-in for obfuscated Compose runtime names (b0.*): Composer, Applier, SkippableUpdater, DisposableEffect and their kin.
package b0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier

/** Composer */
typealias j_2 = Composer

/** DisposableEffectScope */
typealias w0_2 = DisposableEffectScope

/** DisposableEffectResult */
typealias v0_2 = DisposableEffectResult

/** Applier: the composer's applier is always one of these. */
interface d_2

/** SkippableUpdater: the receiver a materialized modifier is applied through. */
class s2_2(@JvmField val composer: Composer)

/** The scope endRestartGroup gives back; d is the block that would recompose it (this stand-in recomposes everything instead). */
class RestartScope {
    @JvmField
    var d: ((Composer, Int) -> Unit)? = null
}

/** Statics read by compiled code: a_6 is Modifier. */
object f0_2 {
    @JvmField
    val a_6: Modifier = Modifier
}

/** DisposableEffect(key, effect) in compiled form. */
object y0_2 {
    /**
     * Works only with this program's k_2 composer, since any other composer fails the cast, while
     * Compose's DisposableEffect runs on any Composer.
     */
    @JvmStatic
    fun b(key: Any?, effect: (w0_2) -> v0_2, composer: Composer) {
        (composer as k_2).disposableEffect(arrayOf(key), effect)
    }
}
