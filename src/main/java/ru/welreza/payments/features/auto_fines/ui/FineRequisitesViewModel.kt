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
     * Picks one of three texts. With a discount, it shows the amount and the expiry date. With no
     * discount but an expiry, it shows the end date. With neither, it shows a plain "ended"
     * message.
     */
    private fun getDiscountText(charge: Charge): String =
        charge.discount?.let {
            context().resources.getString(
                R.string.ps_discount_msg,
                it.formatAmount(),
                charge.discountExpiry.toDotDate(),
            )
        }
            ?: charge.discountExpiry?.let { context().resources.getString(R.string.ps_discount_ended_in, it.toDotDate()) }
            ?: context().resources.getString(R.string.ps_discount_ended)

    override fun onInit() {
        super.onInit()
        // Rebuilds the fields from the charge that bindCharge stored. The screen then refills from
        // saved state without needing the fragment arguments again.
        savedStateHandle.get<Charge>("params")?.let { bindCharge(it) }
    }

    fun bindCharge(charge: Charge) {
        // The charge is stored before the fields are built, so a later onInit on the same handle
        // finds it. Charge must be storable in a Bundle.
        savedStateHandle["params"] = charge

        val resources = context().resources

        // List order is display order, with a zero-height divider first. Every cell is copyable,
        // and supplierBillID appears twice, under the document-number and charge-UID titles. Each
        // call creates fresh LiveData holders and never updates the existing cells.
        setFields(
            listOf(
                DividerFieldValue(heightRes = R.dimen.ps_zero_height),
                CellFieldValue(title = resources.getString(R.string.ps_doc_number), data = MutableLiveData(charge.supplierBillID), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_fine_place), data = MutableLiveData(charge.offensePlace), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_fine_date), data = MutableLiveData(charge.offenseDate.toDotDateTime()), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_violation), data = MutableLiveData(charge.legalAct), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_payment_purpose), data = MutableLiveData(charge.purpose), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_bank_name), data = MutableLiveData(charge.payeeBankName), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_doc_date), data = MutableLiveData(charge.billDate.toDotDateTime()), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_bank_id_code), data = MutableLiveData(charge.payeeBankBik), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_account_number), data = MutableLiveData(charge.payeeCorrespondentBankAccount), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_budget_classification_code), data = MutableLiveData(charge.kbk), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_oktmo), data = MutableLiveData(charge.oktmo), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_recipient_name), data = MutableLiveData(charge.payeeName), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_tax_id_number_recipient), data = MutableLiveData(charge.payeeInn), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_reason_code), data = MutableLiveData(charge.payeeKpp), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_full_name), data = MutableLiveData(charge.payerName), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_charges_uid_document), data = MutableLiveData(charge.supplierBillID), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_accrual_amount), data = MutableLiveData(charge.totalAmount.formatAmount()), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_discount_message), data = MutableLiveData(getDiscountText(charge)), isCopyable = true),
                CellFieldValue(title = resources.getString(R.string.ps_discount_amount), data = MutableLiveData(charge.amountToPay.formatAmount()), isCopyable = true),
            ),
        )
    }

    /**
     * The factory passes only the SavedStateHandle as the assisted argument. AppContextProvider
     * comes from normal injection.
     */
    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<FineRequisitesViewModel>
}
