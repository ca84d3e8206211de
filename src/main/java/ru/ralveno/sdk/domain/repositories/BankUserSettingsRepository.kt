package ru.ralveno.sdk.domain.repositories

/**
 * uid is nullable, so implementations must accept null and still return a Boolean.
 */
interface BankUserSettingsRepository {
    /**
     * Установка UserUniqueId.
     *
     * @param uid - Уникальный идентификатор пользователя.
     */
    @Throws(RuntimeException::class)
    fun setUserUniqueId(uid: String?): Boolean
}
