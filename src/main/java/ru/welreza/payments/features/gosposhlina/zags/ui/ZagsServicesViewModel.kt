/*
 * Loads the services when created and shows each one as a cell titled with its name. Clicking a
 * cell stores that service in selectedItem, which the fragment observes, and then asks to navigate
 * back. If loading fails, a service-unavailable dialog is shown with a callback that also asks to
 * navigate back.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import androidx.lifecycle.MutableLiveData
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.gosposhlina.zags.Service
import ru.welreza.payments.features.gosposhlina.zags.domain.ZagsRepository

class ZagsServicesViewModel(
    private val repository: ZagsRepository,
    appContextProvider: AppContextProvider,
) : BaseViewModel(appContextProvider) {

    /** The service chosen, which the screen hands back to the previous one. */
    private val selectedItem = MutableLiveData<Any?>()
    fun selectedItem() = selectedItem

    private fun onServiceClicked(value: Any?) {
        // A value that is not a Service throws ClassCastException here. After the cast, the value
        // is treated as a Service.
        value as Service
        // The selection is set before the back request, so an active observer gets the service
        // before navigation is triggered.
        selectedItem().value = value
        navigateBack().value = true
    }

    private fun updateDate(response: List<Service>) {
        // Each cell keeps its Service as data, so the click handler gets the service object
        // itself.
        val cells = response.map { service ->
            CellFieldValue(
                title = service.name,
                data = service,
                action = ::onServiceClicked
            )
        }

        addFields(cells)
    }

    override fun onCreate() {
        super.onCreate()
        processNetworkCall(
            repository::getServices,
            onSuccess = {
                @Suppress("UNCHECKED_CAST")
                updateDate(it as List<Service>)
            },
            onError = { showServiceUnavailableDialog { navigateBack().value = true } }
        )
    }
}
