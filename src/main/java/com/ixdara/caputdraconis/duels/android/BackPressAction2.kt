/*
 * Calling an instance triggers the held activity's onBackPressed, exposing it as a plain function
 * value.
 */
package com.ixdara.caputdraconis.duels.android

import androidx.activity.ComponentActivity

internal class BackPressAction2(private val activity : ComponentActivity) : () -> Unit{
    override fun invoke() {
        activity.onBackPressed()
    }
}
