/*
 * Turns off the change animations of the item animator. Nothing happens when the animator is null
 * or is not a SimpleItemAnimator.
 */
package ru.welreza.android.utils.extensions

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

fun RecyclerView.disableChangeAnimations() {
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}
