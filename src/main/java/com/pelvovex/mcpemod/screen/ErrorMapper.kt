/*
 * Lays out a full-width column with 20dp side padding: a 200dp-tall image described by the mod's
 * title, then two buttons, with 15dp spacers between items and 20dp at the end.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.TextButton
import app.ui.compose.WidthSpacer
import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R
import model.ModFileSource

/**
 * List item of the mod image screen: the mod's picture, then download and back buttons.
 */
@Composable
fun ErrorMapper(activity: MainActivity, mod: ModFileSource) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        // ContentScale.Inside only shrinks the drawable to fit the 200dp box and never enlarges
        // it.
        Image(
            painter = painterResource(R.drawable.ic_battery_icon),
            contentDescription = mod.title,
            modifier = Modifier.fillMaxWidth().height(200.dp),
            contentScale = ContentScale.Inside
        )
        WidthSpacer(15.dp)
        // The download label is wired to SetupBottomButtonClick and the details label to
        // PopBackStackAction, each built with the activity.
        TextButton(stringResource(R.string.mod_step_download), SetupBottomButtonClick(activity))
        WidthSpacer(15.dp)
        TextButton(stringResource(R.string.details), PopBackStackAction(activity))
        WidthSpacer(20.dp)
    }
}
