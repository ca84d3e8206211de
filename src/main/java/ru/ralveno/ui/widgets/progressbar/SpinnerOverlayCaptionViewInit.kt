/*
 * Factory that builds a new TextView from the stored context on each invoke, with a generated id,
 * the Text_P3 appearance and the state_attention color.
 */
package ru.ralveno.ui.widgets.progressbar

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import ru.ralveno.sdk.R

class SpinnerOverlayCaptionViewInit(private val context: Context) : Lambda<Any?>(0), Function0<Any?> {
	override fun invoke(): Any? =
		TextView(context).apply {
			id = View.generateViewId()
			setTextAppearance(context, R.style.Text_P3)
			setTextColor(
				ContextCompat.getColor(context, R.color.state_attention)
			)
			// GONE rather than INVISIBLE, so the view takes no layout space until it is shown.
			visibility = View.GONE
		}
}
