/*
 * Builds a duel screen in Jetpack Compose. It shows a back control, the current spell's name in
 * large type, a status message, three action buttons, the point total and a footer supplied by the
 * caller. The class implements the composable function type, so an instance can be passed wherever
 * a @Composable () -> Unit is expected. It keeps no state of its own. invoke reads message,
 * currentPoints and currentSpell through .value, so when the owner writes to those states, Compose
 * redraws the parts that read them.
 */
package com.ixdara.caputdraconis.duels.android

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixdara.caputdraconis.Spell
import com.ixdara.caputdraconis.android.R

/**
 * activity is used only to call finish(), from either the back icon or the back label. The three
 * action lambdas are passed to the buttons unchanged.
 */
class GameSceneContent(
    private val message: MutableState<String>,
    private val currentPoints: MutableState<Int>,
    private val currentSpell: MutableState<Spell>,
    private val bottom: @Composable () -> Unit,
    private val activity: ComponentActivity,
    private val finiteAction: () -> Unit,
    private val protegoAction: () -> Unit,
    private val scutumAction: () -> Unit,
    ) : @Composable () -> Unit {

        @Composable
        override fun invoke() {
            Column (
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconButton(
                        onClick = { activity.finish() },
                        content = { Icon(Icons.Filled.ArrowBack, null) },
                    )
                    // The label is made clickable with the same finish() call, so tapping the icon
                    // or the text closes the screen the same way.
                    Text(
                        modifier = Modifier.clickable(onClick = { activity.finish() }),
                        text = stringResource(R.string.back),
                        textAlign = TextAlign.Center
                    )
                }
                // weight(1f) gives this box all the height left after the top row, the message,
                // the buttons, the points line and the footer are measured. That keeps those
                // elements at the bottom and the spell name centred in the remaining space.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .weight(weight = 1f),
                    contentAlignment = Alignment.Center,
                ) {
                    // Reading currentSpell.value here means a new Spell assigned by the owner
                    // makes this text show its nome.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        fontWeight = FontWeight.Bold,
                        text = currentSpell.value.nome,
                        fontSize = 42.sp,
                        textAlign = TextAlign.Center,
                    )
                }
                Text(
                    text = message.value,
                    textAlign = TextAlign.Center,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // Clicks go straight to the caller's lambdas. Any change to message, points or
                    // spell must be made there, because nothing in this class writes to those
                    // states.
                    Button(
                        onClick = finiteAction,
                        content = { Text(text = stringResource(R.string.finite)) }
                    )
                    Button(
                        onClick = protegoAction,
                        content = { Text(text = stringResource(R.string.protego)) }
                    )
                    Button(
                        onClick = scutumAction,
                        content = { Text(text = stringResource(R.string.scutum)) }
                    )
                }
                // The label is joined with a space and the number. For example, a currentPoints of
                // 7 gives the currpoints string followed by " 7".
                Text(
                    text = stringResource(R.string.currpoints) + " " + currentPoints.value,
                    modifier = Modifier
                        .padding(8.dp)
                )

                // The footer is drawn last, inside the same Column, under the points line.
                bottom()
            }
        }
    }
