package ru.ralveno.ui.widgets.controls

import android.view.View
import android.widget.ImageView

import kotlin.jvm.internal.Lambda

import ru.ralveno.sdk.R

class AddressViewIcon2 protected constructor() : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return ImageView(null).apply {
            // A generated id never clashes with ids declared in XML resources.
            id = View.generateViewId()
            setImageResource(R.drawable.ic_route)
        }
    }
}
