/*
 * Fits the generic payment-done view model to tax payments. After the base setup runs, it reads
 * the temporary transfer data and adds two read-only value cells, one for the payment purpose and
 * one for the sum. The assisted Factory creates instances that carry a SavedStateHandle.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.AssistedFactory
import ru.welreza.payments.R
import ru.welreza.payments.base.di.AssistedSavedStateViewModelFactory
import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.payment.domain.TransferRepository
import ru.welreza.payments.features.payment.ui.PaymentDoneViewModel

@StabilityInferred(parameters = 0)
class UidTaxPaymentDoneViewModel(
    savedStateHandle: SavedStateHandle,
    transferRepository: TransferRepository,
    paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider
) : PaymentDoneViewModel(savedStateHandle, transferRepository, paramsRepository, appContextProvider) {

    override fun onCreate() {
        // The base onCreate runs first, so its setup is finished before these cells are added.
        super.onCreate()
        // This uses the temporary transfer record held in the repository, the same source for both
        // the purpose and the sum.
        val transferTemp = transferRepository.getTempData()
        val res = context.resources
        // Two read-only rows, payment purpose and sum, both with their values shown; the sum text
        // comes from formatPrice.
        addFields(
            listOf(
                CellFieldValue(
                    title = res.getString(R.string.ps_tax_payment),
                    subtitle = MutableLiveData(transferTemp.purpose),
                    isValueCell = true
                ),
                CellFieldValue(
                    title = res.getString(R.string.ps_sum),
                    subtitle = MutableLiveData(formatPrice(transferTemp.transferSum)),
                    isValueCell = true
                )
            )
        )
    }

    /**
     * Assisted-inject factory that supplies the SavedStateHandle at creation time alongside the
     * injected repositories.
     */
    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<UidTaxPaymentDoneViewModel>

}
