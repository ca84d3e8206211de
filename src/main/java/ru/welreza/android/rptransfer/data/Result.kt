package ru.welreza.android.rptransfer.data

/**
 * Sealed класс, который является обёрткой над любыми внутренними ошибками и успешными ответами.
 *
 * Используется автомаппер ошибок в data слое, который превращает исключения в Result классы. При
 * успешном запросе также происходит автомаппинг в DTO Result.
 */
internal sealed class Result<out T> {
    /**
     * В случае ошибки хранит [error], в котором содержится ошибка.
     */
    data class Err(val error: Throwable) : Result<Nothing>()

    /**
     * В случае успеха хранит полученные [data].
     */
    data class Ok<T>(val data: T) : Result<T>()
}
