/*
 * Drives the tax confirmation screen: on creation it loads the confirmation for the id held in the
 * tax repository, fills the form fields from it and copies the payment purpose into the transfer
 * data. Navigation targets for retry, confirm and the public-official advice step are handed to
 * the shared confirmation logic in ConfirmationViewModel.
 */
package ru.welreza.payments.features.tax.ui

import androidx.navigation.NavDirections
import ru.welreza.payments.R
import ru.welreza.payments.TaxNavGraphDirections
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.payment.TransferTempData
import ru.welreza.payments.entities.tax.TaxConfirmation
import ru.welreza.payments.features.payment.domain.PaymentCardRepository
import ru.welreza.payments.features.payment.domain.TransferRepository
import ru.welreza.payments.features.payment.ui.ConfirmationViewModel
import ru.welreza.payments.features.tax.domain.TaxDetailsRepository

class TaxConfirmationViewModel(
  private val repository: TaxDetailsRepository,
  transferRepository: TransferRepository,
  paymentCardRepository: PaymentCardRepository,
  appContextProvider: AppContextProvider
) : ConfirmationViewModel(transferRepository, paymentCardRepository, appContextProvider) {

  /**
   * Retry goes back to the recipient address screen, passing the current address with the flow
   * name TAX.
   */
  override fun getRetryDirections(): NavDirections =
      TaxConfirmationFragmentDirections.actionToRecipientAddress(address, "TAX")

  override fun getConfirmDirections(): NavDirections =
      TaxConfirmationFragmentDirections.actionToPaymentCard()

  override fun getPublicOfficialDirections(data: String): NavDirections =
      TaxNavGraphDirections.toAdviceAction(data)

  override fun onCreate() {
    super.onCreate()
    val id = repository.data.id
    // With no id nothing is loaded, so the form keeps its current values and no retry flag is set.
    if (id != null) {
      // A failed load sets retryData to true; a successful result is cast to TaxConfirmation
      // before it fills the form.
      processNetworkCall(
          action = { repository.observeTaxDetails(id) },
          onSuccess = { updateData(it as TaxConfirmation) },
          onError = { retryData.value = true }
      )
    }
  }

  private fun updateData(confirmation: TaxConfirmation) {
    // Each setFieldText call pairs one field id of the form layout with one value from the
    // confirmation.
    setFieldText(R.id.ps_payment_purpose, confirmation.paymentPurpose)
    setFieldText(R.id.ps_payment_sum, confirmation.postalTransferAmount)
    setFieldText(R.id.ps_tax_id_number_recipient, confirmation.recipientIndividualTaxNumber)
    setFieldText(R.id.ps_bank_name, confirmation.bankName)
    setFieldText(R.id.ps_account_number, confirmation.accountNumber)
    setFieldText(R.id.ps_bank_id_code, confirmation.recipientBankIdentificationCode)
    // Copies the confirmed purpose into the temp transfer data; other temp fields are kept.
    transferRepository.saveTempData(transferRepository.getTempData().copy(purpose = confirmation.paymentPurpose.orEmpty()))
  }
}
