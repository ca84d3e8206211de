/*
 * A checkbox that tints its box with the blue compound-button selector as soon as it is
 * constructed, resolving the color-state list against the context's theme.
 */
package com.norroria.welreza.client.android.base.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat

import com.norroria.welreza.client.android.R

class BlueCheckBox(
    context: Context,
    attsSet: AttributeSet,
) : AppCompatCheckBox(context, attsSet) {

    /**
     * This runs after the superclass constructor, so the blue tint replaces any button tint set
     * there.
     */
    init {
        applyBlueTint()
    }

    private fun applyBlueTint() {
        CompoundButtonCompat.setButtonTintList(
            this,
            resources.getColorStateList(R.color.blue_compound_button_selector, context.theme)
        )
    }
}
