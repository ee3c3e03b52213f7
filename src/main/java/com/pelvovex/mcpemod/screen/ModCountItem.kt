/*
 * Composes the mod list page: one item with up to five mod buttons and a previous/next row
 * labelled with the page out of the total. The first slot index is listCount × 5, and the caller's
 * pageIndex Ref is reused as a cursor stepped through all five slots, each drawn only while below
 * pagesLimit. Titles come from the global appData. Clicks go to SelectModAction with the slot's
 * index, or to DecrementAction or IncrementAction, which hold the page state.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.pelvovex.mcpemod.MainActivity
import com.pelvovex.mcpemod.R
import app.ui.compose.Text as HeaderText
import app.ui.compose.TextButton
import app.ui.compose.WidthSpacer
import kotlin.jvm.internal.Ref
import model.ModList
import theme.AppFontFamily
import theme.dpToSp
import storage.appData

// Shows up to five mods of the current page (listCount) and the page navigation row below them
@Composable
fun LazyItemScope.ModCountItem(
    pageIndex: Ref.IntRef,
    pagesLimit: Ref.IntRef,
    activity: MainActivity,
    listCount: MutableState<Int>,
    totalCountInt: Ref.IntRef
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(20.dp, 0.dp)
    ){
        HeaderText(stringResource(R.string.added_mod))

        WidthSpacer(15.dp)

        // For example listCount 2 gives firstIndex 10, so the slots cover indices 10 to 14.
        val firstIndex = listCount.value * 5
        // Writing into the Ref changes the caller's value too; after this item composes it holds
        // firstIndex + 4.
        pageIndex.element = firstIndex

        // With pagesLimit 12 on that page, slots 10 and 11 get buttons and slots 12 to 14 stay
        // empty.
        if(pageIndex.element < pagesLimit.element)
        {
            // The mod list is parsed from the saved "DATA" JSON only once and then kept in
            // appData for later slots and screens.
            if(appData == null)
                appData =
                    Gson().fromJson(
                        activity.getSharedPreferences("", 0).getString("DATA", ""),
                        ModList::class.java
                    )

            // The title is looked up by index, so a pagesLimit larger than mods.size throws
            // IndexOutOfBoundsException here.
            TextButton(
                title = appData!!.mods[pageIndex.element].title,
                onClick = SelectModAction(activity, firstIndex)
            )
            WidthSpacer(15.dp)
        }
        // Each slot's index is captured in its own val before the check, so its SelectModAction
        // keeps that fixed index while pageIndex moves on.
        val secondIndex = ++pageIndex.element
        if(pageIndex.element < pagesLimit.element)
        {
            if(appData == null)
                appData =
                    Gson().fromJson(
                        activity.getSharedPreferences("", 0).getString("DATA", ""),
                        ModList::class.java
                    )

            TextButton(
                title = appData!!.mods[pageIndex.element].title,
                onClick = SelectModAction(activity, secondIndex)
            )
            WidthSpacer(15.dp)
        }
        val thirdIndex = ++pageIndex.element
        if(pageIndex.element < pagesLimit.element)
        {
            if(appData == null)
                appData =
                    Gson().fromJson(
                        activity.getSharedPreferences("", 0).getString("DATA", ""),
                        ModList::class.java
                    )

            TextButton(
                title = appData!!.mods[pageIndex.element].title,
                onClick = SelectModAction(activity, thirdIndex)
            )
            WidthSpacer(15.dp)
        }
        val fourthIndex = ++pageIndex.element
        if(pageIndex.element < pagesLimit.element)
        {
            if(appData == null)
                appData =
                    Gson().fromJson(
                        activity.getSharedPreferences("", 0).getString("DATA", ""),
                        ModList::class.java
                    )

            TextButton(
                title = appData!!.mods[pageIndex.element].title,
                onClick = SelectModAction(activity, fourthIndex)
            )
            WidthSpacer(15.dp)
        }
        val fifthIndex = ++pageIndex.element
        // The last slot uses firstIndex + 4; the next page begins at (listCount + 1) × 5, which is
        // 15 in the example above.
        if(pageIndex.element < pagesLimit.element)
        {
            if(appData == null)
                appData =
                    Gson().fromJson(
                        activity.getSharedPreferences("", 0).getString("DATA", ""),
                        ModList::class.java
                    )

            TextButton(
                title = appData!!.mods[pageIndex.element].title,
                onClick = SelectModAction(activity, fifthIndex)
            )
            WidthSpacer(15.dp)
        }

        // Three weight(1f) cells share the width equally: the previous button, the page label and
        // the next button.
        Row(
            modifier = Modifier.fillMaxWidth()
        ){
            Box(
                modifier = Modifier.weight(1f).size(45.dp),
                contentAlignment = Alignment.Center
            ){
                // The remember call is keyed on the listCount state object, so the same
                // DecrementAction is reused across recompositions.
                PageButton(
                    title = stringResource(R.string.prev_screen),
                    onClick = remember(listCount) { DecrementAction(listCount) }
                )
            }

            // listCount is zero-based, so the first page reads 1, then the of_text string, then
            // totalCountInt.
            Text (text = "${listCount.value + 1} " +
                    "${stringResource(R.string.of_text)} " +
                    "${totalCountInt.element}",
                modifier = Modifier.weight(1f),
                color = Color(0xFFFFFFFF),
                fontSize = dpToSp(20.dp),
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Box(
                content = { PageButton(
                    title = stringResource(R.string.next_screen),
                    onClick = IncrementAction(totalCountInt, listCount)
                ) },
                contentAlignment = Alignment.Center,
                modifier = Modifier.weight(1f).size(45.dp)
            )
        }

        WidthSpacer(20.dp)
    }
}
