/*
 * Renders a compat switch preference in the shared custom layout with its own switch widget
 * layout. It reads a showDividerAbove attribute from XML, defaulting to true, and applies it on
 * every bind to decide whether a divider may appear above the row.
 */
package com.norroria.welreza.client.android.ui.shared.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.PreferenceViewHolder
import androidx.preference.SwitchPreferenceCompat
import com.norroria.welreza.client.android.R

class CustomSwitchPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SwitchPreferenceCompat(context, attrs, defStyleAttr) {
    init {
        layoutResource = R.layout.layout_custom_preferences
        widgetLayoutResource = R.layout.preference_widget_switch_compat
    }

    private var showDividerAbove = true
    private var needsDrawableJump = false

    /**
     * Runs after the property initializers above, so the value read from XML is not overwritten by
     * the default of true.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.CustomSwitchPreference, 0, 0
        ).run {
            try {
                showDividerAbove = getBoolean(
                    R.styleable.CustomSwitchPreference_showDividerAbove, true
                )
            } finally {
                // Recycling in finally returns the TypedArray even if reading the attribute
                // throws.
                recycle()
            }
        }
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // When the flag is set, the next bind snaps the switch drawable to its current state
        // without animating, then clears the flag so later binds animate normally.
        if (needsDrawableJump) {
            val switchWidget: View = holder.itemView.findViewById(R.id.switchWidget)!!
            switchWidget.jumpDrawablesToCurrentState()
            needsDrawableJump = false
        }
        holder.setDividerAllowedAbove(showDividerAbove)
    }
}
