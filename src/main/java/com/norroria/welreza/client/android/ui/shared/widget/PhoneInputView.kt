/*
 * Turns an EditText into a phone field. applyPhoneFormatting caps the text length and attaches
 * PhoneFormatterTextWatcher. After every edit, the watcher rewrites the whole text into the
 * formatted form and moves the cursor to the end.
 */
package com.norroria.welreza.client.android.ui.shared.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import ru.welreza.android.utils.PhoneFormatter

internal fun EditText.applyPhoneFormatting(keepRussia7: Boolean = false) {
    // Replaces any existing filters. 18 is the length of "+7 (ddd) ddd-dd-dd": 3 + 6 + 4 + 3 + 2
    // characters.
    filters = mutableListOf<InputFilter>(
        InputFilter.LengthFilter(18),
    ).toTypedArray()
    val formatTextWatcher = PhoneInputView.PhoneFormatterTextWatcher(
        editText = this,
        keepRussia7 = keepRussia7,
    )
    addTextChangedListener(formatTextWatcher)
}

/**
 * Phone field that formats what is typed as "+7 (ddd) ddd-dd-dd".
 */
class PhoneInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextInputEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_PHONE
        applyPhoneFormatting()
    }

    /**
     * Formats the text as a Russian number. Typed digits go after the country code 7; with
     * [keepRussia7] a first typed 7 is taken as that code.
     */
    class PhoneFormatterTextWatcher(
        private val editText: EditText,
        private val keepRussia7: Boolean,
    ) : TextWatcher {

        private var selfChange = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            // The s.replace call below fires this callback again, and this flag makes that nested
            // call return at once.
            if (selfChange) return
            val text = s.toString()
            val digits = PhoneFormatter.digitsOnly(text)
            // Only the digits decide the result: typing "9" gives digits "9", which is formatted
            // as "79". A leading "+", or a leading 7 with keepRussia7, means the country code is
            // already present.
            val formatted = when {
                digits.isEmpty() -> ""
                text.startsWith("+") || (keepRussia7 && digits.startsWith("7")) -> PhoneFormatter.formatPhone(digits)
                else -> PhoneFormatter.formatPhone("7$digits")
            }
            // Leaving already-formatted text alone avoids a needless replace and cursor jump.
            if (formatted == text) return
            selfChange = true
            s.replace(0, s.length, formatted)
            // The cursor always moves to the end, even after an edit in the middle of the text.
            editText.setSelection(s.length)
            selfChange = false
        }
    }
}
