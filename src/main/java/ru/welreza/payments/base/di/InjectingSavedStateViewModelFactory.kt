/*
 * Builds a saved-state ViewModel factory for a given owner that resolves each requested ViewModel
 * class from two injected maps. It tries the assisted factories first, which receive the
 * SavedStateHandle, and falls back to plain providers. Either map matches the class exactly first;
 * otherwise it takes the first entry whose key is a subclass of the requested class. If neither
 * map yields an instance, it throws IllegalArgumentException.
 */
package ru.welreza.payments.base.di

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import dagger.Reusable
import javax.inject.Provider

/**
 * создание [ViewModel], имея информацию о её зависимостях из Dagger
 *
 * сначала ищется assisted-фабрика, получающая [SavedStateHandle],
 * иначе используется обычный провайдер из Dagger
 */
@Reusable
@Suppress("UNCHECKED_CAST")
internal class InjectingSavedStateViewModelFactory(
    private val assistedFactories: MutableMap<Class<*>, AssistedSavedStateViewModelFactory<*>>,
    private val viewModelProviders: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) {

    /**
     * Returns a new factory object on each call; the object keeps this instance so it can reach
     * both maps. defaultArgs is passed through as the handle's initial values.
     */
    fun createFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null
    ): AbstractSavedStateViewModelFactory {
        return object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            /**
             * The `?:` chain runs the provider lookup only when no assisted factory matched.
             */
            override fun <T: ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                //создаем через Assisted
                val viewModel =
                    createAssistedViewModel(modelClass, handle)
                        ?: //создаем как обычный, через Dagger
                        createProvidedViewModel(modelClass)
                        //исключение, если не нашлось такой ViewModel
                        ?: throw IllegalArgumentException("Unknown model class $modelClass")

                // Unchecked cast: it trusts that the map entry for modelClass produces a T.
                return viewModel as T
            }
        }
    }

    private fun createProvidedViewModel(modelClass: Class<out ViewModel>) =
        (
                viewModelProviders[modelClass] ?: viewModelProviders.entries.find {
                    // `isAssignableFrom(it.key)` accepts keys that are modelClass or its subtypes,
                    // so asking for a base class can return a subclass. With several such keys,
                    // the map's iteration order decides which one is used.
                    modelClass.isAssignableFrom(it.key)
                }?.value
                )
            ?.get()

    /**
     * Returns null only when no factory matches; a matched factory's result is returned as is.
     */
    private fun <T: ViewModel> createAssistedViewModel(modelClass: Class<T>, handle: SavedStateHandle): T? {
        @Suppress("UNCHECKED_CAST")
        val factory = (assistedFactories[modelClass] as AssistedSavedStateViewModelFactory<T>?)
            ?: assistedFactories.entries.find { modelClass.isAssignableFrom(it.key) }?.value as AssistedSavedStateViewModelFactory<T>?
            ?: return null
        return factory.create(handle)
    }
}
