/*
 * Cuts a numeric string to at most decimalPlaces digits after the first dot, after the base
 * max-length cut.
 */
package ru.welreza.payments.base.domain

class DecimalNumberFormatter(
    private val decimalPlaces: Int,
    //значение 0 отключает ограничение на длину строки
    maxLength: Int
) : BaseInputFieldFormatter(maxLength) {
    override fun format(string: String?): String {
        val formatted = super.format(string)

        val dotIndex = formatted.indexOf('.')
        // For example, with 2 places, "12.3456" has its dot at 2, so the cut is at 5, giving
        // "12.34". With 0 places, the dot stays: "12.".
        val neededLastIndex = dotIndex + 1 + decimalPlaces

        return when {
            dotIndex == -1 -> formatted
            neededLastIndex < formatted.length -> formatted.substring(
                0,
                dotIndex + 1 + decimalPlaces
            )

            else -> formatted
        }
    }
}
