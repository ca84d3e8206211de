package ru.welreza.android.domain.exception

/**
 * Ошибка доступности адреса
 * @param unavailable - признак недоступности адреса, позволящий определить причину
 */
class UnavailableAddressException(val unavailable: Boolean) : Exception()
