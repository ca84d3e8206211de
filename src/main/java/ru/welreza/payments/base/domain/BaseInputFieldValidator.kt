/*
 * Base for field validators. Validate returns an empty string when a value passes and a localized
 * error message otherwise. The required property and the required argument are OR-ed, so either
 * can switch checking on.
 */
package ru.welreza.payments.base.domain

import android.content.res.Resources
import ru.welreza.payments.R

open class BaseInputFieldValidator(
    //значение 0 отключает проверку поля на требуемую длину
    private val length: Int = 0
) {

    //если true, поле проверяется независимо от аргумента required в validate
    var required = false

    /**
     * Subclasses can override this to supply the exact length checked in validate.
     */
    protected open fun getLength() = length

    protected fun isRequired(required: Boolean): Boolean {
        return this.required || required
    }

    /**
     * A value is checked only when required. Null or empty gets the empty-field message. With a
     * non-zero length, for example 6, "12345" gets the plural message built with 6.
     */
    open fun validate(resources: Resources, value: String?, required: Boolean = false): String {
        return when {
            !isRequired(required) -> ""
            value.isNullOrEmpty() -> {
                resources.getString(R.string.ps_error_field_empty)
            }

            getLength() != 0 && value.length != getLength() -> resources.getQuantityString(
                R.plurals.ps_error_field_length_num,
                getLength(),
                getLength()
            )

            else -> ""
        }
    }
}
