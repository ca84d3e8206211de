/*
 * Turns an amount in kopecks into a rouble string with two decimals and spaces between thousands.
 */
package ru.welreza.android.rptransfer.ui.utils

object PriceFormatter {

    // Пример: формат стоимости 18004 > 180,04 > 180.04 > [180, 04] > 180.04 ₽
    fun formatPrice(price: Int): String {
        // The default locale may format with a comma, so it is replaced to get a dot.
        val formattedPrice: String = String.format("%.2f", price.toDouble() / 100)
            .replace(',', '.')
            .let {
                if (it.last() == '.') it.dropLast(1) else it
            }
            .split('.')
            .let {
                if (it[0].length > 3) {
                    val temp = buildString {
                        val reversedString = it[0].reversed()
                        reversedString.forEachIndexed { index, char ->
                            append(char)
                            // Spacing reversed digits after every third, skipping the last, groups
                            // thousands: 12345 → 543 21 → 12 345.
                            if (index % 3 == 2 && index != reversedString.lastIndex) append(' ')
                        }
                    }
                    "${temp.reversed()}.${it[1]}"
                } else it.joinToString(".")
            }
        return "$formattedPrice ₽"
    }

}
