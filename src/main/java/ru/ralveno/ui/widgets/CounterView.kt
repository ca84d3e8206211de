/*
 * Text badge that shows a count, capped at a maximum with a trailing plus, and hides itself at
 * zero. init reads the cap and an optional initial count from attributes.
 */
package ru.ralveno.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import ru.ralveno.sdk.R

class CounterView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = R.attr.counterViewDefaultStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

	var count: Int? = null
		private set

	/**
	 * Changing the cap re-renders the current count, so a count of 150 with a cap of 99 shows
	 * "99+".
	 */
	var maxCounter = 99
		set(max) {
			field = max
			count?.apply { setCount(this) }
		}

	init {
		val array = context.theme.obtainStyledAttributes(attrs, R.styleable.CounterView, R.attr.counterViewDefaultStyle, R.style.Counter)
		try {
			setupAttributes(array)
		} finally {
			array.recycle()
		}
	}

	private fun setupAttributes(array: TypedArray) {
		// The cap is read first so the initial count is formatted against it. Int.MIN_VALUE marks
		// "no count": it shows empty text but leaves the view visible.
		maxCounter = array.getInteger(R.styleable.CounterView_counter_max, 99)
		setCount(array.getInteger(R.styleable.CounterView_counter_count, Int.MIN_VALUE))
	}

	fun setCount(count: Int) {
		setVisibility(if (count != 0) View.VISIBLE else View.GONE)
		text = if (count == Int.MIN_VALUE || count == 0) {
			""
		} else {
			// Negative counts other than Int.MIN_VALUE are shown as plain numbers.
			if (count > maxCounter) "$maxCounter+" else count.toString()
		}
		this.count = count
	}

}
