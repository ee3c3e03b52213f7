// Stand-in for obfuscated Compose column helpers: u.a_2.a = Arrangement.Top, u.f_2.a(alignment, composer) = the column measure policy.
package u

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

class ColumnMeasurePolicy(val arrangement: Arrangement.Vertical, val alignment: Alignment.Horizontal)

object a_2 {
    @JvmField
    val a: Arrangement.Vertical = Arrangement.Top
}

object f_2 {
    @JvmStatic
    fun a(alignment: Alignment.Horizontal, composer: Composer): ColumnMeasurePolicy =
        ColumnMeasurePolicy(Arrangement.Top, alignment)
}
