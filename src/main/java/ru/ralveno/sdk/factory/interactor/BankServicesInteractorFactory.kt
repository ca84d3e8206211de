package ru.ralveno.sdk.factory.interactor

import org.koin.core.component.KoinComponent
import ru.ralveno.sdk.domain.factory.Factory
import ru.ralveno.sdk.domain.interactors.contract.BankServicesInteractor

/**
 * Фабрика для получения интерактора банковских сервисов
 */
class BankServicesInteractorFactory : Factory<BankServicesInteractor>, KoinComponent {
    // Интерактор берётся из корневой области DI при первом обращении
    private val value: BankServicesInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // SYNCHRONIZED lets only one thread resolve; a thrown exception leaves it unset, so the
        // next access retries.
        getKoin().get(BankServicesInteractor::class, null, null)
    }

    /**
     * Despite the name, no new object is built per call.
     */
    override fun create(): BankServicesInteractor = value
}
