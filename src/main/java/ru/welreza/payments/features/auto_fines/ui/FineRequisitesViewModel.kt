package ru.welreza.payments.features.auto_fines.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.welreza.payments.R
import ru.welreza.payments.base.di.AssistedSavedStateViewModelFactory
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.base.ui.DividerFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.charges.Charge
import ru.welreza.payments.tools.toDotDate
import ru.welreza.payments.tools.toDotDateTime

internal class FineRequisitesViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    app: AppContextProvider,
) : BaseViewModel(app) {

    /**
     * Picks one of three messages. If discount is set, it shows the formatted discount with the
     * expiry date, and that expiry may itself be null. If discount is null but discountExpiry is
     * set, it shows the ended-on message with that date. If both are null, it shows the plain
     * ended message. For example, a null discount with a set expiry takes the second branch.
     */
    private fun getDiscountText(charge: Charge): String =
        charge.discount?.let {
            context.resources.getString(
                R.string.ps_discount_msg,
                formatPrice(it),
                toDotDate(charge.discountExpiry),
            )
        }
            ?: charge.discountExpiry?.let { context.resources.getString(R.string.ps_discount_ended_in, toDotDate(it)) }
            ?: context.resources.getString(R.string.ps_discount_ended)

    /**
     * Restores the list only when a charge was saved earlier. If there is none, the fields stay
     * empty until bindCharge is called. When a charge restored here is later followed by one from
     * the fragment, the later call decides what is shown.
     */
    override fun onCreate() {
        super.onCreate()
        savedStateHandle.get<Charge>("params")?.let { bindCharge(it) }
    }

    fun bindCharge(charge: Charge) {
        // The charge is written before the cells are built, so a list shown once can always be
        // rebuilt by onCreate from the same key.
        savedStateHandle["params"] = charge

        val resources = context.resources

        // List order is display order, with a zero-height divider first. Every cell is copyable,
        // and supplierBillID appears twice, under the document-number and charge-UID titles. Each
        // call creates fresh LiveData holders that replace the cells shown before.
        clearFields()
        // totalAmount and amountToPay are both formatted with formatPrice. amountToPay appears
        // under the discount-amount title, and getDiscountText supplies the text for the
        // discount-message cell.
        addFields(
            listOf(
                DividerFieldValue(heightRes = R.dimen.ps_zero_height),
                CellFieldValue(title = resources.getString(R.string.ps_doc_number), subtitle = MutableLiveData(charge.supplierBillID), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_fine_place), subtitle = MutableLiveData(charge.offensePlace), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_fine_date), subtitle = MutableLiveData(toDotDateTime(charge.offenseDate)), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_violation), subtitle = MutableLiveData(charge.legalAct), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_payment_purpose), subtitle = MutableLiveData(charge.purpose), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_bank_name), subtitle = MutableLiveData(charge.payeeBankName), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_doc_date), subtitle = MutableLiveData(toDotDateTime(charge.billDate)), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_bank_id_code), subtitle = MutableLiveData(charge.payeeBankBik), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_account_number), subtitle = MutableLiveData(charge.payeeCorrespondentBankAccount), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_budget_classification_code), subtitle = MutableLiveData(charge.kbk), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_oktmo), subtitle = MutableLiveData(charge.oktmo), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_recipient_name), subtitle = MutableLiveData(charge.payeeName), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_tax_id_number_recipient), subtitle = MutableLiveData(charge.payeeInn), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_reason_code), subtitle = MutableLiveData(charge.payeeKpp), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_full_name), subtitle = MutableLiveData(charge.payerName), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_charges_uid_document), subtitle = MutableLiveData(charge.supplierBillID), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_accrual_amount), subtitle = MutableLiveData(formatPrice(charge.totalAmount)), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_discount_message), subtitle = MutableLiveData(getDiscountText(charge)), isValueCell = true),
                CellFieldValue(title = resources.getString(R.string.ps_discount_amount), subtitle = MutableLiveData(formatPrice(charge.amountToPay)), isValueCell = true),
            ),
        )
    }

    /**
     * Dagger implements this interface, passing the SavedStateHandle as the assisted argument
     * while AppContextProvider is injected from the graph.
     */
    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<FineRequisitesViewModel>
}
