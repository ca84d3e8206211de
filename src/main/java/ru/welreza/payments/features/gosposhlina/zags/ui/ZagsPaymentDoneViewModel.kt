/*
 * Fills the Zags payment-done summary with three value rows once the base ViewModel's own setup
 * has run. onCreate calls the base first. It then reads the transfer repository's temp data once
 * and passes the purpose, the recipient company name and the formatted sum to addFields. Instances
 * come from the assisted Factory, which supplies the SavedStateHandle when the ViewModel is
 * created.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.welreza.payments.R
import ru.welreza.payments.base.di.AssistedSavedStateViewModelFactory
import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.payment.domain.TransferRepository
import ru.welreza.payments.features.payment.ui.PaymentDoneViewModel

/**
 * savedStateHandle is the only assisted parameter. The repositories and the context provider are
 * injected and passed unchanged to the base class.
 */
class ZagsPaymentDoneViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    transferRepository: TransferRepository,
    paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider
) : PaymentDoneViewModel(savedStateHandle, transferRepository, paramsRepository, appContextProvider) {

    override fun onCreate() {
        // The base setup runs before these rows are added.
        super.onCreate()
        // Purpose, recipient and sum come from the transfer repository's temp data.
        with(transferRepository.getTempData()) {
            // Titles are resolved from the provider's context when onCreate runs. Each subtitle
            // LiveData holds a snapshot of the temp data taken at that moment, so later changes to
            // that data do not show.
            val resources = context.resources
            // Each row ties a view id to a title and a LiveData value, all enabled; the sum is
            // shown through formatPrice.
            addFields(
                listOf(
                    CellFieldValue(
                        id = R.id.ps_payment_purpose,
                        title = resources.getString(R.string.ps_payment_purpose),
                        subtitle = MutableLiveData(purpose),
                        isValueCell = true
                    ),
                    CellFieldValue(
                        id = R.id.ps_recipient,
                        title = resources.getString(R.string.ps_recipient),
                        subtitle = MutableLiveData(companyName),
                        isValueCell = true
                    ),
                    CellFieldValue(
                        id = R.id.ps_payment_sum,
                        title = resources.getString(R.string.ps_sum),
                        subtitle = MutableLiveData(formatPrice(transferSum)),
                        isValueCell = true
                    )
                )
            )
        }
    }

    /**
     * Factory class for ViewModel instances.
     */
    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<ZagsPaymentDoneViewModel>
}
