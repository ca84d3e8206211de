/*
 * Specializes TextInputView for a SNILS number. When the edit text is a MaskedEditText, it sets
 * the label, applies a digit mask of the form 000-000-000 00 and clears any error on each text
 * change. Any other edit text is left as it is.
 */
package ru.ralveno.ui.widgets.textinput

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText

import ru.ralveno.sdk.R
import ru.ralveno.ui.widgets.common.MaskedEditText

class TextInputViewSnils @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0) : TextInputView(context, attributeSet, defStyleAttr) {

    override fun onEditTextReady(editText: EditText) {
        if (editText !is MaskedEditText) {
            return
        }

        label = context.getString(R.string.snils)

        editText.setMask(false, "[000]-[000]-[000] [00]", true)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each text change clears a previously shown error.
                this@TextInputViewSnils.error = null
            }
        })
    }

    fun getText(): String {
        // Returns the edit text's current contents as a String.
        return editText.text.toString()
    }
}
