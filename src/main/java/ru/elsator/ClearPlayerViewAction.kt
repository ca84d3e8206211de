/*
 * Removes the break's player view from its ViewGroup parent; does nothing when there is no view or
 * no such parent.
 */
package ru.elsator

import android.view.ViewGroup

internal class ClearPlayerViewAction(private val player: AdBreakState) : () -> Unit {

    override fun invoke() {
        val pv = player.playerView
        val playerViewParent = pv?.parent as? ViewGroup
        playerViewParent?.removeView(player.playerView)

    }
}
