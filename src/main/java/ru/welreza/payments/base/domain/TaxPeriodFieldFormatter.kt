/*
 * Always outputs the fixed six-character tax period prefix, then only the digits found after the
 * input's first six characters.
 */
package ru.welreza.payments.base.domain

class TaxPeriodFieldFormatter protected constructor() : BaseInputFieldFormatter(0) {
    override fun format(value: String?): String {
        val numbers = super.format(value)

        val out = StringBuilder("ГД.00.")

        // Input of six characters or fewer, empty included, yields just the prefix.
        if (numbers.length > 6) {
            val rest = numbers.substring(6)
            rest.forEach {
                if (Character.isDigit(it)) {
                    out.append(it)
                }
            }
        }

        return out.toString()
    }
}
