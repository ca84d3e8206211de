/*
 * Drives a payment confirmation screen: it creates a transfer from the temp data held by
 * TransferRepository, then lays out a read-only summary of amounts, sender and recipient and gates
 * the final confirmation. makeTransferCreateCall starts the chain. On success initFields stores
 * the transfer number, builds the field list and calls startPayment, which either fetches the
 * commission through makeGetCommissionCall and updateCommission or finishes at once. Each path
 * ends in updateCallState, which enables the confirm button that was created disabled. Subclasses
 * supply the navigation targets and turn the commission cells, the budget classification cell and
 * the button on or off through the open getters.
 */
package ru.welreza.payments.features.payment.ui

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import ru.welreza.mobileapp.design.R as DesignR
import ru.welreza.payments.PaymentContract
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BannerFieldValue
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.base.ui.CheckboxFieldValue
import ru.welreza.payments.base.ui.DividerFieldValue
import ru.welreza.payments.base.ui.SimpleDialogParams
import ru.welreza.payments.base.ui.TextFieldValue
import ru.welreza.payments.data.analytics.trackEvent
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.ResponseException
import ru.welreza.payments.entities.payment.Address
import ru.welreza.payments.entities.payment.Commission
import ru.welreza.payments.entities.payment.Recipient
import ru.welreza.payments.entities.payment.TransferParams
import ru.welreza.payments.entities.payment.TransferResponse
import ru.welreza.payments.entities.payment.TransferTempData
import ru.welreza.payments.features.payment.domain.PaymentCardRepository
import ru.welreza.payments.features.payment.domain.TransferRepository

/**
 * Holds no screen-specific destinations itself; each subclass decides where retry, confirm and the
 * public official explanation lead, and may reshape the summary through the open flags below.
 */
