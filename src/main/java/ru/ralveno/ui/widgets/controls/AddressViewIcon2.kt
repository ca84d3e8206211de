/*
 * A zero-argument function object that builds a new ImageView in the given Context and shows the
 * ic_route drawable in it.
 */
package ru.ralveno.ui.widgets.controls

import android.content.Context
import android.view.View
import android.widget.ImageView

import kotlin.jvm.internal.Lambda

import ru.ralveno.sdk.R

class AddressViewIcon2 protected constructor(private val context: Context) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return ImageView(context).apply {
            // generateViewId returns an id that cannot clash with aapt-generated ids, so each icon
            // made here gets its own id.
            id = View.generateViewId()
            setImageResource(R.drawable.ic_route)
        }
    }
}
