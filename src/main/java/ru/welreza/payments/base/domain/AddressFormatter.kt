package ru.welreza.payments.base.domain

/**
 * Форматировщик адреса
 *
 * Длина ограничена 64 символами. Из строки удаляем все недоступные символы и оставляем
 * пробел, цифры, кириллицу, дефис, запятую, точку, прямые и обратные слеши(/, \)
 */
class AddressFormatter : BaseInputFieldFormatter(64) {

    /**
     * Truncation to 64 happens before filtering, so longer input can come out shorter than 64.
     * isDigit also keeps non-ASCII digits.
     */
    override fun format(string: String?): String {
        // Matches one character from the Unicode Cyrillic block.
        val matcher = "[\\u0400-\\u04FF]".toRegex()

        val formatted = super.format(string)
        val result = StringBuilder()
        formatted.forEach { character ->
            if (character.isDigit() || character.toString().matches(matcher) || character in setOf('-', ',', '.', '/', '\\', ' ')) {
                result.append(character)
            }
        }
        return result.toString()
    }
}
