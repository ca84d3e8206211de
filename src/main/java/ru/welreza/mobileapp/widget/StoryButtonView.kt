/*
 * Button with an extra dark drawable state: setDark stores the flag and calls
 * refreshDrawableState, which rebuilds the states through onCreateDrawableState.
 */
package ru.welreza.mobileapp.widget

import android.content.Context
import android.util.AttributeSet
import com.norroria.welreza.client.android.R

class StoryButtonView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ButtonView(context, attrs, defStyleAttr) {
    private var isDark = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that mergeDrawableStates has room to append the dark
        // state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (isDark) {
            mergeDrawableStates(drawableState, STATE_DARK)
        }

        return drawableState
    }

    fun setDark(isDark: Boolean) {
        this.isDark = isDark
        refreshDrawableState()
    }

    companion object {
        private val STATE_DARK = intArrayOf(R.attr.state_dark)
    }
}
