// Stand-in for an obfuscated Compose UI helper: Y(id, composer) is stringResource(id).
package a

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext

object a_2 {
    @JvmStatic
    fun Y(id: Int, composer: Composer): String = composer.consume(LocalContext).getString(id)
}
