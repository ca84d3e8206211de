/*
 * Backs a spinner with string items that can be disabled one by one. isEnabled reads an optional
 * per-position flag list, and getDropDownView tints each dropdown row's text by the same answer:
 * dark when enabled, muted when not. setEnabledFlags swaps the list later.
 */
package ru.welreza.payments.tools

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import ru.welreza.mobileapp.design.R

internal class CustomSpinnerAdapter(
    context: Context,
    @LayoutRes resource: Int = android.R.layout.simple_spinner_dropdown_item,
    items: MutableList<String> = mutableListOf(),
    private var enabledFlags: MutableList<Boolean>? = null
) : ArrayAdapter<String>(context, resource, items) {

    fun setEnabledFlags(enabledFlags: MutableList<Boolean>?) {
        this.enabledFlags = enabledFlags
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = super.getDropDownView(position, convertView, parent).apply {
            findViewById<TextView>(android.R.id.text1).apply {
                setTextColor(
                    if (isEnabled(position)) ContextCompat.getColor(this@CustomSpinnerAdapter.context, R.color.grayscale_carbon)
                    else ContextCompat.getColor(this@CustomSpinnerAdapter.context, R.color.grayscale_plastique)
                )
            }
        }
        return view
    }

    /**
     * No flag list means every position is enabled. A given list must have an entry for each item
     * position, because it is indexed directly.
     */
    override fun isEnabled(position: Int): Boolean {
        return if (enabledFlags != null)
            enabledFlags!![position]
        else
            true
    }
}
