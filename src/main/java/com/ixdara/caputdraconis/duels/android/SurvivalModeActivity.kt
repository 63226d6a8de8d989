/*
 * Runs a survival round. On creation it picks a spell CSV by the device language, loads the spells
 * from it, and hands them to a shared game scene. The scene's callbacks score each correct defence
 * and end the activity on the first wrong one. The current spell, the score and the wrong-spell
 * text live in remembered Compose state.
 */
package com.ixdara.caputdraconis.duels.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.ixdara.caputdraconis.AndroidSpellsLoader
import com.ixdara.caputdraconis.duels.android.DuelActivity.Companion.GameScene
import com.ixdara.caputdraconis.duels.android.DuelActivity.Companion.checkSpell
import com.ixdara.caputdraconis.duels.android.DuelActivity.Companion.newSpell
import com.ixdara.caputdraconis.getSpellsLoader
import java.util.Locale

class SurvivalModeActivity: ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Italian locales get the Italian file, and every other language falls back to the English
        // one.
        val file = when (Locale.getDefault().language) {
            "it" -> assets.open("Incantesimi.csv")
            else -> assets.open("IncantesimiEN.csv")
        }
        // The opened stream is handed to the loader before LoadSpells is called on the next line.
        AndroidSpellsLoader.CSVFile = file
        val spells = getSpellsLoader().LoadSpells()

        setContent {
            // remember keeps the drawn spell and the score across recompositions, so a
            // recomposition does not draw a new spell or reset points to 0.
            val spell = remember { mutableStateOf(newSpell(spells, this)) }
            val points = remember { mutableStateOf(0) }
            // Starts empty, and none of the callbacks here change it.
            val wrongSpell = remember { mutableStateOf("") }
            // Each of the three defence actions scores a point and draws a new spell when it
            // matches the current one. Any mismatch ends the run by finishing the activity. The
            // bottom content is empty here.
            GameScene(
                this,
                spell,
                points,
                wrongSpell,
                { if (checkSpell(spell.value, "Finite")) { spell.value = newSpell(spells, this); points.value++ } else finish() },
                { if (checkSpell(spell.value, "Protego")) { spell.value = newSpell(spells, this); points.value++ } else finish() },
                { if (checkSpell(spell.value, "Scutum")) { spell.value = newSpell(spells, this); points.value++ } else finish() },
                { },
            )
        }
    }
}
