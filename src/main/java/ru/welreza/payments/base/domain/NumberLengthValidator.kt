/*
 * Accepts a required value only if its length is one of the lengths in numbers; the base
 * validator's checks are not called.
 */
package ru.welreza.payments.base.domain

import android.content.res.Resources

import ru.welreza.payments.R

class NumberLengthValidator(private val numbers: List<Int>) : BaseInputFieldValidator() {

    override fun validate(
        resources: Resources,
        value: String?,
        required: Boolean,
    ): String {
        if (!isRequired(required)) {
            return ""
        }
        // Listing 0 lets an empty or null value pass; with [10, 12], "" gets the empty error and
        // "12345" gets the lengths error.
        if (value.isNullOrEmpty() && !numbers.contains(0)) {
            return resources.getString(R.string.ps_error_field_empty)
        }

        if (!numbers.contains((value ?: "").length)) {
            return resources.getString(R.string.ps_error_field_lengths)
        }

        return ""
    }
}
