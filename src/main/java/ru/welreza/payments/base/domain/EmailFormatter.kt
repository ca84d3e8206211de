package ru.welreza.payments.base.domain

/**
 * форматирует почту, не используем более 64 символов, не вставляем пробелы
 *
 */
class EmailFormatter : BaseInputFieldFormatter(
    maxLength = 64
) {

    /**
     * Null gives empty. Spaces are removed after truncating to 64, so the result may be shorter.
     */
    override fun format(string: String?): String {
        return super.format(
            when {
                string == null -> ""
                string.length >= 65 -> string.substring(0, 64)
                else -> string
            }
        ).replace(" ", "")
    }
}
