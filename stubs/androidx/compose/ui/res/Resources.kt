// Stand-in for Compose's resource readers: strings from the composing context, drawables as a resource painter.
package androidx.compose.ui.res

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.ResourcePainter
import androidx.compose.ui.platform.LocalContext

fun stringResource(id: Int): String = LocalContext.current.getString(id)

fun stringResource(id: Int, vararg formatArgs: Any): String = LocalContext.current.getString(id, *formatArgs)

/**
 * Loads nothing, where Compose decodes the drawable.
 */
fun painterResource(id: Int): Painter = ResourcePainter(id)
