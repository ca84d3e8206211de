@file:JvmName("DataPickerKt")

package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Only a LinearLayoutManager is handled. Any other manager is left alone. The smooth path uses a
 * LinearSmoothScroller whose vertical snap preference is SNAP_TO_START.
 */
fun RecyclerView.scrollToPosition(position: Int, smooth: Boolean) {
    when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> with(layoutManager) {
            if (!smooth) scrollToPositionWithOffset(position, 0)
            else {
                val smoothScroller = object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
                }
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }
    }
}
