/*
 * A checkbox that can look disabled while still taking taps. In that state it turns gray, sends
 * clicks to a listener the caller supplies and reverts any change to its checked state.
 * setDisabledState switches between the two states and swaps the listeners, the text color and the
 * box tint. The text color saved when it is disabled is restored when it is enabled again.
 */
package com.norroria.welreza.client.android.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton

import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.widget.CompoundButtonCompat

import com.norroria.welreza.client.android.R

class CheckBoxDisabledClickable(
    context: Context,
    attsSet: AttributeSet,
) : AppCompatCheckBox(context, attsSet) {

    /**
     * performClick reads this to choose between the disabled-state click listener and normal
     * toggling.
     */
    private var disabled: Boolean = false

    /**
     * This is non-null only while disabled. It is saved on the first disable only, so a repeated
     * disable call does not store the gray color as the original.
     */
    private var originalTextColor: Int? = null

    init {
        applyBlueColor()
    }

    fun applyBlueColor() {
        applyCompoundButtonColor(R.color.blue_compound_button_selector)
    }

    fun setDisabledState(
        disabled: Boolean,
        onClick: View.OnClickListener,
        onCheckedChange: CompoundButton.OnCheckedChangeListener
    ) {
        this.disabled = disabled
        isFocusable = !disabled
        if (disabled) {
            if (originalTextColor == null) originalTextColor = currentTextColor
            setTextColor(resources.getColor(R.color.grayscale_light))
            setOnClickListener(onClick)
            // The old listener is removed before the checked state is captured and the reverting
            // listener is set.
            setOnCheckedChangeListener(null)
            applyCompoundButtonColor(R.color.gray_compound_button_selector)
            val checked = isChecked
            // Any later toggle is set back to the state captured here, so the box keeps the
            // checked value it had when it was disabled.
            setOnCheckedChangeListener { button, _ -> button.isChecked = checked }
        } else {
            originalTextColor?.let { setTextColor(it) }
            originalTextColor = null
            setOnClickListener(null)
            applyCompoundButtonColor(R.color.blue_compound_button_selector)
            setOnCheckedChangeListener(onCheckedChange)
        }
    }

    private fun applyCompoundButtonColor(@ColorRes colorRes: Int) {
        CompoundButtonCompat.setButtonTintList(
            this,
            resources.getColorStateList(colorRes, context.theme)
        )
    }

    override fun performClick(): Boolean {
        // While disabled, a tap only calls the click listener and does not toggle the box.
        return if (disabled) callOnClick() else super.performClick()
    }
}
