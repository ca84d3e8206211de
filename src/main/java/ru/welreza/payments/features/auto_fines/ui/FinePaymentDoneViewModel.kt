/*
 * Fills the fine payment-done screen with two read-only cells, the payment purpose and the paid
 * sum, on top of the shared payment-done view model. The SavedStateHandle comes from the caller
 * when the instance is built, and the other dependencies are injected. Both values come from the
 * transfer repository's temp data, read once in onCreate.
 */
package ru.welreza.payments.features.auto_fines.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.welreza.payments.base.di.AssistedSavedStateViewModelFactory
import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.payment.domain.TransferRepository
import ru.welreza.payments.features.payment.ui.PaymentDoneViewModel
import ru.welreza.payments.R

class FinePaymentDoneViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    transferRepository: TransferRepository,
    paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider
) : PaymentDoneViewModel(savedStateHandle, transferRepository, paramsRepository, appContextProvider) {

    /**
     * Lets the injector build this view model with a SavedStateHandle supplied at creation time.
     */
    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<FinePaymentDoneViewModel>

    override fun onCreate() {
        /**
         * The base setup runs first, and these cells are added after it.
         */
        super.onCreate()
        /**
         * This is a one-time snapshot: each subtitle is a new MutableLiveData holding the value
         * read here, so later changes to the temp data don't update the cells.
         */
        val data = transferRepository.getTempData()
        /**
         * Both cells are read-only: the payment purpose and the paid sum formatted by formatPrice.
         */
        addFields(
            listOf(
                CellFieldValue(
                    id = R.id.ps_payment_purpose,
                    title = context.resources.getString(R.string.ps_payment_purpose),
                    subtitle = MutableLiveData(data.purpose),
                    isValueCell = true
                ),
                CellFieldValue(
                    id = R.id.ps_paid,
                    title = context.resources.getString(R.string.ps_paid),
                    subtitle = MutableLiveData(formatPrice(data.transferSum)),
                    isValueCell = true
                )
            )
        )
    }
}
