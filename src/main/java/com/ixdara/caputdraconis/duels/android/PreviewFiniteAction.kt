/*
 * Supplies the Finite button's action in DuelActivity.GameScenePreview.
 */
package com.ixdara.caputdraconis.duels.android

/**
 * Action that does nothing when invoked, so taps change no state.
 */
internal object PreviewFiniteAction : () -> Unit {
    override fun invoke() {}
}
