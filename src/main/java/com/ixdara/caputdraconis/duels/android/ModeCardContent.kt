/*
 * Lays out one mode card as a composable lambda. The card is a column with a bold centred title, a
 * centred description below it, and a single centred button whose label and click handler come
 * from the caller.
 */
package com.ixdara.caputdraconis.duels.android

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ModeCardContent(
    private val title: String,
    private val desc: String,
    private val button: () -> Unit,
    private val buttonText: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and description each fill the width with 8 dp padding. Because the column
            // aligns children to the start, the full width is what lets TextAlign.Center centre
            // the text across the whole card.
            Text(
                title,
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
            Text(
                desc,
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                textAlign = TextAlign.Center
            )
            // The row fills the width but wraps its height, and Arrangement.Center places the
            // single button in the horizontal middle.
            Row(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                Arrangement.Center,
                Alignment.Top
            ) {
                Button(onClick = button) {
                    Text(buttonText)
                }
            }
        }
    }
}
