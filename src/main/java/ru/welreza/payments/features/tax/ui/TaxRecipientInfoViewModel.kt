/*
 * Builds the recipient-details step of a tax payment as a form, shows the values already held in
 * the repository, and saves the edited values back before moving on to the taxpayer step. onCreate
 * adds nine input fields and a proceed button. Editing the bank identification code triggers a
 * lookup that fills three read-only bank fields. The button validates every input, writes the nine
 * field texts into a copy of the stored tax details, saves it and navigates onward.
 */
package ru.welreza.payments.features.tax.ui

import androidx.lifecycle.MutableLiveData
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.R
import ru.welreza.payments.base.domain.BaseInputFieldFormatter
import ru.welreza.payments.base.domain.BaseInputFieldValidator
import ru.welreza.payments.base.domain.PrefixValidator
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.tax.TreasuryData
import ru.welreza.payments.entities.tax.TaxDetails
import ru.welreza.payments.features.tax.domain.TaxDetailsRepository
import ru.welreza.payments.tools.SnackbarParams

/**
 * Relies on repository.data already holding a TaxDetails when onCreate runs, because every field
 * is seeded from it.
 */
class TaxRecipientInfoViewModel(
    private val repository: TaxDetailsRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    override fun onCreate() {
        super.onCreate()

        // The repository data is read once here, so later changes to it do not reach fields that
        // have already been built.
        val taxData = repository.data
        // Each editable field pairs a formatter and a validator of the same length: 9 for the bank
        // code, 20 for the account, 20 for the classification code, 8 for oktmo, 10 for the tax
        // number and 9 for the reason code. Only the account field uses PrefixValidator, given
        // "03" and 20. Only the bank code field has an action, so only edits there start a lookup.
        addFields(listOf(
            InputFieldValue(
                id = R.id.ps_bank_id_code,
                title = context.resources.getString(R.string.ps_bank_id_code),
                text = MutableLiveData(taxData.recipientBankIdentificationCode),
                hint = context.resources.getString(R.string.ps_bank_id_code_hint),
                formatter = BaseInputFieldFormatter(9),
                validator = BaseInputFieldValidator(9),
                action = ::getTreasuryData
            ),
            InputFieldValue(
                id = R.id.ps_account_number,
                title = context.resources.getString(R.string.ps_account_number),
                text = MutableLiveData(taxData.accountNumber),
                hint = context.resources.getString(R.string.ps_account_number_hint),
                assistive = context.resources.getString(R.string.ps_account_number_assistive),
                formatter = BaseInputFieldFormatter(20),
                validator = PrefixValidator("03", 20)
            ),
            InputFieldValue(
                id = R.id.ps_budget_classification_code,
                title = context.resources.getString(R.string.ps_budget_classification_code),
                text = MutableLiveData(taxData.budgetClassificationCode),
                hint = context.resources.getString(R.string.ps_budget_classification_code_hint),
                formatter = BaseInputFieldFormatter(20),
                validator = BaseInputFieldValidator(20)
            ),
            InputFieldValue(
                id = R.id.ps_oktmo,
                title = context.resources.getString(R.string.ps_oktmo),
                text = MutableLiveData(taxData.oktmo),
                hint = context.resources.getString(R.string.ps_oktmo_hint),
                formatter = BaseInputFieldFormatter(8),
                validator = BaseInputFieldValidator(8)
            ),
            InputFieldValue(
                id = R.id.ps_tax_id_number_recipient,
                title = context.resources.getString(R.string.ps_tax_id_number_recipient),
                text = MutableLiveData(taxData.recipientIndividualTaxNumber),
                hint = context.resources.getString(R.string.ps_tax_id_number_recipient_hint),
                formatter = BaseInputFieldFormatter(10),
                validator = BaseInputFieldValidator(10)
            ),
            InputFieldValue(
                id = R.id.ps_reason_code,
                title = context.resources.getString(R.string.ps_reason_code),
                text = MutableLiveData(taxData.recipientRegistrationReasonCode),
                hint = context.resources.getString(R.string.ps_reason_code_hint),
                formatter = BaseInputFieldFormatter(9),
                validator = BaseInputFieldValidator(9)
            ),
            // The bank details below are filled in from the treasury lookup
            InputFieldValue(
                id = R.id.ps_bank_name,
                title = context.resources.getString(R.string.ps_bank_name),
                text = MutableLiveData(taxData.bankName),
                enabled = false
            ),
            InputFieldValue(
                id = R.id.ps_correspondent_account,
                title = context.resources.getString(R.string.ps_correspondent_account),
                text = MutableLiveData(taxData.correspondentAccount),
                enabled = false
            ),
            InputFieldValue(
                id = R.id.ps_recipient_name,
                title = context.resources.getString(R.string.ps_recipient_name),
                text = MutableLiveData(taxData.recipientName),
                enabled = false
            )
        ))

        // The button is added apart from the list of fields, with an extra false argument, and
        // clicks go to onButtonClick.
        addField(ButtonFieldValue(
            text = MutableLiveData(context.resources.getString(R.string.ps_proceed)),
            horizontalMarginRes = R.dimen.ps_horizontal_margin,
            action = ::onButtonClick
        ), false)
    }

    // Looks up the bank details once a full 9-digit bank identification code is entered
    private fun getTreasuryData(value: Any?) {
        // The value argument is ignored, and the code is read back from the field, so the check
        // uses the field's current text.
        val code = getFieldText(R.id.ps_bank_id_code)
        // Any length other than 9 clears the three looked-up fields. For example, deleting one
        // digit from a 9-digit code leaves 8 digits, which blanks the bank name, correspondent
        // account and recipient name so that they no longer show the details of the previous code.
        if (code.length != 9) {
            setFieldText(R.id.ps_bank_name, "")
            setFieldText(R.id.ps_correspondent_account, "")
            setFieldText(R.id.ps_recipient_name, "")
        } else {
            // The lookup is keyed by the 9-digit code. On success the result is treated as
            // TreasuryData and copied into the read-only fields. On error only the bank code field
            // gets an error text, and the three filled fields keep whatever they held before.
            processNetworkCall({ repository.observeTaxDetailsByKey(code) },
                onSuccess = {
                    val data = it as TreasuryData
                    setFieldText(R.id.ps_bank_name, data.bankName)
                    setFieldText(R.id.ps_correspondent_account, data.correspondentAccount)
                    setFieldText(R.id.ps_recipient_name, data.recipientName)
                },
                onError = {
                    setFieldError(R.id.ps_bank_id_code, context.resources.getString(R.string.ps_error_value))
                }
            )
        }
    }

    private fun onButtonClick(value: Any?) {
        val resources = context.resources
        // If any input fails validation, only an error snackbar is shown, and nothing is saved or
        // navigated.
        if (!validateInputs(resources)) {
            snackbar().value = SnackbarParams(resId = R.string.ps_error_in_form, style = Snackbar.Style.ERROR)
        } else {
            // Copying the stored data keeps every property outside these nine unchanged. The
            // read-only bank fields are saved from their current text, so a failed or cleared
            // lookup is saved as whatever those fields show.
            val taxData = repository.data.copy(
                recipientBankIdentificationCode = getFieldText(R.id.ps_bank_id_code),
                accountNumber = getFieldText(R.id.ps_account_number),
                budgetClassificationCode = getFieldText(R.id.ps_budget_classification_code),
                oktmo = getFieldText(R.id.ps_oktmo),
                recipientIndividualTaxNumber = getFieldText(R.id.ps_tax_id_number_recipient),
                recipientRegistrationReasonCode = getFieldText(R.id.ps_reason_code),
                bankName = getFieldText(R.id.ps_bank_name),
                correspondentAccount = getFieldText(R.id.ps_correspondent_account),
                recipientName = getFieldText(R.id.ps_recipient_name)
            )
            // Saving happens before navigation, so the next screen can read the updated details
            // from the repository.
            repository.saveTaxDetails(taxData)
            navigation().value = TaxRecipientInfoFragmentDirections.toTaxPayer()
        }
    }
}
