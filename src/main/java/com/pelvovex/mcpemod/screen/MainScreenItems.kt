/*
 * Stacks six full-width buttons in a column with 20dp side padding, 15dp between buttons and 20dp
 * at top and bottom. Each button takes its label from resources and an action object built with
 * the activity.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.TextButton
import app.ui.compose.WidthSpacer
import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R

/**
 * The main menu: the mod list, the selected mod's install steps, help, more, rating and support.
 */
@Composable
fun MainScreenItems(activity: MainActivity) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        WidthSpacer(20.dp)
        // The order here is the on-screen order, top to bottom; a new button needs its own spacer
        // to keep the 15dp gaps.
        TextButton(stringResource(R.string.main_mods), OpenListAction(activity))
        WidthSpacer(15.dp)
        TextButton(stringResource(R.string.main_install), OpenModAction(activity))
        WidthSpacer(15.dp)
        TextButton(stringResource(R.string.main_help), OpenHelperAction(activity))
        WidthSpacer(15.dp)
        TextButton(stringResource(R.string.main_more), OpenMoreAction(activity))
        WidthSpacer(15.dp)
        TextButton(stringResource(R.string.main_rate), OpenRateAction2(activity))
        WidthSpacer(15.dp)
        TextButton(stringResource(R.string.main_support), OpenSupportAction(activity))
        WidthSpacer(20.dp)
    }
}
