/*
 * Holds the app's font and a composable that converts a dp size to an sp size that cancels out the
 * font scale.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** The font of all the app's text. */
val AppFontFamily: FontFamily = FontFamily.Default

/**
 * A text size that measures dp on screen whatever the user's font scale, so text keeps its place
 * in the fixed-size layouts.
 */
@Composable
fun dpToSp(dp: Dp): TextUnit {
    // For example, at fontScale 1.3, 13 dp becomes 10 sp, which renders as 13 dp again.
    return (dp.value / LocalContext.current.resources.configuration.fontScale).sp
}
