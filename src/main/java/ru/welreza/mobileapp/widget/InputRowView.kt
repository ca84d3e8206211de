/*
 * A horizontal row of input fields that sets its left and right padding to the spacebar_16dp
 * dimension and puts a transparent divider between children. Each added child has its root padding
 * reset first.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import ru.welreza.mobileapp.design.R

public class InputRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        setOrientation(HORIZONTAL)
        val sidePadding = getResources().getDimensionPixelSize(R.dimen.spacebar_16dp)
        setPadding(sidePadding, getPaddingTop(), sidePadding, getPaddingBottom())
        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.design_transparent_divider_16dp))
        setShowDividers(SHOW_DIVIDER_MIDDLE)
    }

    /**
     * Each child must be an InputView. Any other view, or null, makes the cast throw before the
     * view is added.
     */
    public override fun addView(view: View?, index: Int, params: ViewGroup.LayoutParams?) {
        (view as InputView).resetRootPadding()
        super.addView(view, index, params)
    }
}
