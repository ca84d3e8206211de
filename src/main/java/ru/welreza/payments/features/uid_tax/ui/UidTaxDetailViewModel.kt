/*
 * Shows the details of one tax charge, found by its UIN or by a payer identifier, as a list of
 * form fields, then collects an email and starts a payment. load either takes a charge it is given
 * or fetches charges through chargesRepository; in both cases showUidTaxDetails builds the fields
 * and stores the first charge in transferRepository. When the pay button is tapped, onButtonClick
 * validates the form, calls observeTransfer with whichever identifier is present, and on success
 * saveTransferData merges the email and identifiers into the temporary transfer data before
 * opening the auth dialog.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.R
import ru.welreza.payments.UidTaxNavGraphDirections
import ru.welreza.payments.base.di.AssistedSavedStateViewModelFactory
import ru.welreza.payments.base.domain.EmailFormatter
import ru.welreza.payments.base.domain.EmailValidator
import ru.welreza.payments.base.domain.PaymentStartParamsRepository
import ru.welreza.payments.base.ui.BannerFieldValue
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.base.ui.DividerFieldValue
import ru.welreza.payments.base.ui.EmptyFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.base.ui.TextFieldValue
import ru.welreza.payments.data.analytics.trackEvent
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.ResponseException
import ru.welreza.payments.entities.charges.Charge
import ru.welreza.payments.entities.charges.ChargesData
import ru.welreza.payments.entities.payment.PaymentCard
import ru.welreza.payments.features.charges.domain.ChargesRepository
import ru.welreza.payments.features.payment.domain.PaymentCardRepository
import ru.welreza.payments.features.payment.domain.TransferRepository
import ru.welreza.payments.features.payment.ui.BaseCardWorkViewModel
import ru.welreza.payments.tools.SnackbarParams

/**
 * The SavedStateHandle is supplied at creation through the assisted factory, while the
 * repositories come from injection. The card list and payment navigation rely on
 * BaseCardWorkViewModel.
 */
class UidTaxDetailViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val chargesRepository: ChargesRepository,
    private val transferRepository: TransferRepository,
    paymentCardRepository: PaymentCardRepository,
    paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider
) : BaseCardWorkViewModel(paramsRepository, paymentCardRepository, appContextProvider) {

    /**
     * Lets the DI graph build this view model when the SavedStateHandle is only known at runtime.
     */
    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<UidTaxDetailViewModel>

    /**
     * Holds the last charge list that was rendered. It is compared by equality, so a list equal to
     * the one already shown does not rebuild the fields.
     */
    private var pendingCharges: List<Charge>? = null

    /**
     * A non-null charge is shown at once, with no network call. A null charge triggers a request
     * based on the identifiers already stored in chargesRepository.
     */
    fun load(charge: Charge?) {
        charge?.apply {
            showUidTaxDetails(listOf(this))
        } ?: run {
            chargesRepository.getData().let { chargesData ->
                // A UIN of "0" is treated as absent; the payer identifier is used instead
                val key = chargesData.uin.takeIf { it != "0" }
                // Exactly one identifier goes into the request. For example, uin "123" gives uin =
                // "123" and payerIdentifier = null, while uin "0" or null gives uin = null and
                // carries the stored payerIdentifier.
                val params = ChargesData(
                    uin = key,
                    payerIdentifier = if (key == null) chargesData.payerIdentifier else null,
                )
                // The flag passed to updateDataFlow is true exactly when the search is by payer
                // identifier. On success, the cast checks only that the result is a List; the
                // element type is not checked at runtime.
                processNetworkCall(
                    {
                        chargesRepository.updateDataFlow(params, key == null)
                    },
                    onSuccess = {
                        @Suppress("UNCHECKED_CAST")
                        showUidTaxDetails(it as List<Charge>)
                    },
                    onError = ::showError
                )
            }
        }
    }

    /**
     * The early return stops an equal list from clearing and re-adding the same fields.
     */
    private fun showUidTaxDetails(charges: List<Charge>) {
        if (pendingCharges == charges) return
        pendingCharges = charges
        // clearFields runs first so that the rebuilt fields replace the old ones instead of being
        // appended after them.
        context.resources.let { res ->
            clearFields()
            addField(
                TextFieldValue(
                    id = R.id.ps_uid_search,
                    text = res.getString(R.string.ps_uid_search),
                    textColorRes = ru.welreza.mobileapp.design.R.color.grayscale_carbon,
                    horizontalMarginRes = R.dimen.ps_horizontal_margin,
                    verticalMarginRes = R.dimen.ps_text_vertical_margin,
                )
            )
            // The search text is added but hidden. Its id lets showError hide it as well.
            setVisibility(R.id.ps_uid_search, false)

            // Only the first charge is displayed and saved. An empty list leaves only the hidden
            // search text on screen.
            charges.firstOrNull()?.let { charge ->
                transferRepository.saveCharge(charge)
                // listOfNotNull drops the UIN cell when it is skipped. The "show details" cell
                // carries the charge as data, which onShowRequisites receives. The email input
                // uses id R.id.ps_email, which saveTransferData reads back, and it is prefilled
                // from the stored temporary email.
                addFields(
                    listOfNotNull(
                        DividerFieldValue(
                            heightRes = R.dimen.ps_zero_height
                        ),
                        BannerFieldValue(
                            icon = ru.welreza.mobileapp.design.R.drawable.ic24_sign_warning_circle,
                            verticalMarginRes = R.dimen.ps_horizontal_margin,
                            bodyText1 = res.getString(R.string.ps_uid_banner_text_1),
                            bodyText2 = res.getString(R.string.ps_uid_banner_text_2),
                        ),
                        CellFieldValue(
                            title = res.getString(R.string.ps_payment_purpose),
                            subtitle = MutableLiveData(charge.purpose),
                            isValueCell = true
                        ),
                        if (charge.supplierBillID != "0") {
                            // A supplierBillID of "0" produces null here, so no UIN row is shown.
                            CellFieldValue(
                                title = res.getString(R.string.ps_uid),
                                subtitle = MutableLiveData(charge.supplierBillID),
                                isValueCell = true
                            )
                        } else null,
                        CellFieldValue(
                            title = res.getString(R.string.ps_show_details),
                            titleColorRes = ru.welreza.mobileapp.design.R.color.grayscale_carbon,
                            endDrawableRes = ru.welreza.mobileapp.design.R.drawable.ic24_navigation_chevron_right,
                            endDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                            data = charge,
                            action = ::onShowRequisites,
                        ),
                        DividerFieldValue(
                            heightRes = R.dimen.ps_big_divider_height
                        ),
                        TextFieldValue(
                            text = res.getString(R.string.ps_accrual_amount),
                            rightText = MutableLiveData(formatPrice(charge.amountToPay)),
                            textColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                            horizontalMarginRes = R.dimen.ps_horizontal_margin,
                            verticalMarginRes = R.dimen.ps_dimen_16dp,
                        ),
                        InputFieldValue(
                            id = R.id.ps_email,
                            title = res.getString(R.string.ps_email),
                            text = MutableLiveData(transferRepository.getTempData().email),
                            hint = res.getString(R.string.ps_email_hint),
                            inputType = "text",
                            imeOptions = "actionDone",
                            formatter = EmailFormatter(),
                            validator = EmailValidator(),
                        ),
                    )
                )
            }
        }
    }

    /**
     * The tap is always tracked. Navigation to the requisites screen happens only when data is
     * non-null, and data must then be a Charge or the cast throws.
     */
    private fun onShowRequisites(data: Any?) {
        val place = context.getString(R.string.ps_show_details)
        trackEvent(screenName.value, place, "тап")
        data?.let { navigation().value = UidTaxDetailFragmentDirections.toUidTaxRequisitesAction(it as Charge) }
    }

    /**
     * Any data that is not a String opens the advice screen with an empty string as its params.
     */
    override fun showAdvice(data: Any?) {
        val place = styledText(R.string.ps_offer_agree, R.string.ps_offer).toString()
        trackEvent(screenName.value, place, "тап")
        navigation().value =
            UidTaxNavGraphDirections
                .toAdviceAction(
                    params = data as? String ?: ""
                )
    }

    /**
     * Supplies the select-card destination for this screen and passes the given cards into it.
     */
    override fun buildPaymentNavDirections(cards: Array<PaymentCard>): NavDirections {
        return UidTaxDetailFragmentDirections.toSelectCardAction(cards)
    }

    /**
     * An invalid form shows only an error snackbar. A valid form is tracked and then paid by UIN,
     * or by payer identifier if there is no UIN. If both are missing, nothing happens after
     * tracking.
     */
    override fun onButtonClick(data: Any?) {
        context.resources.let { res ->
            if (validateInputs(res)) {
                val place = context.getString(R.string.ps_pay_simple)
                trackEvent(screenName.value, place, "тап")
                // "0" is normalised to null here in the same way as in load, so the two methods
                // agree on when the UIN counts as absent.
                val uin = chargesRepository.getData().uin?.takeIf { it != "0" }
                val payerIdentifier = chargesRepository.getData().payerIdentifier
                // observeTransfer receives only the UIN, but both identifiers are stored
                // afterwards by saveTransferData.
                if (uin != null) {
                    processNetworkCall(
                        {
                            transferRepository.observeTransfer(uin = uin, payerIdentifier = null)
                        },
                        onSuccess = {
                            saveTransferData(uin, payerIdentifier)
                        },
                        onError = {
                            if (it is ResponseException) {
                                // Server errors show their own code, title and message, and any
                                // other failure shows the generic unavailable dialog.
                                showServerErrorDialog(
                                    code = it.errorCode,
                                    title = it.errorTitle,
                                    text = it.errorMessage
                                )
                            } else {
                                showServiceUnavailableDialog()
                            }
                        }
                    )
                } else if (payerIdentifier != null) {
                    // This branch runs only without a usable UIN, so uin is null both in the
                    // request and in the saved data.
                    processNetworkCall(
                        {
                            transferRepository.observeTransfer(uin = null, payerIdentifier = payerIdentifier)
                        },
                        onSuccess = {
                            saveTransferData(uin, payerIdentifier)
                        },
                        onError = {
                            if (it is ResponseException) {
                                // Error handling here is the same as in the UIN branch.
                                showServerErrorDialog(
                                    code = it.errorCode,
                                    title = it.errorTitle,
                                    text = it.errorMessage
                                )
                            } else {
                                showServiceUnavailableDialog()
                            }
                        }
                    )
                }
            } else {
                snackbar().value = SnackbarParams(
                    R.string.ps_error_in_form,
                    style = Snackbar.Style.ERROR
                )
            }
        }
    }

    /**
     * Handles failure of the charge request from load. In both cases the progress indicator ends
     * hidden: either through the dialog's OK action, or immediately after an empty-state block is
     * added.
     */
    private fun showError(e: Throwable?) {
        setVisibility(R.id.ps_uid_search, false)
        if (e is ResponseException) {
            showServerErrorDialog(
                code = e.errorCode,
                text = e.errorMessage,
                title = e.errorTitle,
                onOk = ::onError
            )
        } else {
            // Non-server errors put an inline placeholder into the field list. Its button only
            // hides progress and does not retry.
            val res = context.resources
            addField(
                EmptyFieldValue(
                    title = res.getString(R.string.ps_error_service_unavailable),
                    description = MutableLiveData(res.getString(R.string.ps_error_try_later)),
                    icon = ru.welreza.mobileapp.design.R.drawable.ic24_sign_error,
                    iconTint = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                    marginTop = R.dimen.ps_huge_margin,
                    buttonText = res.getString(R.string.ps_proceed),
                    action = { onError() }
                )
            )
            progressVisible.value = false
        }
    }

    /**
     * Shared by the dialog's OK action and the empty-state button.
     */
    private fun onError() {
        progressVisible.value = false
    }

    /**
     * The email is read from the input field at the moment of the call, not from the value it was
     * prefilled with. The copy keeps every other field of the stored temporary data.
     */
    private fun saveTransferData(id: String?, payerIdentifier: String?) {
        val email = getFieldText(R.id.ps_email)
        transferRepository.saveTempData(
            transferRepository.getTempData().copy(
                uin = id,
                email = email,
                payerIdentifier = payerIdentifier
            )
        )
        // Navigation happens only after the temporary data is saved, so the next screen sees the
        // updated identifiers and email.
        navigation().value = UidTaxDetailFragmentDirections.toAuthDialogAction()
    }
}
