/*
 * An input field that formats typed digits against a mask and shows the rest of a hint after them
 * in the hint color. onTextChanged strips everything but digits, inserts the mask's separator
 * characters, and stores both the masked input and the full displayed string. The stored display
 * string lets the handler skip the change event caused by its own setText call. The mask and hint
 * survive through saved instance state, and the cursor is held at the end of the typed part.
 */
package com.norroria.welreza.client.android.ui.shared.widget.typeface

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.norroria.welreza.client.android.ui.shared.UnderlineStateListDrawable

class MaskedInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TypefaceInputView(context, attrs, defStyleAttr) {

    var inputText = ""
        private set
    /**
     * Masked input plus the dimmed hint tail, exactly as last passed to setText, used to detect
     * and ignore that echo.
     */
    private var displayText = ""
    private var mask = ""
    private var maskHint: String? = null
    private var keepCursorAtEnd = true

    init {
        setup(context)
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        if (parcelable !is Bundle) {
            super.onRestoreInstanceState(parcelable)
            return
        }
        super.onRestoreInstanceState(parcelable.getParcelable("super"))
        mask = parcelable.getString("STATE_MASK", "")
        maskHint = parcelable.getString("STATE_MASK_HINT")
    }

    override fun onSaveInstanceState(): Parcelable {
        val state = Bundle()
        state.putParcelable("super", super.onSaveInstanceState())
        state.putString("STATE_MASK", mask)
        state.putString("STATE_MASK_HINT", maskHint)
        return state
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // Keeps the cursor out of the hint tail; the length check stops a selection past the
        // current text.
        if (keepCursorAtEnd && length() >= inputText.length) {
            setSelection(inputText.length)
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        if (text == null || text.isEmpty() || displayText == text.toString()) return

        var filteredText = text.toString()
        // Only digits remain: the character class spares dots, but the second alternative removes
        // them too.
        filteredText = filteredText.replace("[^\\d.]|\\.".toRegex(), "")

        // Deleting a mask separator also removes the preceding digit
        if (filteredText.isNotEmpty() && lengthBefore == 1 && lengthAfter == 0
                && mask.length > start && mask[start] != '#') {
            // Drops the last digit of the filtered string, because the cursor is kept at the end
            // of the input.
            filteredText = filteredText.substring(0, filteredText.length - 1)
        }

        if (filteredText.isEmpty()) {
            inputText = ""
            displayText = ""
            setText("")
            return
        }

        inputText = applyMask(filteredText)
        val fullSpannableString = SpannableStringBuilder(inputText)

        // A null hint gives -1, so no tail is appended.
        if (inputText.length < (maskHint?.length ?: -1)) {
            fullSpannableString.append(maskHint?.substring(inputText.length))
            fullSpannableString.setSpan(ForegroundColorSpan(currentHintTextColor),
                    inputText.length, fullSpannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        displayText = fullSpannableString.toString()
        setText(fullSpannableString)
    }

    private fun setup(context: Context) {
        ViewCompat.setBackground(this, UnderlineStateListDrawable(context))
    }

    fun setUnderlineState(isError: Boolean) {
        (background as? UnderlineStateListDrawable)
                ?.updateErrorState(isError)
    }

    /**
     * Используйте только с полным [hint], так как
     * нормировка произойдет автоматически во время ввода
     */
    fun setMask(mask: String, hint: String?) {
        this.mask = mask
        this.maskHint = hint
    }

    private fun applyMask(rawInput: String): String {
        val newValue = StringBuffer()
        // Mask index 0 is never checked; each digit may be followed by one separator. With mask
        // "##-##" and input "1234", the separator is added after '2' and offset becomes 2, giving
        // "12-34".
        var offset = 1

        rawInput.forEachIndexed { i, c ->
            newValue.append(c)
            if ((i + offset < mask.length)
                    && mask[i + offset] != '#') {
                newValue.append(mask[i + offset].toString())
                offset++
            }
        }
        return newValue.toString()
    }

    companion object
}
