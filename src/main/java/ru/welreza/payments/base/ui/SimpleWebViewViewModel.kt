/*
 * View model for the web view screen, built through an assisted factory. The factory supplies the
 * SavedStateHandle per instance, while injection provides the AppContextProvider that is handed on
 * to BaseViewModel.
 */
package ru.welreza.payments.base.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.welreza.payments.base.di.AssistedSavedStateViewModelFactory
import ru.welreza.payments.entities.AppContextProvider

class SimpleWebViewViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    appContextProvider: AppContextProvider,
) : BaseViewModel(appContextProvider) {
    val resultLiveData = MutableLiveData<Any?>(null)

    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<SimpleWebViewViewModel>
}
