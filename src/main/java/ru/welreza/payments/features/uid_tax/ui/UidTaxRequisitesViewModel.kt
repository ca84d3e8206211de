package ru.welreza.payments.features.uid_tax.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.AssistedFactory
import ru.welreza.payments.R
import ru.welreza.payments.base.di.AssistedSavedStateViewModelFactory
import ru.welreza.payments.base.ui.BaseFieldValue
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.base.ui.DividerFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.charges.Charge
import ru.welreza.payments.tools.toDotDateTime

class UidTaxRequisitesViewModel(
    private val savedStateHandle: SavedStateHandle,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    /**
     * Builds the requisites form from one charge, and the cell order here is the display order.
     * Each call builds a new list and passes it to setData.
     */
    fun bindCharge(charge: Charge) {
        val resources = getContext().resources

        // listOfNotNull drops the UID cell when supplierBillID is "0", leaving one cell fewer.
        // OKTMO and payer name use the same "0" marker but keep their cells and show "-" instead.
        val cells = listOfNotNull<BaseFieldValue>(
            DividerFieldValue(heightRes = R.dimen.ps_zero_height),
            CellFieldValue(
                label = resources.getString(R.string.ps_payment_purpose),
                value = MutableLiveData(charge.purpose),
                editMode = true,
            ),
            CellFieldValue(
                label = resources.getString(R.string.ps_recipient_name),
                value = MutableLiveData(charge.payeeName),
                editMode = true,
            ),
            // "0" means there is no UID, so the cell is skipped
            charge.supplierBillID.takeIf { it != "0" }?.let { supplierBillID ->
                CellFieldValue(
                    label = resources.getString(R.string.ps_uid),
                    value = MutableLiveData(supplierBillID),
                    editMode = true,
                )
            },
            CellFieldValue(
                label = resources.getString(R.string.ps_tax_id_number_recipient),
                value = MutableLiveData(charge.payeeInn),
                editMode = true,
            ),
            CellFieldValue(
                label = resources.getString(R.string.ps_reason_code),
                value = MutableLiveData(charge.payeeKpp),
                editMode = true,
            ),
            CellFieldValue(
                label = resources.getString(R.string.ps_bank_id_code),
                value = MutableLiveData(charge.payeeBankBik),
                editMode = true,
            ),
            // номер счета
            CellFieldValue(
                label = resources.getString(R.string.ps_account_number),
                value = MutableLiveData(charge.payeeCorrespondentBankAccount),
                editMode = true,
            ),
            CellFieldValue(
                label = resources.getString(R.string.ps_recipient_bank),
                value = MutableLiveData(charge.payeeBankName),
                editMode = true,
            ),
            CellFieldValue(
                label = resources.getString(R.string.ps_budget_classification_code),
                value = MutableLiveData(charge.kbk),
                editMode = true,
            ),
            CellFieldValue(
                label = resources.getString(R.string.ps_oktmo),
                value = MutableLiveData(charge.oktmo.takeIf { it != "0" } ?: "-"),
                editMode = true,
            ),
            CellFieldValue(
                label = resources.getString(R.string.ps_full_name),
                value = MutableLiveData(charge.payerName.takeIf { it != "0" } ?: "-"),
                editMode = true,
            ),
            CellFieldValue(
                label = resources.getString(R.string.ps_doc_date),
                value = MutableLiveData(charge.billDate.toDotDateTime()),
                editMode = true,
            ),
            CellFieldValue(
                label = resources.getString(R.string.ps_sum_payment),
                value = MutableLiveData(formatAmount(charge.amountToPay)),
                editMode = true,
            ),
        )
        setData(cells)
    }

    /**
     * Lets the DI layer create this view model, supplying its SavedStateHandle at creation time.
     */
    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<UidTaxRequisitesViewModel>
}
