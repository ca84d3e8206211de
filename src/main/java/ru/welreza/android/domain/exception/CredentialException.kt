package ru.welreza.android.domain.exception

import ru.welreza.android.domain.provider.StatusResult

/**
 * Предоставляет доступ к дополнительному сообщению с информацией об ошибки
 * @param message основное сообщение об ошибке
 * @param statusResult результат проверки доступа
 */
class CredentialException(
    message: String,
    val statusResult: StatusResult? = null
) : Exception(message)
