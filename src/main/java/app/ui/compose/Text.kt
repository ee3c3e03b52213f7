/*
 * Shows white, centred, full-width text in the app font, with its size taken from dpToSp(20.dp). A
 * second entry point accepts nullable text.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppFontFamily
import theme.dpToSp
import androidx.compose.runtime.Composer

@Composable
fun Text(text: String) {
    // The named styling arguments make this call resolve to Material 3 Text, not to this
    // one-parameter function.
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        color = Color.White,
        fontSize = dpToSp(20.dp),
        fontFamily = AppFontFamily,
        textAlign = TextAlign.Center
    )
}

/** Compiled-form call, arguments in the order the callers pass them. */
@Composable
fun Text(changed: Int, composer: Composer, text: String?) {
    // A null text becomes an empty string before it is forwarded.
    Text(text.orEmpty())
}
