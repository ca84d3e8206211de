/*
 * Reformats a decimal number as it is typed, capping integer and fractional digits and allowing a
 * single separator. beforeTextChanged saves the old text. onTextChanged then builds a corrected
 * copy in text, with a cursorPosition, without editing the field. afterTextChanged hands that copy
 * to listener only when it differs from the field's contents. The separator comes from
 * DecimalFormatSymbols for the locale that LocaleUtils returns, and typed commas or dots are
 * normalized to it.
 */
package com.norroria.welreza.client.android.ui.shared

import android.text.Editable
import java.text.DecimalFormatSymbols
import ru.welreza.android.utils.LocaleUtils
import ru.welreza.android.utils.extensions.containsDecimalSeparator
import ru.welreza.android.utils.extensions.normalizeDecimalSeparator

open class NumberDecimalTextWatcher(
    private val maxIntegerDigits: Int,
    private val maxDecimalDigits: Int,
    private val listener: (value: CharSequence, cursorPosition: Int) -> Unit,
) : TextWatcherAdapter() {

    /**
     * Holds the corrected value built in onTextChanged. It stays null until the first change.
     */
    private var text: CharSequence? = null
    private val decimalSeparator = DecimalFormatSymbols(LocaleUtils.getRussianLocale()).decimalSeparator

    private var previousText = ""

    private var cursorPosition = -1

    override fun afterTextChanged(editable: Editable?) {
        super.afterTextChanged(editable)

        // Because strings are compared, a correction that leaves the text as typed never reaches
        // listener.
        if (text != null && editable != null && text.toString() != editable.toString()) {
            listener(text!!, cursorPosition)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        super.beforeTextChanged(s, start, count, after)

        previousText = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)

        text = s ?: return

        // An empty field skips every rule, and text stays empty, so afterTextChanged finds no
        // difference.
        if (text?.isEmpty() == true) return

        cursorPosition = start

        // если в начале несколько нулей, оставляем только один
        if (Regex("^[0]{2,}").containsMatchIn(text!!)) {
            // For example, "007" becomes "07" and the cursor moves to the end.
            text = Regex("^[0]{2,}").replace(text!!, "0")
            cursorPosition = text!!.length
        }

        // запрет ввода двух разделителей
        // начиная со второго,
        // и если они стоят парно, убираем
        if (text!!.count { it == ',' } + text!!.count { it == '.' } > 1) {
            text = text!!.removeRange(start, start + count)
            cursorPosition = start
        }

        // если введён разделитель, отличный от десятичного, приводим его к десятичному
        if (Regex("[,.]+").containsMatchIn(text!!) && !text!!.containsDecimalSeparator()) {
            text = text!!.normalizeDecimalSeparator()

            // Clamps the cursor to the new length. Otherwise the cursor goes just after the
            // inserted characters.
            if (cursorPosition >= text!!.length) {
                cursorPosition = text!!.length
            } else {
                if (start + count <= text!!.length) {
                    cursorPosition = start + count
                }
            }
        }

        // если первый введеный символ разделитель - добавляю 0
        if (Regex("^[$decimalSeparator]+").containsMatchIn(text!!)) {
            // A leading run of separators becomes a single zero plus the separator, so "<sep>5"
            // turns into "0<sep>5".
            text = text!!.replace(Regex("^[$decimalSeparator]+"), "0$decimalSeparator")
            cursorPosition = text!!.length
        }

        // если после разделителя цифр больше, чем указано в maxDecimalDigits, то убираем введённое
        if (text!!.split(decimalSeparator).size == 2 && text!!.split(decimalSeparator)[1].length > maxDecimalDigits) {
            text = text!!.removeRange(start, count + start)
            cursorPosition = start
        }

        //  если удаляет цифру
        if (previousText.length > text!!.length) {
            // если удаляет разделитель, убираю перую цифру
            if (previousText.lastOrNull() == decimalSeparator && before == 1) {
                text = text!!.drop(1)
                previousText = text.toString()

                cursorPosition = if (start <= text!!.length) {
                    start
                } else {
                    text!!.length
                }
            }
            // если вводит цифру
        } else if (previousText.length < text!!.length) {
            // если целое число до десятичной точки больше maxIntegerDigits

            if ((text!!.split(decimalSeparator).size == 2) && text!!.split(decimalSeparator)[0].length > maxIntegerDigits) {
                var newString = ""
                Regex(decimalSeparator.toString()).replace(text!!, "").forEachIndexed { i, c ->
                    if (i == maxIntegerDigits) newString += decimalSeparator

                    if (i < maxDecimalDigits + maxIntegerDigits) {
                        newString += c
                    } else return@forEachIndexed
                }

                text = newString
            }
        }

        // если цифр больше maxIntegerDigits и разделителя нет, вставляем разделитель
        if (text!!.length > maxIntegerDigits && previousText.lastOrNull() != decimalSeparator && !text!!.contains(decimalSeparator)) {
            // With limits 3 and 2, "1234" becomes "123<sep>4". Anything past six characters is
            // trimmed off.
            text = StringBuilder(text!!).insert(maxIntegerDigits, decimalSeparator).toString()

            if (text!!.length >= maxDecimalDigits + maxIntegerDigits + 1) {
                text = text!!.removeRange(maxDecimalDigits + maxIntegerDigits + 1, text!!.length)
            }

            cursorPosition = text!!.length
        }
    }
}
