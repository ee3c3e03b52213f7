/*
 * Renders one lazy-list item for a mod: its description, then two buttons labelled from the
 * launch_minecraft and details string resources, whose click handlers are OpenModAction and
 * ShowDetailsAction built around the activity.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R
import app.ui.compose.Text as HeaderText
import app.ui.compose.TextButton
import app.ui.compose.WidthSpacer
import model.ModFileSource

@Composable
fun LazyItemScope.ModActionsItem(
    mod: ModFileSource,
    activity: MainActivity
) {
    // The 20 dp horizontal padding is the same one ModCountItem uses for its column.
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp, 0.dp)
    ){
        HeaderText(
            mod.description
        )
        WidthSpacer(15.dp)
        // The action object is created anew on each recomposition, since it is not wrapped in
        // remember the way DecrementAction is in ModCountItem.
        TextButton(
            title = stringResource(R.string.launch_minecraft),
            onClick = OpenModAction(activity)
        )
        WidthSpacer(15.dp)
        TextButton(
            title = stringResource(R.string.details),
            onClick = ShowDetailsAction(activity)
        )
        WidthSpacer(20.dp)
    }
}
