/*
 * Factory that builds a new CheckBox styled as a switch each time invoke is called. It keeps the
 * given Context for its whole life and uses it both for the view and for loading the drawable.
 */
package ru.ralveno.ui.widgets.actions

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ru.ralveno.sdk.R

class ActionViewSwitchLambda(private val context: Context) : Function0<Any>, Lambda<Any>(0) {
    /**
     * apply returns the configured CheckBox itself, so every call yields a separate view.
     */
    override fun invoke() = CheckBox(context).apply {
        // A generated id lets several switches sit in one layout without id clashes.
        id = View.generateViewId()
        buttonDrawable = ContextCompat.getDrawable(context, R.drawable.switch_blue)
        // With clicking off, a tap does not toggle the box itself; its checked state has to be set
        // from code.
        isClickable = false
        gravity = Gravity.CENTER
        // A null text leaves the box with no label, so only the drawable shows.
        text = null
    }
}
