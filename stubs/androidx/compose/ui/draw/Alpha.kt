// Stand-in for Compose UI's Modifier.alpha: becomes View.alpha.
package androidx.compose.ui.draw

import androidx.compose.ui.AlphaModifier
import androidx.compose.ui.Modifier

/**
 * Always adds an element, even at 1f, which Compose skips.
 */
fun Modifier.alpha(alpha: Float): Modifier = this then AlphaModifier(alpha)
