/*
 * An image view with a checked flag that is merged into its drawable state, so drawables with a
 * state_checked selector follow it. setChecked and toggle change the flag and refresh the drawable
 * state, which calls back into onCreateDrawableState.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

/**
 * Объединяет функциональность android.widget.Checkable и android.widget.ImageView.
 */
class CheckableImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs), Checkable {

    private var clickListener: OnClickListener? = null
    private var checked: Boolean = false

    /**
     * Состояние Drawable-ов для выделенного [View]
     */
    private var checkedDrawableStates: IntArray? = intArrayOf(android.R.attr.state_checked)

    override fun isChecked() = checked

    /**
     * One extra slot is reserved for state_checked, which is merged in only while the view is
     * checked.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, checkedDrawableStates)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // An unchanged value returns early and skips the drawable refresh.
        if (checked == this.checked) {
            return
        }

        this.checked = checked
        refreshDrawableState()
    }

    override fun setOnClickListener(clickListener: OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun toggle() {
        // Goes through setChecked, so the refresh happens there.
        isChecked = !isChecked
    }
}
