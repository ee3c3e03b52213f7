/*
 * Draws one square paging control: a white-bordered 45 dp box that takes the click over its whole
 * area and shows its title centred in white text.
 */
package com.pelvovex.mcpemod.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.AppFontFamily
import theme.dpToSp

/**
 * Square bordered button, 45 dp, for paging the mod list.
 */
@Composable
fun PageButton(title: String, onClick: () -> Unit) {
    Box(
        Modifier
            .size(45.dp)
            .border(2.dp, Color.White)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            color = Color.White,
            fontSize = dpToSp(20.dp),
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center
        )
    }
}
