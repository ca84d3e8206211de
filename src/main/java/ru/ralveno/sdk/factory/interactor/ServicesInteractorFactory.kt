package ru.ralveno.sdk.factory.interactor

import org.koin.core.component.KoinComponent
import ru.ralveno.sdk.domain.factory.Factory
import ru.ralveno.sdk.domain.interactors.contract.ServicesInteractor

/**
 * Фабрика для получения интерактора сервисов
 */
class ServicesInteractorFactory : Factory<ServicesInteractor>, KoinComponent {
    // Интерактор берётся из корневой области DI при первом обращении
    private val value: ServicesInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // SYNCHRONIZED makes concurrent first calls resolve only once; if resolution throws, the
        // next access retries.
        getKoin().get(ServicesInteractor::class, null, null)
    }

    /**
     * Every call returns that same cached instance.
     */
    override fun create(): ServicesInteractor = value
}
