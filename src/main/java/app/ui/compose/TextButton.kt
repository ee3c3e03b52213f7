/*
 * Draws a full-width box with a white border and centred white title text, which runs onClick when
 * tapped while enabled. The second entry point turns the defaults bitmask into enabled and
 * forwards the rest.
 */
package app.ui.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppFontFamily
import theme.dpToSp
import androidx.compose.runtime.Composer

@Composable
fun TextButton(title: String, onClick: () -> Unit, enabled: Boolean = true) {
    // Border and clickable come before height and padding, so both cover the whole 45dp box. The
    // 10dp vertical padding leaves 25dp for the text. remember(onClick) keeps one wrapper lambda
    // until onClick changes.
    Box(
        Modifier
            .fillMaxWidth()
            .border(2.dp, Color.White)
            .clickable(enabled = enabled, onClick = remember(onClick) { { onClick() } })
            .height(45.dp)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = dpToSp(20.dp),
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center
        )
    }
}

/** Compiled-form call: bit 4 of defaults leaves enabled at its default. */
@Composable
fun TextButton(text: String, onClick: () -> Unit, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) {
    // With defaults = 4, enabled is true whatever is passed. With defaults = 0, the passed enabled
    // is used.
    TextButton(text, onClick, if ((defaults and 4) != 0) true else enabled)
}
