/*
 * Wraps the given activity's back-press behaviour as a Kotlin function value taking no arguments.
 */
package com.ixdara.caputdraconis.duels.android

import androidx.activity.ComponentActivity

internal class BackPressAction(private val activity : ComponentActivity) : () -> Unit{
    override fun invoke() {
        activity.onBackPressed()
    }
}
