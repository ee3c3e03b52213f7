// Stand-in for obfuscated Alignment.Companion (m0.a_2.a_3): f = Start, g = CenterHorizontally.
package m0

import androidx.compose.ui.Alignment

object a_2 {
    object a_3 {
        @JvmField
        val f: Alignment.Horizontal = Alignment.Start

        @JvmField
        val g: Alignment.Horizontal = Alignment.CenterHorizontally
    }
}
