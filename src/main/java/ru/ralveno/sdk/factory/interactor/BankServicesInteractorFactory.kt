package ru.ralveno.sdk.factory.interactor

import bg.a_2
import ru.ralveno.sdk.domain.factory.Factory
import ru.ralveno.sdk.domain.interactors.contract.BankServicesInteractor

/**
 * Фабрика для получения интерактора банковских сервисов
 */
class BankServicesInteractorFactory : Factory<BankServicesInteractor>, a_2 {
    // Интерактор берётся из корневой области DI при первом обращении
    private val value: BankServicesInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // SYNCHRONIZED lets only one thread resolve; a thrown exception leaves it unset, so the
        // next access retries.
        getKoin().e().j().i(BankServicesInteractor::class, null, null)
    }

    /**
     * Despite the name, no new object is built per call.
     */
    override fun create(): BankServicesInteractor = value
}
