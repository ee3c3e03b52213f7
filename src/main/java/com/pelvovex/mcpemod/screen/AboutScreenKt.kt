/*
 * Draws the about screen: a tinted icon behind a full-size column that vertically centres a title
 * and two buttons. The first button stores IS_PP_SHOW as false in private shared preferences,
 * waits for the write, and then navigates to LoadSnmzsyv with NavOptionsClearStackLoad. The second
 * button parses a string resource as a URI and starts an ACTION_VIEW intent for it.
 */
package com.pelvovex.mcpemod.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose.TextButton
import app.ui.compose.TintedIcon
import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R
import theme.AppFontFamily
import theme.dpToSp

@Composable
fun AboutScreen(mainActivity: MainActivity) {
    TintedIcon()
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one at the end both have weight 1f. The free height is therefore
        // split evenly above and below the content, which keeps it centred.
        Spacer(Modifier.weight(1f))
        Text(
            text = stringResource(R.string.about_about),
            color = Color.White,
            fontSize = dpToSp(20.dp),
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center
        )
        // The inner column narrows the buttons by a further 42dp on each side, inside the outer
        // 20dp padding.
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 42.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(10.dp))
            TextButton(
                stringResource(R.string.about_load_now),
                {
                    val editor = mainActivity.getSharedPreferences("", Context.MODE_PRIVATE).edit()
                    editor.putBoolean("IS_PP_SHOW", false)
                    // commit() writes synchronously, so the flag is stored before the navigation
                    // below runs.
                    editor.commit()
                    mainActivity.navController.navigate("LoadSnmzsyv", NavOptionsClearStackLoad)
                }
            )
            Spacer(Modifier.height(10.dp))
            TextButton(
                stringResource(R.string.about_goto_website),
                {
                    mainActivity.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(mainActivity.getString(2131886440)))
                    )
                }
            )
        }
        Spacer(Modifier.weight(1f))
    }
}
