/*
 * Checks that a field's length lies in an inclusive range. Optionally it accepts a null or empty
 * value, and it returns an empty string when the value is valid.
 */
package ru.welreza.payments.base.domain

import android.content.res.Resources
import ru.welreza.payments.R

class AddressLengthRangeValidator(
    private val minLength: Int,
    private val maxLength: Int,
    //пустое значение считается допустимым
    private val emptyAllowed: Boolean
) : BaseInputFieldValidator() {
    /**
     * Checks in order: not required, then an allowed empty value, then the range. For example,
     * with min 3, max 10 and emptyAllowed false, "ab" and null both get the range message with 3
     * and 10.
     */
    override fun validate(resources: Resources, value: String?, required: Boolean): String {
        return when {
            !isRequired(required) -> ""
            emptyAllowed && (value.isNullOrEmpty()) -> ""
            value != null && (value.length in minLength..maxLength) -> ""
            else -> resources.getString(
                R.string.ps_error_field_length_num_range,
                minLength,
                maxLength
            )
        }
    }
}
