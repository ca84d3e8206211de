package ru.welreza.payments.base.ui

import androidx.lifecycle.MutableLiveData
import ru.welreza.payments.entities.AppContextProvider

abstract class BaseMenuViewModel(appContextProvider: AppContextProvider) :
    BaseViewModel(appContextProvider) {
    /**
     * Does nothing unless overridden.
     */
    open fun onMenuItem1Selected() = Unit

    /**
     * False hides the menu items (BaseMenuFragment inflates none while it is false).
     */
    private val menuVisible = MutableLiveData(true)
    fun menuVisible() = menuVisible
}
