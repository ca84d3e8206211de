/*
 * Keeps only Cyrillic letters, space and hyphen from the base formatter's result, dropping digits,
 * Latin letters and everything else.
 */
package ru.welreza.payments.base.domain

class TextOnlyFieldFormatter(maxLength: Int = 0) : BaseInputFieldFormatter(maxLength) {
    private val allowedChars: List<Char> =
        ('а'..'я').toList() + ('А'..'Я').toList() + listOf('ё', 'Ё', ' ', '-')

    override fun format(value: String?): String {
        val currentValue = super.format(value)
        val newValue = StringBuilder()
        for (it: Char in currentValue) {
            if (allowedChars.contains(it)) {
                newValue.append(it)
            }
        }
        return newValue.toString()
    }
}
