package ru.ralveno.sdk.domain.repositories

/**
 * Only reset() can change authUid here; the interface has no setter.
 */
interface BankAuthUidRepository {
    /**
     * Уникальный идентификатор авторизации
     */
    fun getAuthUid(): String

    /**
     * Сброс Uid
     */
    fun reset()
}
