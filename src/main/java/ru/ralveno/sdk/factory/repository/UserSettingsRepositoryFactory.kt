package ru.ralveno.sdk.factory.repository

import org.koin.core.component.KoinComponent
import ru.ralveno.sdk.domain.factory.Factory
import ru.ralveno.sdk.domain.repositories.BankUserSettingsRepository

/**
 * Фабрика для предоставления доступа к репозиторию пользователя, Для установки настроек.
 */
class UserSettingsRepositoryFactory : Factory<BankUserSettingsRepository>, KoinComponent {
    // Репозиторий берётся из корневой области DI при первом обращении
    private val value: BankUserSettingsRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // SYNCHRONIZED makes concurrent first calls resolve only once; a failed resolution is
        // retried on the next access.
        getKoin().get(BankUserSettingsRepository::class, null, null)
    }

    /**
     * Despite the name, every call returns the same cached repository instance.
     */
    override fun create(): BankUserSettingsRepository = value
}
