package ru.welreza.payments.base.domain

/**
 * Форматировщик поля необходимо выбрать в зависимости от требований к
 * формату данных в определенном поле. Например, для некоторых полей требуется избавиться от каких-то символов
 * или выполнить преобразования
 *
 * @param maxLength максимальная длина строки, значение 0 отключает ограничение
 */
open class BaseInputFieldFormatter(
    private val maxLength: Int = 0
) {
    /**
     * Null becomes empty. Keeps the first maxLength characters, so 5 turns "abcdefg" into "abcde".
     * maxLength must not be negative.
     */
    open fun format(string: String?): String {
        val formatted = string.orEmpty()
        //если maxLength равна 0, лимит не используется
        if (maxLength != 0) {
            return when {
                formatted.length > maxLength -> formatted.substring(0 until maxLength)
                else -> formatted
            }
        }
        return formatted
    }
}
