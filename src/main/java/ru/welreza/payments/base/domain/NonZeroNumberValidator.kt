/*
 * Rejects a required numeric field whose value parses to zero, once the base validator's checks
 * pass.
 */
package ru.welreza.payments.base.domain

import android.content.res.Resources

import ru.welreza.payments.R
import ru.welreza.payments.tools.parseFloatOrDefault

class NonZeroNumberValidator(
    length: Int = 0,
) : BaseInputFieldValidator(length) {
    override fun validate(
        resources: Resources,
        value: String?,
        required: Boolean,
    ): String {
        val r = super.validate(resources, value, required)
        // Parsing happens only for a required field that passed the base checks, and 0.0f is given
        // as the default, so input that yields that default also gets the non-zero error.
        val parsedValue = if (isRequired(required) && r.isEmpty()) {
            (value ?: "").parseFloatOrDefault(0.0f)
        } else {
            0.0f
        }
        if (!isRequired(required)) {
            return ""
        }
        if (r.isNotEmpty()) {
            return r
        }
        if (parsedValue == 0.0f) {
            return resources.getString(R.string.ps_error_non_zero)
        }
        return ""
    }
}
