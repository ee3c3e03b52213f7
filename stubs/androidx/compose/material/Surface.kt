// Stand-in for Compose Material's Surface: a FrameLayout filled with its colour.
package androidx.compose.material

import androidx.compose.foundation.layout.BoxLayout
import androidx.compose.ui.Alignment
import androidx.compose.ui.BackgroundModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import b0.k_2

/**
 * shape, contentColor, border and elevation are ignored here; Compose's Surface applies them.
 */
fun Surface(
    modifier: Modifier = Modifier,
    shape: Any? = null,
    color: Color = Color.White,
    contentColor: Color = Color.Unspecified,
    border: Any? = null,
    elevation: Dp = 0.dp,
    content: () -> Unit
) {
    val composer = k_2.current()
    composer.emit(BoxLayout(composer.context, Alignment.TopStart.gravity), modifier then BackgroundModifier(color), content)
}
