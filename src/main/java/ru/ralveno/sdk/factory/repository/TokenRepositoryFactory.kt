package ru.ralveno.sdk.factory.repository

import org.koin.core.component.KoinComponent
import ru.ralveno.sdk.domain.factory.Factory
import ru.ralveno.sdk.domain.repositories.rx.BankTokenRepository

/**
 * Фабрика для предоставления доступа к реактивному репозиторию токена, через который токен можно установить/очистить
 */
class TokenRepositoryFactory : Factory<BankTokenRepository>, KoinComponent {
    // Репозиторий берётся из корневой области DI при первом обращении
    private val value: BankTokenRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // SYNCHRONIZED makes concurrent first calls resolve only once; a failed resolution is
        // retried on the next access.
        getKoin().get(BankTokenRepository::class, null, null)
    }

    /**
     * All callers share one repository instance, so a token set through one is seen by all.
     */
    override fun create(): BankTokenRepository = value
}
