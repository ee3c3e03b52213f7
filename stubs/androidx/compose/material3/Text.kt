// Stand-in for Compose Material3's Text: a TextView with the given colour, size (sp), font, alignment and line limit.
package androidx.compose.material3

import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import b0.k_2

/**
 * letterSpacing, textDecoration and lineHeight are ignored here, though Compose's Text applies
 * them.
 */
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: Any? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1
) {
    val composer = k_2.current()
    val view = TextView(composer.context)
    view.text = text
    if (color.isSpecified) view.setTextColor(color.toArgb())
    if (fontSize.isSpecified) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.value)
    val typeface = fontFamily?.typeface(composer.context)
    // Weights from 600 render bold and lower ones regular, so Medium (500) looks regular; Compose
    // draws each weight.
    val bold = fontWeight != null && fontWeight.weight >= 600
    val italic = fontStyle == FontStyle.Italic
    if (typeface != null || bold || italic) {
        view.setTypeface(typeface, (if (bold) 1 else 0) or (if (italic) 2 else 0))
    }
    if (textAlign != null) view.gravity = textAlign.gravity
    if (maxLines != Int.MAX_VALUE) view.maxLines = maxLines
    if (minLines > 1) view.minLines = minLines
    if (!softWrap) view.setSingleLine(true)
    if (overflow == TextOverflow.Ellipsis) view.ellipsize = TextUtils.TruncateAt.END
    composer.emit(view, modifier)
}
