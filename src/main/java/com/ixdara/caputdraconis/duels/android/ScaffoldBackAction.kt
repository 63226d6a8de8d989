/*
 * Adapts the activity's back-press handling into a plain no-argument callback.
 */
package com.ixdara.caputdraconis.duels.android

import androidx.activity.ComponentActivity

internal class ScaffoldBackAction(
    private val context: ComponentActivity
) : () -> Unit {
    override fun invoke() {
        context.onBackPressed()
    }
}
