package ru.welreza.payments.base.ui

import ru.welreza.payments.entities.AppContextProvider

abstract class BaseMenuViewModel(appContextProvider: AppContextProvider) :
    BaseViewModel(appContextProvider) {
    /**
     * Does nothing unless overridden.
     */
    open fun onMenuItem1Selected() = Unit
}
