/*
 * Loads the spell list for the device language, then runs a timed duel screen built on
 * DuelActivity's shared GameScene. Spell, points, message and remaining seconds live in remembered
 * Compose state. All three defence buttons go through one defend closure, and a coroutine counts
 * the clock down and finishes the activity.
 */
package com.ixdara.caputdraconis.duels.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.ixdara.caputdraconis.AndroidSpellsLoader
import com.ixdara.caputdraconis.android.R
import com.ixdara.caputdraconis.duels.android.DuelActivity.Companion.GameScene
import com.ixdara.caputdraconis.duels.android.DuelActivity.Companion.checkSpell
import com.ixdara.caputdraconis.duels.android.DuelActivity.Companion.newSpell
import com.ixdara.caputdraconis.getSpellsLoader
import kotlinx.coroutines.delay
import java.util.Locale

/** A round of 60 seconds: a wrong defence scores nothing, but the round goes on. */
class ArcadeModeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the language code is compared, so it_IT loads the Italian list and every other
        // locale loads the English one.
        val italian = Locale.getDefault().language == "it"
        AndroidSpellsLoader.CSVFile = assets.open(if (italian) "Incantesimi.csv" else "IncantesimiEN.csv")
        val spells = getSpellsLoader().LoadSpells()

        setContent {
            val spell = remember { mutableStateOf(newSpell(spells, this)) }
            val points = remember { mutableStateOf(0) }
            val message = remember { mutableStateOf("") }
            val seconds = remember { mutableStateOf(60) }
            // Keyed on Unit, the countdown starts once and survives recompositions; 60 one-second
            // ticks bring seconds to 0, so finish runs after about 60 seconds.
            LaunchedEffect(Unit) {
                while (seconds.value > 0) {
                    delay(1000)
                    seconds.value--
                }
                finish()
            }
            // A fresh spell is drawn whether the defence was right or wrong, and a right defence
            // leaves any earlier message in place.
            val defend = { defence: String ->
                if (checkSpell(spell.value, defence)) points.value++
                else message.value = getString(R.string.needed, spell.value.nome, spell.value.difinc)
                spell.value = newSpell(spells, this)
            }
            // The trailing lambda fills the bottom slot, and reading seconds.value there makes the
            // label recompose on each tick.
            GameScene(
                this,
                spell,
                points,
                message,
                { defend("Finite") },
                { defend("Protego") },
                { defend("Scutum") },
            ) {
                Text(stringResource(R.string.seconds_left, seconds.value))
            }
        }
    }
}
