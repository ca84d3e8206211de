package ru.welreza.payments.features.gosposhlina.zags.ui

import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.gosposhlina.zags.Service
import ru.welreza.payments.features.gosposhlina.zags.domain.ZagsRepository

class ZagsServicesViewModel(
    private val repository: ZagsRepository,
    appContextProvider: AppContextProvider,
) : BaseViewModel(appContextProvider) {

    private fun onServiceClicked(value: Any?) {
        // Throws ClassCastException for a non-Service value. Every cell built in updateDate
        // carries a Service.
        value as Service
        // The selection is posted before navigating back, so the fragment can hand it to the
        // previous screen.
        selectedItem().o(value)
        navigateBack().o(true)
    }

    private fun updateDate(response: List<Service>) {
        val cells = response.map { service ->
            CellFieldValue(
                title = service.name,
                value = service,
                action = ::onServiceClicked
            )
        }

        navigationData(cells)
    }

    override fun onCreate() {
        super.onCreate()
        loadData(
            valueProvider = repository::observeRegions,
            onSuccess = ::updateDate,
            onFailure = { showError { navigateBack().o(true) } }
        )
    }
}
