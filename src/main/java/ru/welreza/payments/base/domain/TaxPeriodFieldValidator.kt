/*
 * Checks that the year after the six-character tax period prefix lies between 2000 and the current
 * year. The PrefixValidator checks run first, and its empty prefix matches any value.
 */
package ru.welreza.payments.base.domain

import android.content.res.Resources

import java.util.Calendar

import ru.welreza.payments.R
import ru.welreza.payments.tools.parseIntOrDefault

class TaxPeriodFieldValidator protected constructor() : PrefixValidator("", 0) {
    override fun validate(
        resources: Resources,
        value: String?,
        required: Boolean,
    ): String {
        val r = super.validate(resources, value, required)
        // The year is parsed only for a required field that passed the base checks, with 0 as the
        // default, which fails the range check.
        val year = if (isRequired(required) && r.isEmpty()) {
            (value ?: "").substring(6).parseIntOrDefault(0)
        } else {
            0
        }
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        if (!isRequired(required)) {
            return ""
        }
        if (r.isNotEmpty()) {
            return r
        }
        // Both bounds are inclusive: 2000 and the current year pass, 1999 fails.
        if (year < 2000 || year > currentYear) {
            return resources.getString(R.string.ps_error_year_tax_period)
        }
        return ""
    }
}
