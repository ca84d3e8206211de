/*
 * Draws a horizontal row of equal round bullets, one per page. The bullet at selectedIndicator
 * gets one color and every other bullet gets another. Setting indicatorsCount rebuilds all
 * bullets, then either pulls the selection back inside the new range or just repaints. Setting
 * selectedIndicator only repaints. Both setters do nothing when the value is unchanged.
 */
package ru.welreza.mobileapp.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import ru.welreza.mobileapp.design.R

@SuppressLint("ViewConstructor")
abstract class BasePaginatorView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : LinearLayout(context, attrs, defStyleAttr) {

    private val size = resources.getDimensionPixelSize(R.dimen.design_paginator_default_indicator_size)
    private val margins = resources.getDimensionPixelSize(R.dimen.design_paginator_default_indicator_margin)

    private val selectedColor = ContextCompat.getColor(context, R.color.common_sky)
    private val unselectedColor = ContextCompat.getColor(context, R.color.common_dufroid)

    init {
        orientation = HORIZONTAL
    }

    var indicatorsCount = 0
        set(value) {
            if (field == value) return

            field = value

            rebuildBullets()

            // Example: with count 5 and bullet 4 selected, setting the count to 3 moves the
            // selection to 2, and that setter repaints. Setting the count to 0 moves the selection
            // to -1.
            if (value <= selectedIndicator) {
                selectedIndicator = value - 1
            } else {
                refreshColors()
            }
        }

    var selectedIndicator = -1
        set(value) {
            if (field == value) return

            // Any value at or above the count throws, so set the count first. Negative values pass
            // and leave no bullet highlighted.
            if (value >= indicatorsCount) throw Exception("Value is out of bullets range")

            field = value

            refreshColors()
        }

    private fun createBullet(isWithStartMargin: Boolean) = ImageView(context).apply {
        setImageResource(R.drawable.design_oval)
        setColorFilter(unselectedColor)

        layoutParams = LayoutParams(size, size).apply {
            // Only bullets after the first get a start margin, so the gaps fall between bullets
            // and not before the first one.
            if (isWithStartMargin) {
                marginStart = margins
            }
        }
    }

    private fun rebuildBullets() {
        // All old bullets are dropped before the new ones are added, so a count change never mixes
        // old and new views.
        if (childCount > 0) removeAllViews()

        repeat(indicatorsCount) {
            addView(createBullet(it != 0))
        }
    }

    private fun refreshColors() {
        children.forEachIndexed { index, view ->
            (view as? ImageView)?.apply { setColorFilter(if (index == selectedIndicator) selectedColor else unselectedColor) }
        }
    }

    companion object
}
