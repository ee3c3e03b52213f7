/*
 * Builds an 84dp-tall header row holding a back-arrow image and a one-line title, with 20dp gaps
 * between them. Tapping the arrow calls onTitleClick, which asks the activity's navController to
 * navigate up. The extra overload ignores composer and changed and forwards to the row.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R
import theme.AppFontFamily
import theme.dpToSp
import androidx.compose.runtime.Composer

@Composable
fun TitleScreen(mainActivity: MainActivity, title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(84.dp)
    ) {
        Spacer(modifier = Modifier.fillMaxHeight().width(20.dp))
        // The arrow is fixed at 30dp wide and 40dp tall, and FillWidth scales the drawable to that
        // 30dp width.
        Image(
            painter = painterResource(R.drawable.ic_arrow),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp, 40.dp)
                .clickable { onTitleClick(mainActivity) },
            contentScale = ContentScale.FillWidth
        )
        Spacer(modifier = Modifier.fillMaxHeight().width(20.dp))
        // weight(1f) gives the title whatever width the fixed items leave. Those items take
        // 20+30+20+20 = 90dp, so in a 360dp-wide row the title gets 270dp, and longer text is cut
        // with an ellipsis on its single line.
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = dpToSp(50.dp),
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.fillMaxHeight().width(20.dp))
    }
}

fun onTitleClick(mainActivity: MainActivity) {
    // The Boolean result of navigateUp is discarded.
    mainActivity.navController.navigateUp()
}

/** Compiled-form call. */
fun TitleScreen(mainActivity: MainActivity, title: String, composer: Composer, changed: Int) {
    TitleScreen(mainActivity, title)
}
