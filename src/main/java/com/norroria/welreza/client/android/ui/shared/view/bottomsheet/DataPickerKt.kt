@file:JvmName("DataPickerKt")

package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Only a LinearLayoutManager is handled. Any other manager is left alone. The smooth path uses a
 * LinearSmoothScroller whose B() returns SNAP_TO_START.
 */
fun RecyclerView.scrollToPosition(position: Int, smooth: Boolean) {
    when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> with(layoutManager) {
            if (!smooth) q3(position, 0)
            else {
                val smoothScroller = object : LinearSmoothScroller(context) {
                    override fun B(): Int = SNAP_TO_START.toInt()
                }
                smoothScroller.p(position)
                startSmoothScroll(smoothScroller)
            }
        }
    }
}
