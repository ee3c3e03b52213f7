// Stand-in for Compose's Color (an ARGB value) and Modifier.graphicsLayer (alpha only).
package androidx.compose.ui.graphics

import androidx.compose.ui.AlphaModifier
import androidx.compose.ui.Modifier

/** value holds the 32-bit ARGB colour; Unspecified is the one value above 32 bits. */
@JvmInline
value class Color(val value: Long) {
    val isSpecified: Boolean get() = value != Unspecified.value
    val isUnspecified: Boolean get() = value == Unspecified.value
    val alpha: Float get() = ((value shr 24) and 0xff) / 255f

    fun copy(alpha: Float): Color =
        Color((value and 0xffffffL) or ((alpha * 255f + 0.5f).toLong().coerceIn(0, 255) shl 24))

    companion object {
        val Black = Color(0xFF000000)
        val DarkGray = Color(0xFF444444)
        val Gray = Color(0xFF888888)
        val LightGray = Color(0xFFCCCCCC)
        val White = Color(0xFFFFFFFF)
        val Red = Color(0xFFFF0000)
        val Green = Color(0xFF00FF00)
        val Blue = Color(0xFF0000FF)
        val Yellow = Color(0xFFFFFF00)
        val Cyan = Color(0xFF00FFFF)
        val Magenta = Color(0xFFFF00FF)
        val Transparent = Color(0x00000000)
        val Unspecified = Color(0x100000000)
    }
}

fun Color(color: Int): Color = Color(color.toLong() and 0xffffffffL)

fun Color(red: Int, green: Int, blue: Int, alpha: Int = 0xFF): Color =
    Color(((alpha and 0xff).toLong() shl 24) or ((red and 0xff).toLong() shl 16) or
        ((green and 0xff).toLong() shl 8) or (blue and 0xff).toLong())

/**
 * Out-of-range floats wrap instead of being clamped or rejected as in Compose: 1.2f gives 306,
 * masked to 50.
 */
fun Color(red: Float, green: Float, blue: Float, alpha: Float = 1f): Color =
    Color((red * 255f + 0.5f).toInt(), (green * 255f + 0.5f).toInt(), (blue * 255f + 0.5f).toInt(),
        (alpha * 255f + 0.5f).toInt())

fun Color.toArgb(): Int = value.toInt()

/** Only alpha reaches the view; the other layer properties are accepted and dropped. */
fun Modifier.graphicsLayer(
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    alpha: Float = 1f,
    translationX: Float = 0f,
    translationY: Float = 0f,
    shadowElevation: Float = 0f,
    rotationX: Float = 0f,
    rotationY: Float = 0f,
    rotationZ: Float = 0f,
    cameraDistance: Float = 8f,
    shape: Any? = null,
    clip: Boolean = false
): Modifier = this then AlphaModifier(alpha)
