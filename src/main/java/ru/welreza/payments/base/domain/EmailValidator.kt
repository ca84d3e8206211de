/*
 * Validates an email after the base empty check, using Android's EMAIL_ADDRESS pattern.
 */
package ru.welreza.payments.base.domain

import android.content.res.Resources
import android.util.Patterns
import ru.welreza.payments.R

open class EmailValidator : BaseInputFieldValidator() {
    override fun validate(resources: Resources, value: String?, required: Boolean): String {
        val fooError = super.validate(resources, value, required)
        return when {
            !isRequired(required) -> ""
            fooError.isNotEmpty() -> fooError
            // matches() requires the whole string to fit the pattern, not just a part of it.
            !Patterns.EMAIL_ADDRESS.matcher(value.orEmpty()).matches() -> {
                resources.getString(R.string.ps_error_invalid_email)
            }

            else -> ""
        }
    }
}
