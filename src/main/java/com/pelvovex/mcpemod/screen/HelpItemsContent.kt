/*
 * Lays out the help list content: a hint text, a button that opens mod help through
 * OpenModHelpAction, and a retry button, with spacing between them.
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
fun HelpItemsContent(activity: MainActivity) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Text(stringResource(R.string.screen_help_hint))
        WidthSpacer(15.dp)
        // OpenModHelpAction navigates to ModHelp2Snmzsyv and then calls showInterstitial, so one
        // tap does both.
        TextButton(
            stringResource(R.string.screen_help_to_mod_help),
            OpenModHelpAction(activity)
        )
        WidthSpacer(15.dp)
        // Retry here runs onTitleClick through ActivityActionCallback, as on the more screen.
        TextButton(
            stringResource(R.string.error_retry),
            ActivityActionCallback(activity)
        )
        // A trailing 20dp space follows the last button; it is wider than the 15dp gaps between
        // items.
        WidthSpacer(20.dp)
    }
}
