/*
 * For a required field, accepts an empty value only when optional is set; otherwise it just
 * compares the value's length with the template's. The characters aren't matched and base checks
 * aren't called.
 */
package ru.welreza.payments.base.domain

import android.content.res.Resources

import ru.welreza.payments.R

open class TemplateFieldValidator(
    private val template: String,
    private val optional: Boolean = false,
    length: Int
) : BaseInputFieldValidator(length) {

    override fun validate(
        resources: Resources,
        value: String?,
        required: Boolean,
    ): String {
        if (!isRequired(required)) {
            return ""
        }

        if (value.isNullOrEmpty()) {
            if (optional) {
                return ""
            }
            return resources.getString(R.string.ps_error_field_empty)
        }

        if (template.length != value.length) {
            // The count in the message comes from getLength(), the constructor's length, not from
            // the template.
            return resources.getQuantityString(
                R.plurals.ps_error_field_length_symb,
                getLength(),
                getLength()
            )
        }

        return ""
    }
}
