/*
 * Filters search input down to Cyrillic characters and a few punctuation marks after the base
 * formatter runs, then cuts the result; only its length is logged.
 */
package ru.welreza.payments.base.domain

import timber.log.Timber

class SearchFormatter : BaseInputFieldFormatter(100) {
    // Разрешены только кириллица, тире, скобки и пробел; длина ограничена 64 символами.

    override fun format(value: String?): String {
        // The U+0400–U+04FF block covers the whole Cyrillic range, including ё.
        val cyrillicRegex = "[\\u0400-\\u04FF]".toRegex()
        val list: MutableList<Char> = mutableListOf()

        val currentValue = super.format(value)
        for (it: Char in currentValue) {
            if (cyrillicRegex.containsMatchIn(it.toString()) ||
                it == '-' || it == '(' || it == ')' || it == ' '
            ) {
                list.add(it)
            }
        }
        // The cut comes after filtering, so dropped characters don't count toward it.
        val newValue = list.joinToString("")
            .take(64)

        Timber.d("SearchFormatter newSize=${newValue.length}")

        return newValue;
    }

}