abstract class ConfirmationViewModel(
    protected val transferRepository: TransferRepository,
    protected val paymentCardRepository: PaymentCardRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    /**
     * Used both when the create call fails with ERROR_CODE_BAD_PARAMS and from the OK button of
     * the ERROR_CODE_BANK_RESPONSE dialog.
     */
    protected abstract fun getRetryDirections(): NavDirections
    protected abstract fun getConfirmDirections(): NavDirections

    /**
     * When true, initFields inserts the budget classification code cell between the bank details
     * and the payment purpose.
     */
    protected open fun getKbkRequired(): Boolean = false
    /**
     * Never assigned in this class, so onRetryClick sends null unless a subclass stores an address
     * here.
     */
    protected var address: Address? = null
    /**
     * When false, no confirm button is added, so updateCallState skips touching it and
     * onConfirmClick can never fire.
     */
    protected open fun getButtonEnabled(): Boolean = true
    /**
     * Controls both whether the commission and total cells exist and whether startPayment asks the
     * server for charges.
     */
    protected open fun getCommissionEnabled(): Boolean = true

    /**
     * Written only by updateCallState, from isCallActive for the call that just finished.
     */
    protected val callInProgress = MutableLiveData(false)

    /**
     * Set when an error dialog asks for the failed step to be tried again.
     */
    val retryData = MutableLiveData<Boolean>()
    /**
     * Shared with the checkbox field as its selected state, so the checkbox and onConfirmClick
     * read the same value; it starts true, so the box begins checked.
     */
    val notPublicOfficial = MutableLiveData(true)

    /**
     * Receives the data attached to the explanation cell, passed through navigateTo.
     */
    protected abstract fun getPublicOfficialDirections(value: String): NavDirections

    /**
     * Runs only as the success handler of the create call; the order of fields added here is the
     * order they appear on screen.
     */
    private fun initFields(payment: TransferResponse) {

        // Re-reads the stored temp data so the transfer number from the response is kept together
        // with the values entered on earlier screens.
        val tempData = transferRepository.getTempData().copy(
            transferNumber = payment.transferNumber
        )
        // Saved before any commission call, so later getTempData reads, including the one in
        // updateCommission, already carry the transfer number.
        transferRepository.saveTempData(tempData)

        // Resource strings are resolved once here, while the list is built, so the titles do not
        // follow a later locale change.
        with(context.resources) {
            // The sum cell starts with the locally stored amount; updateCommission or startPayment
            // later overwrites its text.
            addFields(
                listOf(
                    DividerFieldValue(paddingStartRes = R.dimen.ps_zero_height, heightRes = R.dimen.ps_zero_height),
                    // заголовок
                    TextFieldValue(
                        id = R.string.ps_confirmation_title,
                        text = getString(R.string.ps_confirmation_title),
                        textAppearance = DesignR.style.TextView_WelreZa_Title2Primary,
                        textColorRes = DesignR.color.grayscale_carbon,
                        horizontalMarginRes = R.dimen.ps_horizontal_margin,
                        verticalMarginRes = R.dimen.ps_text_vertical_margin
                    ),
                    // сообщение
                    BannerFieldValue(
                        id = R.string.ps_payment_confirmation,
                        bodyText1 = getString(R.string.ps_payment_confirmation),
                        icon = DesignR.drawable.ic24_sign_warning_circle,
                        verticalMarginRes = R.dimen.ps_banner_vertical_margin
                    ),
                    // сумма перевода без комиссии
                    CellFieldValue(
                        id = R.id.ps_payment_sum,
                        title = getString(R.string.ps_amount),
                        subtitle = MutableLiveData(formatPrice(tempData.transferSum)),
                        isValueCell = true
                    )
                )
            )
            // Commission and total cells are created with no subtitle; their values are filled
            // only by updateCommission.
            if (getCommissionEnabled()) {
                addFields(
                    listOf(
                        // сумма комиссии
                        CellFieldValue(
                            id = R.id.ps_commission,
                            title = getString(R.string.ps_commission),
                            isValueCell = true
                        ),
                        // сумма со списанием комиссии
                        CellFieldValue(
                            id = R.id.ps_total,
                            title = getString(R.string.ps_total),
                            isValueCell = true
                        )
                    )
                )
            }
            // Sender data comes from the server response, while recipient and bank data come from
            // the temp data entered earlier.
            addFields(
                listOf(
                    // ФИО
                    CellFieldValue(
                        id = R.id.ps_sender_full_name,
                        title = getString(R.string.ps_sender_full_name),
                        subtitle = MutableLiveData("${payment.lastName} ${payment.firstName} ${payment.middleName}"),
                        isValueCell = true
                    ),
                    // адрес
                    CellFieldValue(
                        id = R.id.ps_sender_address,
                        title = getString(R.string.ps_sender_address),
                        subtitle = MutableLiveData(payment.addressRegStr),
                        isValueCell = true
                    ),
                    // индекс
                    CellFieldValue(
                        id = R.id.ps_zip_code,
                        title = getString(R.string.ps_zip_code),
                        subtitle = MutableLiveData(payment.addressRegZipCode),
                        isValueCell = true
                    ),
                    // мобильный телефон
                    CellFieldValue(
                        id = R.id.ps_mobile_phone,
                        title = getString(R.string.ps_mobile_phone),
                        subtitle = MutableLiveData(payment.mobilephone),
                        isValueCell = true
                    ),
                    // удостоверение личности (тип документа)
                    CellFieldValue(
                        id = R.id.ps_sender_id,
                        title = getString(R.string.ps_sender_id),
                        subtitle = MutableLiveData("Паспорт РФ"),
                        isValueCell = true
                    ),
                    // серия и номер
                    CellFieldValue(
                        id = R.id.ps_series_and_number,
                        title = getString(R.string.ps_series_and_number),
                        subtitle = MutableLiveData("${payment.passportSeries} ${payment.passportNumber}"),
                        isValueCell = true
                    ),
                    // когда выдан
                    CellFieldValue(
                        id = R.id.ps_when_issued,
                        title = getString(R.string.ps_when_issued),
                        subtitle = MutableLiveData(payment.passportIssueDate),
                        isValueCell = true
                    ),
                    // кем выдан
                    CellFieldValue(
                        id = R.id.ps_issued_by,
                        title = getString(R.string.ps_issued_by),
                        subtitle = MutableLiveData(payment.passportIssuedBy),
                        isValueCell = true
                    ),
                    // гражданство
                    CellFieldValue(
                        id = R.id.ps_citizenship,
                        title = getString(R.string.ps_citizenship),
                        subtitle = MutableLiveData("РФ"),
                        isValueCell = true
                    ),
                    // дата рождения
                    CellFieldValue(
                        id = R.id.ps_birth_date,
                        title = getString(R.string.ps_birth_date),
                        subtitle = MutableLiveData(payment.birthDate),
                        isValueCell = true
                    ),
                    // наименование организации
                    CellFieldValue(
                        id = R.id.ps_organization_name,
                        title = getString(R.string.ps_organization_name),
                        subtitle = MutableLiveData(tempData.companyName),
                        isValueCell = true
                    ),
                    // ИНН
                    CellFieldValue(
                        id = R.id.ps_tax_id_number_recipient,
                        title = getString(R.string.ps_tax_id_number_recipient),
                        subtitle = MutableLiveData(tempData.inn),
                        isValueCell = true
                    ),
                    // наименование банка
                    CellFieldValue(
                        id = R.id.ps_bank_name,
                        title = getString(R.string.ps_bank_name),
                        subtitle = MutableLiveData(tempData.bankName),
                        isValueCell = true
                    ),
                    // расчётный счёт
                    CellFieldValue(
                        id = R.id.ps_account_number,
                        title = getString(R.string.ps_payment_account),
                        subtitle = MutableLiveData(tempData.accountRs),
                        isValueCell = true
                    ),
                    // БИК банка получателя
                    CellFieldValue(
                        id = R.id.ps_bank_id_code,
                        title = getString(R.string.ps_recipient_bank_id_code),
                        subtitle = MutableLiveData(tempData.bankBik),
                        isValueCell = true
                    )
                )
            )
            // Inserted only on screens whose subclass requires a budget classification code.
            if (getKbkRequired()) {
                addField(
                    // код бюджетной классификации
                    CellFieldValue(
                        id = R.id.ps_budget_classification_code,
                        title = getString(R.string.ps_budget_classification_code),
                        subtitle = MutableLiveData(tempData.kbk),
                        isValueCell = true
                    )
                )
            }
            // The explanation cell carries a data value that the field hands to
            // onPublicOfficialClick as its argument.
            addFields(
                listOf(
                    // назначение платежа
                    CellFieldValue(
                        id = R.id.ps_payment_purpose,
                        title = getString(R.string.ps_payment_purpose),
                        subtitle = MutableLiveData(tempData.purpose),
                        isValueCell = true
                    ),
                    // Чекбокс "Подтверждаю, что не являюсь публичным должностным лицом"
                    CheckboxFieldValue(
                        id = R.id.ps_confirm_not_public_official,
                        title = getString(R.string.ps_confirm_not_public_official),
                        selected = notPublicOfficial,
                        action = { trackNotPublicOfficialClick() }
                    ),
                    // Что значит публичное должностное лицо?
                    CellFieldValue(
                        id = R.string.ps_what_public_official,
                        title = getString(R.string.ps_what_public_official),
                        titleColorRes = DesignR.color.common_xenon,
                        action = ::onPublicOfficialClick,
                        data = "PDL"
                    )
                )
            )
            // The button is created disabled and becomes usable only once updateCallState reports
            // the relevant call as finished.
            if (getButtonEnabled()) {
                addField(
                    // кнопка 'Подтвердить'
                    ButtonFieldValue(
                        id = R.id.ps_confirm_button,
                        text = MutableLiveData(getString(R.string.ps_confirm)),
                        enabled = MutableLiveData(false),
                        horizontalMarginRes = R.dimen.ps_horizontal_margin,
                        action = { onConfirmClick() }
                    ),
                    false
                )
            }
            // Runs after all fields exist, because both startPayment and updateCommission write
            // into cells by id.
            startPayment(tempData)
        }
    }

    /**
     * Needs a uin to ask for charges; without one it skips the request and settles the screen on
     * the create call instead.
     */
    private fun makeGetCommissionCall() {
        val tempData = transferRepository.getTempData()
        // Only a non-null uin triggers the request; the payer identifier is sent alongside and may
        // be null.
        tempData.uin?.let {
            // The success handler casts the response to Commission, so the repository call must
            // produce that type.
            processNetworkCall(
                action = { transferRepository.observeCharges(it, tempData.payerIdentifier) },
                onSuccess = { response -> updateCommission(response as Commission) },
                onError = { throwable ->
                    if (throwable is ResponseException) {
                        // Server errors show their own code, title and text; closing the dialog
                        // asks for a retry through retryData.
                        showServerErrorDialog(
                            code = throwable.errorCode,
                            title = throwable.errorTitle,
                            text = throwable.errorMessage,
                            onCancel = { retryData.value = true }
                        )
                    } else {
                        // Any other failure, such as a network error, shows the generic service
                        // dialog with the same retry hook.
                        showServiceUnavailableDialog { retryData.value = true }
                    }
                },
                callName = UPDATE_COMISSION_CALL_NAME
            )
        }
        // Covers the case where the let block did not run, so the confirm button state is still
        // updated.
        if (tempData.uin == null) {
            updateCallState(CREATE_TRANSFER_CALL_NAME)
        }
    }

    /**
     * Confirmation proceeds only while the not-public-official checkbox is checked; otherwise the
     * user is asked to confirm that status first.
     */
    private fun onConfirmClick() {
        // The double-bang is safe in practice only because the value starts as true and the
        // checkbox only toggles it.
        if (notPublicOfficial.value!!) {
            trackEvent(
                screenName.value,
                context.getString(R.string.ps_confirm),
                "тап"
            )
            navigation().value = getConfirmDirections()
        } else {
            showPublicOfficialConfirmDialog()
        }
    }

    /**
     * Chooses between the commission round trip and finishing right away, based on
     * getCommissionEnabled.
     */
    private fun startPayment(tempData: TransferTempData) {
        if (getCommissionEnabled()) {
            makeGetCommissionCall()
        } else {
            // With no commission the displayed amount is simply the stored transfer sum.
            setFieldText(R.id.ps_payment_sum, formatPrice(tempData.transferSum))
            updateCallState(CREATE_TRANSFER_CALL_NAME)
        }
    }

    /**
     * Records the tap before navigating, so analytics sees it even if navigation is later
     * cancelled.
     */
    private fun onPublicOfficialClick(value: Any?) {
        trackEvent(
            screenName.value,
            context.getString(R.string.ps_what_public_official),
            "тап"
        )
        navigateTo(value)
    }

    private fun navigateTo(value: Any?) {
        // Any non-String value falls back to an empty string argument.
        navigation().value = getPublicOfficialDirections(value as? String ?: "")
    }

    /**
     * For example, a response with transferSum 1000, transferFee 15 and totalSum 1015 shows 1000,
     * 15 and 1015 in the three cells, each passed through formatPrice.
     */
    private fun updateCommission(response: Commission) {
        setFieldText(R.id.ps_payment_sum, formatPrice(response.transferSum))
        setFieldText(R.id.ps_commission, formatPrice(response.transferFee))
        setFieldText(R.id.ps_total, formatPrice(response.totalSum))

        // The stored transfer sum is replaced by the total including the fee, so later readers of
        // temp data get 1015 in the example above, not 1000.
        transferRepository.saveTempData(
            transferRepository.getTempData().copy(
                transferSum = response.totalSum
            )
        )
        // Runs last, after the cells and temp data are updated, so the button is not enabled
        // before the amounts are shown.
        updateCallState(UPDATE_COMISSION_CALL_NAME)
    }

    /**
     * Only records analytics; the checkbox state itself changes through the shared
     * notPublicOfficial value.
     */
    private fun trackNotPublicOfficialClick() {
        trackEvent(
            screenName.value,
            context.getString(R.string.ps_confirm_not_public_official),
            "тап"
        )
    }

    /**
     * Entry point of the chain, also called by onRetryClick. It picks one of three request shapes
     * from the temp data, and the address is sent as the opayAddress in all of them.
     */
    fun makeTransferCreateCall(address: Address?) {
        val paymentCard = paymentCardRepository.getCardData()
        val tempData = transferRepository.getTempData()
        // First case: no uin (null or empty) but a payer identifier, so only the identifier and
        // contact data are sent.
        val transferParams = if (tempData.uin.isNullOrEmpty() && tempData.payerIdentifier != null) {
            TransferParams(
                email = tempData.email,
                accessToken = paymentCard.authResult?.accessToken,
                idToken = paymentCard.authResult?.idToken,
                payerIdentifier = tempData.payerIdentifier,
                opayAddress = address,
                uin = null,
                transferSum = null,
                purpose = null,
                recipient = null
            )
        } else if (!tempData.uin.isNullOrEmpty()) {
            // Second case: a non-empty uin identifies the payment, and the recipient, sum and
            // purpose are left null.
            TransferParams(
                email = tempData.email,
                accessToken = paymentCard.authResult?.accessToken,
                idToken = paymentCard.authResult?.idToken,
                uin = tempData.uin,
                opayAddress = address,
                transferSum = null,
                purpose = null,
                recipient = null,
                payerIdentifier = null
            )
        } else {
            // Third case: neither a uin nor a payer identifier, so the full recipient details, sum
            // and purpose entered earlier are sent.
            TransferParams(
                email = tempData.email,
                accessToken = paymentCard.authResult?.accessToken,
                idToken = paymentCard.authResult?.idToken,
                purpose = tempData.purpose,
                transferSum = tempData.transferSum,
                recipient = Recipient(
                    companyName = tempData.companyName,
                    inn = tempData.inn,
                    kpp = tempData.kpp,
                    bankName = tempData.bankName,
                    bankBik = tempData.bankBik,
                    accountKs = tempData.accountKs,
                    accountRs = tempData.accountRs,
                    kbk = tempData.kbk,
                    oktmo = tempData.oktmo
                ),
                opayAddress = address,
                payerIdentifier = tempData.payerIdentifier,
                uin = null
            )
        }

        // A new request is sent with repeat set to false on every call, including retries.
        processNetworkCall(
            action = {
                transferRepository.createTransfer(
                    params = transferParams,
                    repeat = false
                )
            },
            onSuccess = { response -> initFields(response as TransferResponse) },
            onError = { throwable ->
                if (throwable is ResponseException) {
                    // Defaults for codes without special handling: no cancel action, and OK asks
                    // for a retry.
                    var cancelClickHandler: (() -> Unit)? = null
                    var okHandler = { retryData.value = true }
                    var okText = ""
                    // For the bank-response code the buttons are swapped in meaning: the second
                    // button, labelled with the cancel string, asks for a retry, while OK leaves
                    // for the retry destination.
                    if (throwable.errorCode == ERROR_CODE_BANK_RESPONSE) {
                        cancelClickHandler = {
                            retryData.value = true
                        }
                        okText = context.getString(R.string.ps_cancel_button)
                        okHandler = {
                            navigation().value = getRetryDirections()
                        }
                    }
                    // The bad-params code skips the dialog and navigates straight to the retry
                    // destination.
                    if (throwable.errorCode == ERROR_CODE_BAD_PARAMS) {
                        navigation().value = getRetryDirections()
                    } else {
                        showServerErrorDialog(
                            code = throwable.errorCode,
                            title = throwable.errorTitle,
                            text = throwable.errorMessage,
                            onOk = okHandler,
                            cancel = okText,
                            onCancel = cancelClickHandler
                        )
                    }
                } else {
                    // Non-server failures always get the generic dialog, and closing it asks for a
                    // retry.
                    showServiceUnavailableDialog { retryData.value = true }
                }
            },
            callName = CREATE_TRANSFER_CALL_NAME
        )
    }

    /**
     * Shows the wrong-card error once when the workaround flag is set on arriving at this screen.
     */
    override fun onViewCreated() {
        super.onViewCreated()
        if (BackFragmentCallbackWorkaround.isEnabled()) {
            // The flag is cleared before the dialog is posted, so coming back to this screen does
            // not show it again.
            BackFragmentCallbackWorkaround.setEnabled(false)
            // The trailing lambda is empty, so dismissing this dialog triggers nothing.
            dialog().value = SimpleDialogParams(
                title = context.getString(R.string.ps_error_title),
                text = context.getString(R.string.ps_error_wrong_card),
                okBtnTitle = context.getString(R.string.ps_ok_button)
            ) { }
        }
    }

    /**
     * The safe cast leaves nothing to do when the button was never added.
     */
    private fun setConfirmButtonEnabled(enabled: Boolean) {
        (get(R.id.ps_confirm_button, false) as ButtonFieldValue?)?.enabled?.value = enabled
    }

    /**
     * Both the progress flag and the button state are derived from isCallActive for the named call
     * only.
     */
    protected fun updateCallState(callName: String) {
        callInProgress.value = !isCallActive(callName)
        if (getButtonEnabled()) {
            setConfirmButtonEnabled(!isCallActive(callName))
        }
    }

    /**
     * Repeats the whole create call with the stored address, which rebuilds the field list on
     * success.
     */
    fun onRetryClick() {
        makeTransferCreateCall(address)
    }

    companion object {
        /**
         * Create-call error code that sends the user to the retry destination with no dialog.
         */
        private const val ERROR_CODE_BAD_PARAMS = 2100
        /**
         * Create-call error code whose dialog offers both a retry and a way back to the retry
         * destination.
         */
        private const val ERROR_CODE_BANK_RESPONSE = 2101
        /**
         * Call names key processNetworkCall and isCallActive, so each must match between the call
         * that starts a request and updateCallState.
         */
        private const val UPDATE_COMISSION_CALL_NAME = "UPDATE_COMISSION_CALL_NAME"
        private const val CREATE_TRANSFER_CALL_NAME = "CREATE_TRANSFER_CALL_NAME"
    }
}
