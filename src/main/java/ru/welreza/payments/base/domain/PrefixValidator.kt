/*
 * Requires a value to start with prefix once the base validator's checks pass; an empty prefix
 * lets any value through this check.
 */
package ru.welreza.payments.base.domain

import android.content.res.Resources

import ru.welreza.payments.R

open class PrefixValidator(private val prefix: String, length: Int) :
    BaseInputFieldValidator(length) {
    override fun validate(
        resources: Resources,
        value: String?,
        required: Boolean,
    ): String {
        val r = super.validate(resources, value, required)
        if (!isRequired(required)) {
            return ""
        }
        if (r.isNotEmpty()) {
            return r
        }
        if (!(value ?: "").startsWith(prefix)) {
            // The prefix is passed as a format argument so the message can show it.
            return resources.getString(R.string.ps_error_prefix, prefix)
        }

        return ""
    }
}
