package com.norroria.welreza.client.android.ui.shared.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [space] pixels between neighbouring items of a horizontal list; none before the first item.
 */
class HorizontalSpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(if (parent.getChildAdapterPosition(view) > 0) space else 0, 0, 0, 0)
    }
}
