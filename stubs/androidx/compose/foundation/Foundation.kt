// Stand-in for Compose foundation's Image (-> ImageView) and the clickable/border/background modifiers.
package androidx.compose.foundation

import android.widget.ImageView
import androidx.compose.ui.Alignment
import androidx.compose.ui.BackgroundModifier
import androidx.compose.ui.BorderModifier
import androidx.compose.ui.ClickableModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import b0.k_2

/**
 * alignment and colorFilter are ignored here; Compose's Image positions and tints by them.
 */
fun Image(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: Any? = null
) {
    val composer = k_2.current()
    val image = ImageView(composer.context)
    if (painter is ResourcePainter) image.setImageResource(painter.resId)
    image.contentDescription = contentDescription
    image.scaleType = contentScale.scaleType
    if (contentScale == ContentScale.FillWidth || contentScale == ContentScale.FillHeight) image.adjustViewBounds = true
    image.alpha = alpha
    composer.emit(image, modifier)
}

fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Any? = null,
    onClick: () -> Unit
): Modifier = this then ClickableModifier(enabled, onClick)

/**
 * shape is ignored here, while Compose's border follows it.
 */
fun Modifier.border(width: Dp, color: Color, shape: Any? = null): Modifier = this then BorderModifier(width, color)

fun Modifier.background(color: Color, shape: Any? = null): Modifier = this then BackgroundModifier(color)
