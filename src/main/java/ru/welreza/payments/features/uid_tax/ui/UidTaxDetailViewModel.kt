package ru.welreza.payments.features.uid_tax.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import dagger.assisted.AssistedFactory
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
 * Shows the tax charge found by UIN or by payer identifier, collects an email, and starts the
 * transfer. On success it saves the transfer data and moves to the done screen.
 */
class UidTaxDetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val chargesRepository: ChargesRepository,
    private val transferRepository: TransferRepository,
    paymentCardRepository: PaymentCardRepository,
    paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider
) : BaseCardWorkViewModel(paramsRepository, paymentCardRepository, appContextProvider) {

    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<UidTaxDetailViewModel>

    private var pendingCharges: List<Charge>? = null

    /**
     * A charge passed in is shown directly with no request. A null charge triggers a fetch keyed
     * by the repository's current data.
     */
    fun load(charge: Charge?) {
        charge?.apply {
            showUidTaxDetails(listOf(this))
        } ?: run {
            chargesRepository.data.let { chargesData ->
                // A UIN of "0" is treated as absent; the payer identifier is used instead
                val key = chargesData.uin.takeIf { it != "0" }
                val params = ChargesData(
                    uin = key,
                    payerIdentifier = if (key == null) chargesData.payerIdentifier else null,
                )
                loadData(
                    fetchData = {
                        chargesRepository.updateDataFlow(
                            chargesData = params,
                            delimiter = key == null
                        )
                    },
                    onSuccess = ::showUidTaxDetails,
                    onError = ::showError
                )
            }
        }
    }

    private fun showUidTaxDetails(charges: List<Charge>) {
        // Lists compare by element equality, so an equal list delivered again returns here.
        // Rebuilding would clear the content and reset the email field to the saved temp value,
        // losing whatever the user typed.
        if (pendingCharges == charges) return
        pendingCharges = charges
        context().resources.let { res ->
            clearContent()
            showContent(
                content = TextFieldValue(
                    id = R.id.ps_uid_search,
                    title = res.getString(R.string.ps_uid_search),
                    color = ru.welreza.mobileapp.design.R.color.grayscale_carbon,
                    horizontalMargin = R.dimen.ps_horizontal_margin,
                    verticalMargin = R.dimen.ps_text_vertical_margin,
                )
            )
            hideField(
                id = R.id.ps_uid_search,
                hide = false
            )

            // Only the first charge is shown and saved for the transfer. An empty list leaves just
            // the search header on screen.
            charges.firstOrNull()?.let { charge ->
                transferRepository.saveCharge(charge)
                showContent(
                    content = listOf(
                        DividerFieldValue(
                            height = R.dimen.ps_zero_height
                        ),
                        BannerFieldValue(
                            iconSrc = ru.welreza.mobileapp.design.R.drawable.ic24_sign_warning_circle,
                            horizontalMargin = R.dimen.ps_horizontal_margin,
                            text1 = res.getString(R.string.ps_uid_banner_text_1),
                            text2 = res.getString(R.string.ps_uid_banner_text_2),
                        ),
                        CellFieldValue(
                            title = res.getString(R.string.ps_payment_purpose),
                            description = MutableLiveData(charge.purpose),
                            multiline = true
                        ),
                        if (charge.supplierBillID != "0") {
                            CellFieldValue(
                                title = res.getString(R.string.ps_uid),
                                description = MutableLiveData(charge.supplierBillID),
                                multiline = true
                            )
                        } else null,
                        CellFieldValue(
                            title = res.getString(R.string.ps_show_details),
                            color = ru.welreza.mobileapp.design.R.color.grayscale_carbon,
                            iconSrc = ru.welreza.mobileapp.design.R.drawable.ic24_navigation_chevron_right,
                            iconColor = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                            data = charge,
                            onClick = ::onShowRequisites,
                        ),
                        DividerFieldValue(
                            height = R.dimen.ps_big_divider_height
                        ),
                        TextFieldValue(
                            title = res.getString(R.string.ps_accrual_amount),
                            description = MutableLiveData(formatAmount(charge.amountToPay)),
                            color = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                            horizontalMargin = R.dimen.ps_horizontal_margin,
                            verticalMargin = R.dimen.ps_dimen_16dp,
                        ),
                        InputFieldValue(
                            id = R.id.ps_email,
                            title = res.getString(R.string.ps_email),
                            value = MutableLiveData(transferRepository.getTempData().email),
                            hint = res.getString(R.string.ps_email_hint),
                            inputType = "text",
                            done = "actionDone",
                            formatter = EmailFormatter(),
                            validator = EmailValidator(),
                        ),
                    )
                )
            }
        }
    }

    private fun onShowRequisites(data: Any?) {
        val place = context().getString(R.string.ps_show_details)
        trackEvent(analyticsScreen.value, place, "тап")
        // The data here is the charge attached to the "show details" cell. Null data tracks the
        // tap but does not navigate.
        data?.let { navigationData.value = UidTaxDetailFragmentDirections.toRequisites(it as Charge) }
    }

    override fun showAdvice(data: Any?) {
        val place = formatText(R.string.ps_offer_agree, R.string.ps_offer).toString()
        trackEvent(analyticsScreen.value, place, "тап")
        navigationData.value =
            UidTaxNavGraphDirections
                .toAdviceAction(
                    adviceContent = data as? String ?: ""
                )
    }

    override fun buildPaymentNavDirections(cards: Array<PaymentCard>): NavDirections {
        return UidTaxDetailFragmentDirections.toPaymentCards(cards = cards)
    }

    override fun onButtonClick(data: Any?) {
        context().resources.let { res ->
            if (validateForm(res)) {
                val place = context().getString(R.string.ps_pay_simple)
                trackEvent(analyticsScreen.value, place, "тап")
                // The UIN wins over the payer identifier, using the same "0" rule as in load. If
                // neither is present, the tap is tracked but no request is made.
                val uin = chargesRepository.data.uin?.takeIf { it != "0" }
                val payerIdentifier = chargesRepository.data.payerIdentifier
                if (uin != null) {
                    loadData(
                        fetchData = {
                            transferRepository.observeTransfer(uin = uin, payerIdentifier = null)
                        },
                        onSuccess = {
                            saveTransferData(uin, payerIdentifier)
                        },
                        onError = {
                            if (it is ResponseException) {
                                showErrorDialog(
                                    code = it.errorCode,
                                    title = it.errorTitle,
                                    message = it.errorMessage
                                )
                            } else {
                                showGenericError()
                            }
                        }
                    )
                } else if (payerIdentifier != null) {
                    loadData(
                        fetchData = {
                            transferRepository.observeTransfer(uin = null, payerIdentifier = payerIdentifier)
                        },
                        onSuccess = {
                            saveTransferData(uin, payerIdentifier)
                        },
                        onError = {
                            if (it is ResponseException) {
                                showErrorDialog(
                                    code = it.errorCode,
                                    title = it.errorTitle,
                                    message = it.errorMessage
                                )
                            } else {
                                showGenericError()
                            }
                        }
                    )
                }
            } else {
                // An invalid form sends no request and only shows the error snackbar.
                toastData.value = SnackbarParams(
                    R.string.ps_error_in_form,
                    style = Snackbar.Style.ERROR
                )
            }
        }
    }

    private fun showError(e: Throwable) {
        // The search header stays visible on both error paths.
        hideField(id = R.id.ps_uid_search, hide = false)
        // Server errors with a code get a dialog. Any other failure replaces the content with a
        // "service unavailable" placeholder.
        if (e is ResponseException) {
            showErrorDialog(
                code = e.errorCode,
                message = e.errorMessage,
                title = e.errorTitle,
                onOk = ::onError
            )
        } else {
            val res = context().resources
            showContent(
                EmptyFieldValue(
                    title = res.getString(R.string.ps_error_service_unavailable),
                    message = MutableLiveData(res.getString(R.string.ps_error_try_later)),
                    iconSrc = ru.welreza.mobileapp.design.R.drawable.ic24_sign_error,
                    iconTint = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                    bottomMargin = R.dimen.ps_huge_margin,
                    buttonHint = res.getString(R.string.ps_proceed),
                    onButtonClick = { onError() }
                )
            )
            // Loading is turned off here only on the placeholder path. The dialog path passes
            // onError as its OK handler instead.
            setLoading(false)
        }
    }

    private fun onError() {
        loadingData.value = true
    }

    private fun saveTransferData(id: String?, payerIdentifier: String?) {
        // The email is read from the input field at submit time, not from temp data, so edits made
        // since the form was built are the ones saved.
        val email = getFieldText<String>(id = R.id.ps_email)
        transferRepository.saveTempData(
            transferRepository.getTempData().copy(
                supplierBillId = id,
                email = email,
                payerIdentifier = payerIdentifier
            )
        )
        // Navigation happens only after the temp data is saved, so the next screen reads the
        // updated values.
        navigationData.value = UidTaxDetailFragmentDirections.toDone()
    }
}
