/*
 * Tells whether the item at an adapter position shows on screen, fully or in part.
 */
package ru.welreza.android.utils.extensions

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.LayoutManager.isItemPartiallyVisible(
    position: Int
): Boolean {
    val view = findViewByPosition(position) ?: return false
    // A position with no laid-out view counts as not visible. The first check accepts fully
    // visible views, the second any partially visible one.
    return isViewPartiallyVisible(view, true, true) ||
            isViewPartiallyVisible(view, false, true)
}
