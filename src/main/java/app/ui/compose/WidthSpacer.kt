/*
 * Inserts a full-width empty gap whose height is the given Dp. The second overload takes a plain
 * Float, wraps it as dp and forwards it.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

@Composable
fun WidthSpacer(width: Dp) {
    Spacer(modifier = Modifier.fillMaxWidth().height(width))
}

/** Compiled-form call: the Dp arrives as its Float value. */
fun WidthSpacer(width: Float, composer: Composer, changed: Int) {
    // For example, 16f becomes 16.dp, giving a 16dp-tall gap.
    WidthSpacer(width.dp)
}
