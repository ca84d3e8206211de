/*
 * Decides whether a visible sibling drawn above a view group covers the given bounds. It checks
 * one level of the hierarchy at a time and climbs until it reaches the activity content view.
 */
package ru.elsator

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

internal class ViewOverlapChecker() {

    var lastIntersectionMessage: String? = null

    /**
     * Returns true if provided [bounds] are overlapped or false otherwise.
     */
    fun isOverlapped(viewGroup: ViewGroup, bounds: Rect): Boolean {
        val compareRect = Rect()
        val parent = viewGroup.parent
        if (parent is ViewGroup) {
            val indexOfMyself = parent.indexOfChild(viewGroup)
            var siblingIndex = 0

            parent.children.forEach { sibling ->
                if (sibling == viewGroup) {
                } else if (sibling.z > viewGroup.z || (sibling.z == viewGroup.z && indexOfMyself < siblingIndex)) {
                    if (sibling.alpha > 0f && sibling.visibility == View.VISIBLE) {
                        sibling.getGlobalVisibleRect(compareRect)
                        // intersect also shrinks compareRect to the overlap. The first hit stores
                        // the message and returns at once.
                        if (compareRect.intersect(bounds)) {
                            lastIntersectionMessage = "View is intersected by $sibling"
                            AdLogger.log(Log.INFO, lastIntersectionMessage)
                            return true
                        }
                    }
                }
                siblingIndex += 1
            }

            if (parent.id != android.R.id.content) {
                return isOverlapped(parent, bounds)
            }
        }
        return false
    }
}
