package ru.ralveno.sdk.domain.models.user

/**
 * Тип клиента
 *
 * @property [clientType] тип клиента в формате строки ответа сервера
 * */
enum class BankClientType(val clientType: String) {

    UNDEFINED(""),
    NOT_FOUND("clientNotFound"),
    FULL("Full"),
    LITE("Lite"),
    LITE_IDENT("LiteIdent");

    /**
     * Matching ignores case, so "full" and "FULL" both give FULL; an unknown string falls back to
     * UNDEFINED, never null.
     */
    companion object {

        /**
         * Возвращает тип клиента по строке ответа сервера без учёта регистра
         *
         * @param clientType - тип клиента строкой.
         * @return [BankClientType] или [UNDEFINED], если тип не найден
         */
        @JvmStatic
        fun getClientType(clientType: String): BankClientType = values()
            .firstOrNull { it.clientType.equals(clientType, true) }
            ?: UNDEFINED
    }
}
