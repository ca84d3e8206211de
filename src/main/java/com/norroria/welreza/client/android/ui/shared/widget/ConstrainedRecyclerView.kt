/*
 * A RecyclerView whose height can be capped by a maxHeight XML attribute: the constructor reads it
 * once, and onMeasure replaces the parent's height spec with an AT_MOST spec of that size whenever
 * the cap is positive.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R

class ConstrainedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Zero or below means no cap; getLayoutDimension returns negative values for match_parent or
     * wrap_content, which likewise leave the parent spec untouched.
     */
    private var maxHeight = 0

    init {
        attrs?.also {
            with(context.obtainStyledAttributes(it, R.styleable.ConstrainedRecyclerView)) {
                if (hasValue(R.styleable.ConstrainedRecyclerView_maxHeight)) {
                    maxHeight = getLayoutDimension(
                        R.styleable.ConstrainedRecyclerView_maxHeight,
                        0
                    )
                }
                recycle()
            }
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(
            widthSpec,
            heightSpec.takeIf {
                maxHeight <= 0
            } ?: View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        )
    }
}
