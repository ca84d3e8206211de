/*
 * Base for view models that post intents to launchIntents for their fragment to launch and receive
 * each result's data in handleResultIntent.
 */
package ru.welreza.payments.base.ui

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import ru.welreza.payments.entities.AppContextProvider

abstract class BaseStartActivityViewModel(appContextProvider: AppContextProvider) :
    BaseMenuViewModel(appContextProvider) {
    val launchIntents = MutableLiveData<Intent>()
    abstract fun handleResultIntent(data: Intent?)
}
