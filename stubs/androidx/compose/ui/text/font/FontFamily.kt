// Stand-in for Compose's FontFamily/Font/FontWeight/FontStyle, resolved to an android Typeface.
package androidx.compose.ui.text.font

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

abstract class FontFamily {
    abstract fun typeface(context: Context): Typeface?

    private class System(private val typeface: Typeface) : FontFamily() {
        override fun typeface(context: Context): Typeface? = typeface
    }

    companion object {
        val Default: FontFamily = System(Typeface.DEFAULT)
        val SansSerif: FontFamily = System(Typeface.SANS_SERIF)
        val Serif: FontFamily = System(Typeface.SERIF)
        val Monospace: FontFamily = System(Typeface.MONOSPACE)
        val Cursive: FontFamily = System(Typeface.create("cursive", Typeface.NORMAL))
    }
}

/**
 * Any weight is accepted here; Compose's FontWeight requires one from 1 to 1000.
 */
class FontWeight(val weight: Int) {
    companion object {
        val Thin = FontWeight(100)
        val Light = FontWeight(300)
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)
        val Black = FontWeight(900)
    }
}

class FontStyle private constructor(val italic: Boolean) {
    companion object {
        val Normal = FontStyle(false)
        val Italic = FontStyle(true)
    }
}

interface Font {
    val weight: FontWeight
    val style: FontStyle
}

class ResourceFont(val resId: Int, override val weight: FontWeight, override val style: FontStyle) : Font

fun Font(resId: Int, weight: FontWeight = FontWeight.Normal, style: FontStyle = FontStyle.Normal): Font =
    ResourceFont(resId, weight, style)

/** A family of resource fonts; the first font is used. */
fun FontFamily(vararg fonts: Font): FontFamily = object : FontFamily() {
    // Weight and style never choose among the fonts, as they do in Compose.
    override fun typeface(context: Context): Typeface? =
        (fonts.firstOrNull() as? ResourceFont)?.let { ResourcesCompat.getFont(context, it.resId) }
}
