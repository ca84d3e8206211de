/*
 * Sets a TextInputLayout's focused text color by writing its private focusedTextColor field
 * through reflection. It also remembers the last color so reapplyErrorColor can apply it again
 * later.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.res.ColorStateList
import com.google.android.material.textfield.TextInputLayout
import ru.welreza.android.logger.Logger

class HintHelper @Throws(NoSuchFieldException::class)
constructor() {

    private val logTag = HintHelper::class.java.simpleName
    /**
     * This field is looked up when the object is built, so a missing field makes the constructor
     * throw NoSuchFieldException. The init block then makes it writable.
     */
    private val focusedTextColorField = TextInputLayout::class.java.getDeclaredField("focusedTextColor")
    private val focusedStateSets = arrayOf(intArrayOf(android.R.attr.state_focused))

    /**
     * Stays empty until setErrorColor runs, and reapplyErrorColor does nothing while it is empty.
     */
    private var errorColors: IntArray = IntArray(0)

    init {
        focusedTextColorField.isAccessible = true
    }

    fun setErrorColor(view: TextInputLayout, color: Int) {
        errorColors = intArrayOf(color)
        applyTextColor(view, errorColors)
    }

    fun reapplyErrorColor(view: TextInputLayout) {
        if (errorColors.isNotEmpty()) {
            applyTextColor(view, errorColors)
        }
    }

    private fun applyTextColor(layout: TextInputLayout, colors: IntArray) {
        try {
            // The state list has a single entry that maps state_focused to the stored color. Any
            // reflection failure is logged as a warning rather than thrown.
            focusedTextColorField[layout] = ColorStateList(focusedStateSets, colors)
        } catch (e: Exception) {
            Logger.warn(logTag, { buildErrorMessage(e) }, e)
        }
    }

    private fun buildErrorMessage(e: Exception): String {
        return "${"Cannot set error color "}${e.localizedMessage}"
    }
}
