/*
 * A zero-argument function object that configures a white rectangular GradientDrawable and then
 * throws NullPointerException, so invoke never returns a value.
 */
package ru.ralveno.ui.widgets.chart

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import kotlin.jvm.internal.Lambda

class LineChartFirstDrawable2 protected constructor() : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.WHITE)
        }
        throw NullPointerException()
    }
}
