/*
 * Lays out one padded column: the mod's description text, then two text buttons separated by fixed
 * gaps. The first button runs SetupBottomButtonClick and the second runs PopBackStackAction, so
 * both act through the activity.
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
import model.ModFileSource

/**
 * List item of the Mod3 screen (the name is the caller's; no ad is involved): the mod's
 * description, then download and back buttons.
 */
@Composable
fun VungleCachedBannerAd(activity: MainActivity, mod: ModFileSource) {
    // The 20 dp horizontal padding insets the text and the buttons alike from the screen edges.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Text(mod.description)
        WidthSpacer(15.dp)
        // A new SetupBottomButtonClick is made on each recomposition. It holds only the activity,
        // so any instance does the same thing.
        TextButton(stringResource(R.string.mod_step_download), SetupBottomButtonClick(activity))
        WidthSpacer(15.dp)
        TextButton(stringResource(R.string.details), PopBackStackAction(activity))
        WidthSpacer(20.dp)
    }
}
