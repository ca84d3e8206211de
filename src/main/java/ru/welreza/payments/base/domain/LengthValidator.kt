/*
 * Requires exactly the given length whenever checking is required. Unlike the base class, a null
 * or empty value gets the length message, not the empty-field message.
 */
package ru.welreza.payments.base.domain

import android.content.res.Resources
import ru.welreza.payments.R

class LengthValidator(
    private val length: Int
) : BaseInputFieldValidator() {
    override fun validate(resources: Resources, value: String?, required: Boolean): String {
        if (!isRequired(required)) {
            return ""
        }
        if (value != null && value.length == length) {
            return ""
        }
        return resources.getQuantityString(
            R.plurals.ps_error_field_length_num,
            length,
            length
        )
    }
}
