package com.norroria.welreza.client.android.base.view.viewbehaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class ChangeAlphaParentViewBehavior(
    context: Context?,
    attrs: AttributeSet?
) : AppBarLayout.ScrollingViewBehavior(context, attrs) {
    /**
     * Значение отклонения, при котором будет включаться изменение прозрачности view и
     * при котором прозрачность будет равна 0 (view становится полностью прозрачной)
     */
    companion object {
        const val MAX_WEIGHT_FOR_ALPHA: Float = 150F
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val dependentViewWeight = dependency.y
        val localWeightY = 0F // 0 значение по оси Y
        // The result is 1 + y / 150. For example, y = -75 gives 0.5, y = -150 gives 0, and y = 0
        // gives 1. The value is not clamped, so y above 0 gives more than 1.
        val alpha = 1-(localWeightY - dependentViewWeight)/ MAX_WEIGHT_FOR_ALPHA // 1..0 // инвертированная вес Y
        // The alpha is set on the dependency, not on the child.
        dependency.alpha = alpha
        super.onDependentViewChanged(parent, child, dependency)
        // Returns false whatever super reports.
        return false
    }
}
