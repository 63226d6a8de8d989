/*
 * Renders the R.string.minigame resource as a Text, resolving it through the held activity on each
 * composition.
 */
package com.ixdara.caputdraconis.duels.android

import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.ixdara.caputdraconis.android.R

internal class ScaffoldTitle(
    private val context: ComponentActivity
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(context.getString(R.string.minigame))
    }
}
