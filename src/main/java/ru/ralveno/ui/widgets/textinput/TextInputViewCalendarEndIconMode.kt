/*
 * Enum with three constants, TIME, DATE_PICKER and OFF, setting the end icon's mode.
 */
package ru.ralveno.ui.widgets.textinput

enum class TextInputViewCalendarEndIconMode {
	TIME, DATE_PICKER, OFF
}
