// Stand-in for an obfuscated Compose runtime helper: h1 is Updater.set (applies a value to the node being built).
package af

import androidx.compose.runtime.Composer

object w_2 {
    @JvmStatic
    fun h1(composer: Composer, value: Any?, block: (Any?, Any?) -> Unit) {
        composer.updateRememberedValue(value)
        composer.applyToNode(value, block)
    }
}
