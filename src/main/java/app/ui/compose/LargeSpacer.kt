/*
 * Inserts an empty gap 50dp tall that spans the full width of its parent.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer

@Composable
fun LargeSpacer() {
    Spacer(modifier = Modifier.fillMaxWidth().height(50.dp))
}

/** Compiled-form call. */
@Composable
fun LargeSpacer(composer: Composer, changed: Int) {
    // Ignores composer and changed and draws the same gap.
    LargeSpacer()
}
