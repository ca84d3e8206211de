/*
 * Turns one payment charge into an ordered list of read-only value cells for the tax requisites
 * form. The fragment passes the charge to bindCharge. That method resolves each title from string
 * resources, formats the bill date and the amount, and swaps the finished list into the base
 * ViewModel's fields. Placeholder "0" values either remove the UID row entirely or appear as a
 * dash.
 */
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
     * Each call builds a new list that replaces the fields shown before.
     */
    fun bindCharge(charge: Charge) {
        // Titles become plain strings here, so they keep the language in effect at this call until
        // bindCharge runs again.
        val resources = context.resources

        // listOfNotNull drops the null that the UID entry yields for "0", so that row disappears
        // instead of leaving a gap. A charge with a real UID gives 14 entries (a zero-height
        // divider plus 13 cells), and one with "0" gives 13. The explicit BaseFieldValue type lets
        // divider and cell values share one list. OKTMO and payer name handle "0" differently:
        // their rows stay and show "-".
        val cells = listOfNotNull<BaseFieldValue>(
            DividerFieldValue(heightRes = R.dimen.ps_zero_height),
            CellFieldValue(
                title = resources.getString(R.string.ps_payment_purpose),
                subtitle = MutableLiveData(charge.purpose),
                isValueCell = true,
            ),
            CellFieldValue(
                title = resources.getString(R.string.ps_recipient_name),
                subtitle = MutableLiveData(charge.payeeName),
                isValueCell = true,
            ),
            // "0" means there is no UID, so the cell is skipped
            charge.supplierBillID.takeIf { it != "0" }?.let { supplierBillID ->
                CellFieldValue(
                    title = resources.getString(R.string.ps_uid),
                    subtitle = MutableLiveData(supplierBillID),
                    isValueCell = true,
                )
            },
            CellFieldValue(
                title = resources.getString(R.string.ps_tax_id_number_recipient),
                subtitle = MutableLiveData(charge.payeeInn),
                isValueCell = true,
            ),
            CellFieldValue(
                title = resources.getString(R.string.ps_reason_code),
                subtitle = MutableLiveData(charge.payeeKpp),
                isValueCell = true,
            ),
            CellFieldValue(
                title = resources.getString(R.string.ps_bank_id_code),
                subtitle = MutableLiveData(charge.payeeBankBik),
                isValueCell = true,
            ),
            // номер счета
            CellFieldValue(
                title = resources.getString(R.string.ps_account_number),
                subtitle = MutableLiveData(charge.payeeCorrespondentBankAccount),
                isValueCell = true,
            ),
            CellFieldValue(
                title = resources.getString(R.string.ps_recipient_bank),
                subtitle = MutableLiveData(charge.payeeBankName),
                isValueCell = true,
            ),
            CellFieldValue(
                title = resources.getString(R.string.ps_budget_classification_code),
                subtitle = MutableLiveData(charge.kbk),
                isValueCell = true,
            ),
            CellFieldValue(
                title = resources.getString(R.string.ps_oktmo),
                subtitle = MutableLiveData(charge.oktmo.takeIf { it != "0" } ?: "-"),
                isValueCell = true,
            ),
            CellFieldValue(
                title = resources.getString(R.string.ps_full_name),
                subtitle = MutableLiveData(charge.payerName.takeIf { it != "0" } ?: "-"),
                isValueCell = true,
            ),
            CellFieldValue(
                title = resources.getString(R.string.ps_doc_date),
                subtitle = MutableLiveData(toDotDateTime(charge.billDate)),
                isValueCell = true,
            ),
            CellFieldValue(
                title = resources.getString(R.string.ps_sum_payment),
                subtitle = MutableLiveData(formatPrice(charge.amountToPay)),
                isValueCell = true,
            ),
        )
        // The new list is fully built before the old fields are cleared, so clearing and adding
        // happen back to back. Swapping these two calls would wipe the cells just added.
        clearFields()
        addFields(cells)
    }

    /**
     * Dagger generates this factory's implementation, and its type parameter ties it to producing
     * UidTaxRequisitesViewModel.
     */
    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<UidTaxRequisitesViewModel>
}
