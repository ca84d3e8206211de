package ru.welreza.android.domain.usecase.ud

import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.settings.Settings

/**
 * Класс для получения и применения лимитов на длину пароля
 *
 * @property settingsRepository Репозиторий для работы с настройками приложения
 */
class PasswordLengthChecker(
    private val settingsRepository: SettingsRepository
) {
    /**
     * Настройки [Settings] из репозитория
     *
     * Загружаются блокирующим вызовом при первом обращении.
     */
    val settings: Settings by lazy { settingsRepository.fetchSettings().blockingGet() }

    /**
     * Проверяет, превышает ли длина пароля [password] установленный лимит
     *
     * @param password Пароль, который нужно проверить
     * @return true, если длина пароля превышает установленный лимит, иначе false
     */
    fun isPasswordTooLong(password: String) = password.length > settings.maxPasswordLength

    /**
     * Проверяет, что длина пароля [password] меньше установленного лимита
     *
     * @param password Пароль, который нужно проверить
     * @return true, если длина пароля ниже установленного лимита, иначе false
     */
    fun isPasswordTooShort(password: String) = password.length < settings.minPasswordLength
}
