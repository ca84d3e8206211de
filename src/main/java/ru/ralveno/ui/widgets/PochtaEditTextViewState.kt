/*
 * Lists three states for the Pochta edit-text view: NORMAL, FOCUS and ERROR.
 */
package ru.ralveno.ui.widgets

internal enum class PochtaEditTextViewState {
	NORMAL, FOCUS, ERROR
}
