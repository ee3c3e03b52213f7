/*
 * Draws two drawable images that fill the available space, the first cropped to fill and the
 * second scaled inside its bounds and optionally faded by alpha. Both are emitted straight into
 * the caller's layout, so how they stack depends on that parent.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.pelvovex.mcpemod.R
import androidx.compose.runtime.Composer

@Composable
fun TintedIcon(
    alpha: Float = 1f
) {
    Image(
        painter = painterResource(id = R.drawable.ic_battery_mid),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )

    // Only this second image takes the alpha, and clip = true keeps its layer's content inside its
    // bounds.
    Image(
        painter = painterResource(id = R.drawable.ic_battery_icon),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            // a graphics layer is only added when the alpha is not fully opaque
            .let { if (alpha != 1f) it.graphicsLayer(alpha = alpha, clip = true) else it },
        contentScale = ContentScale.Inside
    )
}

/** Compiled-form call: bit 1 of defaults leaves alpha at its default. */
fun TintedIcon(alpha: Float, composer: Composer, changed: Int, defaults: Int) {
    // With defaults = 1, alpha is forced to 1f. With defaults = 0, the passed value is kept.
    TintedIcon(if ((defaults and 1) != 0) 1f else alpha)
}
