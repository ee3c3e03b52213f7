// Stand-in for Compose's Painter: here only a drawable resource id for an ImageView.
package androidx.compose.ui.graphics.painter

/**
 * Has no intrinsic size or onDraw, unlike Compose's Painter.
 */
abstract class Painter

class ResourcePainter(val resId: Int) : Painter()
