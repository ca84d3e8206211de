package ru.welreza.payments.base.di

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Фабрика для создания [ViewModel], через Dagger
 */
interface AssistedSavedStateViewModelFactory<T: ViewModel> {

    /**
     * Создаем сущность [ViewModel]
     *
     * @param [handle] состояние, с которым создается [ViewModel]
     */
    fun create(handle: SavedStateHandle): T
}
