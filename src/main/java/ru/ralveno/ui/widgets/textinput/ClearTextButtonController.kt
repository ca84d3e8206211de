/*
 * Switches a TextInputView's end icon between a clear button and its default icon as the text and
 * focus change. The view is held only through a WeakReference, so every access goes through
 * textInputView and each call does nothing if the view is gone. textWatcher calls
 * updateClearButton after each edit, and detach removes the watcher and the focus observer and
 * then restores the icon.
 */
package ru.ralveno.ui.widgets.textinput

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import ru.ralveno.sdk.R
import utils.ClearTextButtonFocusListener
import java.lang.ref.WeakReference

class ClearTextButtonController(
	var textInputViewRef: WeakReference<TextInputView>?,
) {
	var defaultEndIcon: Drawable? = null
	val focusObserver = lazy { ClearTextButtonFocusListener(this) }
	/**
	 * Resolved once at construction; if the view is already gone at that point, this stays null
	 * and the clear button is never shown.
	 */
	val clearIcon: Drawable? = textInputView?.context?.let {
		ContextCompat.getDrawable(
			it,
			R.drawable.ic_button_clear_20dp,
		)
	}
	val clearClickListener = View.OnClickListener {
		textInputView?.editText?.text?.clear()
	}
	val textWatcher = object : TextWatcher {
		override fun beforeTextChanged(
			sequence: CharSequence?,
			start: Int,
			count: Int,
			after: Int,
		) = Unit

		override fun onTextChanged(
			sequence: CharSequence?,
			start: Int,
			before: Int,
			count: Int,
		) = Unit

		override fun afterTextChanged(editable: Editable?) {
			updateClearButton(
				query = editable?.toString(),
				hasFocus = textInputView?.editText?.hasFocus(),
			)
		}
	}

	val textInputView: TextInputView?
		get() = textInputViewRef?.get()

	fun detach() {
		textInputView?.editText?.removeTextChangedListener(textWatcher)
		textInputView?.removeFocusObserver(focusObserver.value)
		if (defaultEndIcon != null) {
			restoreDefaultEndIcon()
		} else {
			textInputView?.setEndIcon(textInputView?.endIcon?.drawable)
		}
	}

	fun updateClearButton(query: String?, hasFocus: Boolean?) {
		// Both conditions must hold: a null focus state, meaning the view is gone, or null or
		// empty text falls through to restoring the default icon.
		if (hasFocus == true && query.isNullOrEmpty().not()) {
			val icon = clearIcon
			if (icon != null) {
				textInputView?.setEndIcon(icon)
				textInputView?.setEndIconClickListener(clearClickListener)
			}
		} else {
			restoreDefaultEndIcon()
		}
	}

	fun restoreDefaultEndIcon() {
		// With no default icon, the end icon is made INVISIBLE, so it keeps its layout space.
		when {
			defaultEndIcon != null -> {
				textInputView?.setEndIcon(defaultEndIcon)
				textInputView?.setEndIconClickListener(null)
				textInputView?.endIcon?.isVisible = true
			}
			else -> textInputView?.endIcon?.isInvisible = true
		}
	}
}
