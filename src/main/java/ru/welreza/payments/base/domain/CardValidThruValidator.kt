/*
 * Validates a card expiry typed as "month/year" with a two-digit year. It parses both parts around
 * "/" and compares the year with the current year modulo 100.
 */
package ru.welreza.payments.base.domain

import android.annotation.SuppressLint
import android.content.res.Resources
import java.util.Calendar
import ru.welreza.payments.R
import ru.welreza.payments.tools.parseIntOrDefault

@SuppressLint("unused")
class CardValidThruValidator protected constructor() : BaseInputFieldValidator(0) {
    override fun validate(resources: Resources, value: String?, required: Boolean): String {
        // The base length is 0, so the base check only reports an empty value.
        val fooError = super.validate(resources, value, required)

        // Splitting an empty string yields one empty element, so index 0 always exists. A missing
        // year part leaves year at 0.
        val subValues = value.orEmpty().split("/")
        val month = subValues[0].parseIntOrDefault(0)
        val year = if (subValues.size > 1) {
            subValues[1].parseIntOrDefault(0)
        } else {
            0
        }

        val current = Calendar.getInstance().get(Calendar.YEAR) % 100

        if (!isRequired(required)) return ""
        if (fooError.isNotEmpty()) return fooError

        // Only the year is compared with today, so any month 1..12 of the current year passes. A
        // value of "13/99" fails on the month.
        if (month !in 1..12 || year < current) {
            return resources.getString(R.string.ps_error_invalid_date)
        }

        return ""
    }
}
