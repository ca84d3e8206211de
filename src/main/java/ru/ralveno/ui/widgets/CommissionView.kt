/*
 * Compound view that inflates a layout with a commission text and icon on one side and an
 * include/exclude label and icon on the other. setCommission shows or hides the whole view, and
 * commissionIncluded swaps the label and icon. Children are looked up lazily, so they are first
 * read only after init has inflated the layout.
 */
package ru.ralveno.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ru.ralveno.sdk.R

class CommissionView @JvmOverloads constructor(
		context: Context,
		attrs: AttributeSet? = null,
		defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * The lazy lookups must not be touched before View.inflate in init, or findViewById returns
	 * null.
	 */
	private val commissionContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.start_container) }
	private val commissionTextView: TextView by lazy { findViewById<TextView>(R.id.start_text) }
	private val commissionIcon: ImageView by lazy { findViewById<ImageView>(R.id.start_icon) }


	private val includeCommissionContainer: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.end_container) }
	private val includeCommissionTextView: TextView by lazy { findViewById<TextView>(R.id.end_text) }
	private val includeCommissionIcon: ImageView by lazy { findViewById<ImageView>(R.id.end_icon) }

	/**
	 * The setter does not run for the default value, so the initial label and icon come from the
	 * layout. True switches them to the exclude text and icon.
	 */
	var commissionIncluded: Boolean = false
		set(included) {
			field = included
			if (included) {
				includeCommissionTextView.setText(R.string.exclude_from_sum)
				includeCommissionIcon.setImageResource(R.drawable.ic_exclude_from_sum)
			} else {
				includeCommissionTextView.setText(R.string.include_to_sum)
				includeCommissionIcon.setImageResource(R.drawable.ic_include_to_sum)
			}
		}

	var currencySign: String? = "₽"

	init {
		View.inflate(context, R.layout.commission_layout, this)
	}

	/**
	 * Null hides the view with GONE and clears the text. Any non-null value, even an empty one,
	 * shows it.
	 */
	fun setCommission(commission: CharSequence?) {
		if (commission != null) {
			commissionTextView.setText(commission)
			setVisibility(View.VISIBLE)
		} else {
			commissionTextView.setText("")
			setVisibility(View.GONE)
		}
	}
}
