/*
 * Builds the mode menu and holds the duel helpers that the modes share. The menu is a Scaffold
 * with a back arrow and two cards whose Play buttons start the Arcade and Survival activities.
 * ArcadeModeActivity imports the companion's GameScene, checkSpell and newSpell, keeps its own
 * state and passes it in as MutableState, so the scene reads live values; checkSpell compares
 * strings exactly, so case matters.
 */
package com.ixdara.caputdraconis.duels.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ixdara.caputdraconis.Spell
import com.ixdara.caputdraconis.android.R

/** The menu and the app's start: one card for each duel. */
class DuelActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // In the top bar, this is still the activity because those lambdas have no receiver;
            // the trailing () runs what ScaffoldTitle returns, and the back arrow finishes the
            // activity, as DuelActivityTest checks.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { ScaffoldTitle(this)() },
                        navigationIcon = {
                            IconButton(onClick = ScaffoldBackAction(this)) {
                                Icon(Icons.Filled.ArrowBack, stringResource(R.string.back))
                            }
                        },
                    )
                },
            ) { padding ->
                Column(Modifier.padding(padding)) {
                    // Card order matters to DuelActivityTest, which clicks the first Play
                    // expecting Arcade and the second expecting Survival.
                    Card(Modifier.fillMaxWidth().padding(16.dp)) {
                        // Inside Column, plain this is the ColumnScope receiver, so
                        // this@DuelActivity is needed to hand over the activity.
                        ModeCardContent(
                            stringResource(R.string.arcade),
                            stringResource(R.string.arcade_desc),
                            StartArcadeAction(this@DuelActivity),
                            stringResource(R.string.play),
                        )()
                    }
                    Card(Modifier.fillMaxWidth().padding(16.dp)) {
                        ModeCardContent(
                            stringResource(R.string.survival),
                            stringResource(R.string.survival_desc),
                            StartSurvivalAction(this@DuelActivity),
                            stringResource(R.string.play),
                        )()
                    }
                }
            }
        }
    }

    /**
     * These helpers need no DuelActivity instance, which lets other activities call them directly.
     */
    companion object {
        /** Draws a duel: GameSceneSurface, which draws GameSceneContent. */
        @Composable
        fun GameScene(
            activity: ComponentActivity,
            spell: MutableState<Spell>,
            points: MutableState<Int>,
            message: MutableState<String>,
            finiteAction: () -> Unit,
            protegoAction: () -> Unit,
            scutumAction: () -> Unit,
            bottom: @Composable () -> Unit,
        ) {
            // The arguments are reordered for GameSceneSurface, and the trailing () invokes the
            // composable it returns at once.
            GameSceneSurface(message, points, bottom, activity, spell, finiteAction, protegoAction, scutumAction)()
        }

        /** True when defence (Finite, Protego or Scutum) blocks the spell. */
        fun checkSpell(spell: Spell, defence: String): Boolean = spell.difinc == defence

        /**
         * Picks uniformly at random, so the same spell can come twice in a row; an empty list
         * throws NoSuchElementException.
         */
        fun newSpell(spells: List<Spell>, activity: ComponentActivity): Spell = spells.random()

        /** One sample spell whose three defences change no state. */
        @Preview
        @Composable
        fun GameScenePreview() {
            // Each state is remembered fresh, the no-op actions keep Points at 0 when a button is
            // tapped, and the bottom slot is empty.
            GameScene(
                LocalContext.current as ComponentActivity,
                remember { mutableStateOf(Spell("Expelliarmus", "Disarms the opponent", "Protego", "Charm", "Chamber of Secrets")) },
                remember { mutableStateOf(0) },
                remember { mutableStateOf("") },
                PreviewFiniteAction,
                PreviewProtegoAction,
                PreviewScutumAction,
            ) { }
        }
    }
}
