package com.norroria.welreza.client.android.ui.shared.widget

import android.text.InputFilter
import android.widget.EditText

/**
 * Replaces any existing input filters with an 18-character limit, then attaches the formatting
 * watcher.
 */
internal fun EditText.applyPhoneFormatting(keepRussia7: Boolean = false) {
    filters = mutableListOf<InputFilter>(
        InputFilter.LengthFilter(18),
    ).toTypedArray()
    val formatTextWatcher = PhoneInputView.PhoneFormatterTextWatcher(
        editText = this,
        keepRussia7 = keepRussia7,
    )
    addTextChangedListener(formatTextWatcher)
}
