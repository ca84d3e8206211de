/*
 * Wraps EditText listener and filter setup. Each listener helper registers a TextWatcher that
 * forwards one callback to the given lambda and leaves the other two empty. Every call adds
 * another watcher and removes none. setMaxLength rewrites the filter array so that exactly one
 * length limit applies.
 */
package ru.welreza.android.utils.extensions

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

/**
 * crossinline is required because the lambda is called from inside the anonymous TextWatcher
 * rather than directly in this inlined body. The lambda receives the text after every change.
 */
inline fun EditText.addAfterTextChangedListener(crossinline textChanged: (Editable?) -> Unit) {
    addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                textChanged(editable)
            }
        }
    )
}

/**
 * The lambda receives onTextChanged's arguments: count new characters starting at start replaced
 * before old ones.
 */
inline fun EditText.addOnTextChangedListener(crossinline textChanged: (CharSequence?, Int, Int, Int) -> Unit) {
    addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                textChanged(s, start, before, count)
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        }
    )
}

fun EditText.setMaxLength(maxLength: Int) {
    // The edited copy must be assigned back to filters for the change to take effect.
    filters =
        filters
            .toMutableList()
            .apply {
                // Every existing LengthFilter is dropped so limits never stack, and the other
                // filters keep their order.
                listIterator()
                    .apply {
                        while (hasNext()) {
                            if (next() is InputFilter.LengthFilter) remove()
                        }
                    }
                // The new limit goes after the remaining filters.
                add(InputFilter.LengthFilter(maxLength))
            }
            .toTypedArray()
}
