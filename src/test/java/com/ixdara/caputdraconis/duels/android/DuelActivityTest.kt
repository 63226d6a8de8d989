/*
 * Drives the menu and both duel modes with Compose test rules under Robolectric. Each class
 * launches its activity through its rule, reads the on-screen spell back through shownSpell and
 * clicks buttons by their visible English labels. The arcade tests also advance the Compose clock
 * to run out the countdown.
 */
package com.ixdara.caputdraconis.duels.android

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.ixdara.caputdraconis.AndroidSpellsLoader
import com.ixdara.caputdraconis.Spell
import com.ixdara.caputdraconis.getSpellsLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The spell that the duel shows, read back from the English list. */
private fun AndroidComposeTestRule<*, out ComponentActivity>.shownSpell(): Spell {
    // Reopens the English asset, which matches what the activities load when the default language
    // is not Italian, as under Robolectric's default locale.
    AndroidSpellsLoader.CSVFile = activity.assets.open("IncantesimiEN.csv")
    // Returns the first spell whose name appears on screen; if none does, first throws
    // NoSuchElementException.
    return getSpellsLoader().LoadSpells().first { onAllNodesWithText(it.nome).fetchSemanticsNodes().isNotEmpty() }
}

/**
 * Gives the first defence other than the right one: Protego for a Finite spell and Finite for any
 * other.
 */
private fun wrongDefence(spell: Spell) = listOf("Finite", "Protego", "Scutum").first { it != spell.difinc }

@RunWith(RobolectricTestRunner::class)
class DuelActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<DuelActivity>()

    @Test
    fun menuShowsBothCardsAndTheirButtonsStartTheDuels() {
        rule.onNodeWithText("Duel minigame").assertExists()
        rule.onNodeWithText("Arcade").assertExists()
        rule.onNodeWithText("Survival").assertExists()
        // The shadow records started intents, and nextStartedActivity removes each one as it is
        // read, so the second call sees the Survival start.
        val started = shadowOf(rule.activity)
        rule.onAllNodesWithText("Play")[0].performClick()
        assertEquals(ArcadeModeActivity::class.java.name, started.nextStartedActivity.component?.className)
        rule.onAllNodesWithText("Play")[1].performClick()
        assertEquals(SurvivalModeActivity::class.java.name, started.nextStartedActivity.component?.className)
    }

    @Test
    fun backArrowFinishesTheMenu() {
        rule.onNodeWithContentDescription("Back").performClick()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun previewShowsItsSpell() {
        // The content is replaced on the UI thread, swapping the menu for the preview scene.
        rule.runOnUiThread { rule.activity.setContent { DuelActivity.GameScenePreview() } }
        rule.onNodeWithText("Expelliarmus").assertExists()
        rule.onNodeWithText("Protego").performClick()
        rule.onNodeWithText("Points: 0").assertExists()
    }
}

@RunWith(RobolectricTestRunner::class)
class SurvivalModeActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<SurvivalModeActivity>()

    @Test
    fun rightDefenceScoresAndWrongOneEndsTheDuel() {
        // The button labelled with the spell's own defence counts as the right one.
        rule.onNodeWithText(rule.shownSpell().difinc).performClick()
        rule.onNodeWithText("Points: 1").assertExists()
        // shownSpell is called again because scoring drew a new spell.
        rule.onNodeWithText(wrongDefence(rule.shownSpell())).performClick()
        assertTrue(rule.activity.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class ArcadeModeActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<ArcadeModeActivity>()

    @Test
    fun rightDefenceScores() {
        rule.onNodeWithText(rule.shownSpell().difinc).performClick()
        rule.onNodeWithText("Points: 1").assertExists()
    }

    @Test
    fun wrongDefenceTellsTheRightOneAndTheRoundGoesOn() {
        val spell = rule.shownSpell()
        rule.onNodeWithText(wrongDefence(spell)).performClick()
        // This is the English rendering of R.string.needed with the spell's name and defence.
        rule.onNodeWithText("${spell.nome} needed ${spell.difinc}").assertExists()
        rule.onNodeWithText("Points: 0").assertExists()
        assertFalse(rule.activity.isFinishing)
    }

    @Test
    fun roundEndsAfterSixtySeconds() {
        rule.onNodeWithText("Seconds left: 60").assertExists()
        // The test clock drives the delay loop: after 59 seconds one tick remains, and the extra
        // 1.1 seconds lets the last tick reach 0 and finish.
        rule.mainClock.advanceTimeBy(59_000)
        assertFalse(rule.activity.isFinishing)
        rule.mainClock.advanceTimeBy(1_100)
        assertTrue(rule.activity.isFinishing)
    }
}
