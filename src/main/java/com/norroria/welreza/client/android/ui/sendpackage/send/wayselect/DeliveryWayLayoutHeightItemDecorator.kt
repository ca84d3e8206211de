/*
 * Makes every visible delivery-way row as tall as the tallest one. On each offsets call it
 * re-measures all attached children with an unbounded height, keeping an already known width
 * exact, then sets each child's layout height to the maximum. The offsets themselves stay as the
 * superclass leaves them.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.wayselect

import android.graphics.Rect
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import ru.welreza.android.utils.extensions.setLayoutHeight

internal class DeliveryWayLayoutHeightItemDecorator : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Every item gets the height of the tallest one
        val maxHeight = parent.children.maxOf { viewHolder ->
            // A view not measured yet (the one being added) takes its natural width.
            val widthMode = if (viewHolder.measuredWidth > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED
            viewHolder.measure(
                View.MeasureSpec.makeMeasureSpec(viewHolder.measuredWidth, widthMode),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            viewHolder.measuredHeight
        }

        for (viewHolder in parent.children) {
            viewHolder.setLayoutHeight(maxHeight)
        }
    }
}
