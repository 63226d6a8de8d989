/*
 * Wraps the game scene in a full-screen Material Surface painted with the theme's background
 * colour, and exposes it as a plain composable lambda. It holds the shared mutable state and
 * callbacks only to pass them on, unchanged, to GameSceneContent.
 */
package com.ixdara.caputdraconis.duels.android

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.ixdara.caputdraconis.Spell

internal class GameSceneSurface(
    private val message: MutableState<String>,
    private val currentPoints: MutableState<Int>,
    private val bottom: @Composable () -> Unit,
    private val activity: ComponentActivity,
    private val currentSpell: MutableState<Spell>,
    private val finiteAction: () -> Unit,
    private val protegoAction: () -> Unit,
    private val scutumAction: () -> Unit
) : @Composable () -> Unit {
    @Composable 
    override fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.background
        ) {
            // A fresh GameSceneContent is built and invoked on each composition, taking
            // currentSpell before bottom, unlike this constructor's order.
            GameSceneContent(message, currentPoints, currentSpell, bottom, activity, finiteAction, protegoAction, scutumAction)()
        }
    }
}
