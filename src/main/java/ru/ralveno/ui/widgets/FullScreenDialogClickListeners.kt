package ru.ralveno.ui.widgets

import android.view.View

/** Hands a tap on the bottom button to the dialog's bottomButtonListener. */
internal class BottomButtonClickListener(private val dialog: FullScreenDialog) : View.OnClickListener {
	override fun onClick(v: View) {
		dialog.bottomButtonListener?.onAction(dialog)
	}
}

/** Hands a tap on the top-right icon to the dialog's topRightIconListener. */
internal class TopRightIconClickListener(private val dialog: FullScreenDialog) : View.OnClickListener {
	override fun onClick(v: View) {
		dialog.topRightIconListener?.onAction(dialog)
	}
}
