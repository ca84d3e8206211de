/*
 * Enum with two constants, KEYBOARD and PICKER, choosing how a date is entered.
 */
package ru.ralveno.ui.widgets.textinput

enum class TextInputViewCalendarDateInputMode {
	KEYBOARD, PICKER
}
