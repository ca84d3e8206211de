/*
 * Fills the shared payment done screen with tax payment cells for sender, recipient and sum. On
 * creation it runs the base setup, then tries to fetch tax details for the current payment start
 * id. The details it ends up using, either fetched or the repository's held data, become three
 * value cells passed to addFields. The Factory lets Dagger supply the SavedStateHandle when the
 * view model is created.
 */
package ru.welreza.payments.features.tax.ui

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
import ru.welreza.payments.entities.tax.TaxDetails
import ru.welreza.payments.features.payment.domain.TransferRepository
import ru.welreza.payments.features.payment.ui.PaymentDoneViewModel
import ru.welreza.payments.features.tax.domain.TaxDetailsRepository

class TaxPaymentDoneViewModel @AssistedInject constructor(
    @Assisted savedStateHandle: SavedStateHandle,
    private val repository: TaxDetailsRepository,
    transferRepository: TransferRepository,
    paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider
) : PaymentDoneViewModel(
    savedStateHandle = savedStateHandle,
    transferRepository = transferRepository,
    paramsRepository = paramsRepository,
    appContextProvider = appContextProvider
) {
    override fun onCreate() {
        super.onCreate()
        // Fields are built from the details passed in; fetched details when available,
        // otherwise the repository's cached details.
        fun addTaxFields(data: TaxDetails) = with(context.resources) {
            // Each cell is a value cell with a fixed id. The sender subtitle fills the full name
            // template in last, first, patronymic order, and the sum is formatted with rubSymbol
            // as its second argument.
            addFields(
                listOf(
                    CellFieldValue(
                        id = R.id.ps_sender,
                        title = getString(R.string.ps_sender),
                        subtitle = MutableLiveData(
                            getString(
                                R.string.ps_full_name_template,
                                data.lastName,
                                data.firstName,
                                data.patronymic
                            )
                        ),
                        isValueCell = true
                    ),
                    CellFieldValue(
                        id = R.id.ps_recipient,
                        title = getString(R.string.ps_recipient),
                        subtitle = MutableLiveData(data.bankName),
                        isValueCell = true
                    ),
                    CellFieldValue(
                        id = R.id.ps_payment_sum,
                        title = getString(R.string.ps_payment_sum),
                        subtitle = MutableLiveData(
                            getString(R.string.ps_sum_str, data.sum, rubSymbol)
                        ),
                        isValueCell = true
                    ),
                )
            )
        }
        // A null start id skips the network call and goes straight to the same fallback as a
        // failed fetch: the service unavailable dialog plus the repository's data, so the screen
        // still shows its cells.
        getPaymentStartId()?.let { id ->
            processNetworkCall({ repository.fetchTaxDetails(id) },
                onSuccess = { addTaxFields(it as TaxDetails) },
                onError = {
                    showServiceUnavailableDialog()
                    addTaxFields(repository.data)
                })
        } ?: run {
            showServiceUnavailableDialog()
            addTaxFields(repository.data)
        }
    }

    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<TaxPaymentDoneViewModel>
}
