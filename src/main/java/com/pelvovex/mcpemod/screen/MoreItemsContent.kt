/*
 * Lays out the more-screen list content: a hint, a reload button that runs ActivityReloadAction,
 * and a retry button that runs onTitleClick through ActivityActionCallback.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.Text
import app.ui.compose.TextButton
import app.ui.compose.WidthSpacer
import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R

@Composable
fun MoreItemsContent(activity: MainActivity) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Text(stringResource(R.string.screen_more_hint))
        WidthSpacer(15.dp)
        TextButton(
            stringResource(R.string.screen_more_reload),
            ActivityReloadAction(activity)
        )
        WidthSpacer(15.dp)
        // This is the same retry action the help content uses, so changing ActivityActionCallback
        // changes both screens.
        TextButton(
            stringResource(R.string.error_retry),
            ActivityActionCallback(activity)
        )
        // A trailing 20dp space closes the list after the last button.
        WidthSpacer(20.dp)
    }
}
