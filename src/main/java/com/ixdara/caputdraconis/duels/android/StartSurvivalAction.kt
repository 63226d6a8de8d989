/*
 * Callback that starts SurvivalModeActivity from the held activity through an explicit intent on
 * every call.
 */
package com.ixdara.caputdraconis.duels.android

import android.content.Intent
import androidx.activity.ComponentActivity

internal class StartSurvivalAction(
    private val context: ComponentActivity
) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(context, SurvivalModeActivity::class.java))
    }
}
