/*
 * Checks the platform layer under Robolectric: the version string, typed preference round trips on
 * an Activity, and that both spell assets load in full.
 */
package com.ixdara.caputdraconis

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlatformTest {
    @Test
    fun versionNamesPlatformAndGame() {
        assertEquals("Android v1.0 - Expelliarmus v0.5", getPlatform().getVersion())
    }

    @Test
    fun preferencesGiveBackWhatWasStored() {
        // get() returns the activity without running its lifecycle callbacks.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        activity.setString("name", "Harry")
        activity.setInt("points", 12)
        activity.setBoolean("played", true)
        assertEquals("Harry", activity.getString("name", ""))
        assertEquals(12, activity.getInt("points", 0))
        assertEquals(true, activity.getBoolean("played", false))
        // An unset key yields the default that was passed in, 7 here.
        assertEquals(7, activity.getInt("unset", 7))
        // Reading the String stored under name as an Int must raise ClassCastException.
        assertThrows(ClassCastException::class.java) { activity.getInt("name", 0) }
    }

    @Test
    fun loadSpellsGivesEveryRowOfBothAssets() {
        val rows = mapOf(
            "IncantesimiEN.csv" to listOf("Petrificus Totalus", "Binds the whole body", "Finite", "Curse", "Philosopher's Stone"),
            "Incantesimi.csv" to listOf("Petrificus Totalus", "Immobilizza tutto il corpo", "Finite", "Maledizione", "La pietra filosofale"),
        )
        for ((asset, row) in rows) {
            // CSVFile is set before each load, so the loop reads each asset in turn.
            AndroidSpellsLoader.CSVFile = RuntimeEnvironment.getApplication().assets.open(asset)
            val spells = getSpellsLoader().LoadSpells()
            // Each file has six rows after the header, and index 3 is the fourth spell row, the
            // same spell in both files with translated text.
            assertEquals(6, spells.size)
            assertEquals(row, spells[3].run { listOf(nome, descrizione, difinc, categoria, fonte) })
        }
    }
}
