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
 * Base for the transfer confirmation screens. makeTransferCreateCall creates the transfer, and on
 * success initFields builds the summary and starts the commission step. Subclasses supply the
 * navigation targets and switch the optional parts on or off.
 */
internal abstract class ConfirmationViewModel(
    protected val transferRepository: TransferRepository,
    protected val paymentCardRepository: PaymentCardRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    protected abstract val retryDirections: NavDirections
    protected abstract val confirmDirections: NavDirections

    /**
     * These switches decide which cells initFields adds: the budget classification code cell, the
     * confirm button and the two commission cells. They also decide whether startPayment requests
     * a commission.
     */
    protected open val kbkRequired = false
    protected var address: Address? = null
    protected open val buttonEnabled = true
    protected open val commissionEnabled = true

    protected val callInProgress = MutableLiveData(false)
    /**
     * Starts true, so the checkbox is checked at first. onConfirmClick reads it with !!, so it
     * must never be set to null.
     */
    val notPublicOfficial = MutableLiveData(true)

    /**
     * Receives the click value of the "what is a public official" cell as a String.
     */
    protected abstract fun getPublicOfficialDirections(value: String): NavDirections

    private fun initFields(payment: TransferResponse) {

        // The transfer number from the response is stored before any cell is built. Later readers
        // of the temp data therefore see the created transfer.
        val tempData = transferRepository.getTempData().copy(
            transferNum = payment.transferNumber
        )
        transferRepository.saveTempData(tempData)

        with(context.resources) {
            setFields(
                listOf(
                    DividerFieldValue(R.dimen.ps_zero_height, R.dimen.ps_zero_height),
                    // заголовок
                    TextFieldValue(
                        viewId = R.string.ps_confirmation_title,
                        text = getString(R.string.ps_confirmation_title),
                        style = DesignR.style.TextAppearance_WelreZa_Title2Primary,
                        textColorId = DesignR.color.grayscale_carbon,
                        horizontalMargin = R.dimen.ps_horizontal_margin,
                        verticalMargin = R.dimen.ps_text_vertical_margin
                    ),
                    // сообщение
                    BannerFieldValue(
                        descriptionId = R.string.ps_payment_confirmation,
                        description = getString(R.string.ps_payment_confirmation),
                        drawableId = DesignR.drawable.ic24_sign_warning_circle,
                        verticalMargin = R.dimen.ps_banner_vertical_margin
                    ),
                    // сумма перевода без комиссии
                    CellFieldValue(
                        viewId = R.id.ps_payment_sum,
                        label = getString(R.string.ps_amount),
                        value = MutableLiveData(formatSum(tempData.transferSum)),
                        showDivider = true
                    )
                )
            )
            // These two cells get no value here. updateCommission fills them once the commission
            // response arrives.
            if (commissionEnabled) {
                setFields(
                    listOf(
                        // сумма комиссии
                        CellFieldValue(
                            viewId = R.id.ps_commission,
                            label = getString(R.string.ps_commission),
                            showDivider = true
                        ),
                        // сумма со списанием комиссии
                        CellFieldValue(
                            viewId = R.id.ps_total,
                            label = getString(R.string.ps_total),
                            showDivider = true
                        )
                    )
                )
            }
            setFields(
                listOf(
                    // ФИО
                    CellFieldValue(
                        viewId = R.id.ps_sender_full_name,
                        label = getString(R.string.ps_sender_full_name),
                        value = MutableLiveData("${payment.lastName} ${payment.firstName} ${payment.middleName}"),
                        showDivider = true
                    ),
                    // адрес
                    CellFieldValue(
                        viewId = R.id.ps_sender_address,
                        label = getString(R.string.ps_sender_address),
                        value = MutableLiveData(payment.addressRegStr),
                        showDivider = true
                    ),
                    // индекс
                    CellFieldValue(
                        viewId = R.id.ps_zip_code,
                        label = getString(R.string.ps_zip_code),
                        value = MutableLiveData(payment.addressRegZipCode),
                        showDivider = true
                    ),
                    // мобильный телефон
                    CellFieldValue(
                        viewId = R.id.ps_mobile_phone,
                        label = getString(R.string.ps_mobile_phone),
                        value = MutableLiveData(payment.mobilephone),
                        showDivider = true
                    ),
                    // удостоверение личности (тип документа)
                    CellFieldValue(
                        viewId = R.id.ps_sender_id,
                        label = getString(R.string.ps_sender_id),
                        value = MutableLiveData("Паспорт РФ"),
                        showDivider = true
                    ),
                    // серия и номер
                    CellFieldValue(
                        viewId = R.id.ps_series_and_number,
                        label = getString(R.string.ps_series_and_number),
                        value = MutableLiveData("${payment.passportSeries} ${payment.passportNumber}"),
                        showDivider = true
                    ),
                    // когда выдан
                    CellFieldValue(
                        viewId = R.id.ps_when_issued,
                        label = getString(R.string.ps_when_issued),
                        value = MutableLiveData(payment.passportIssueDate),
                        showDivider = true
                    ),
                    // кем выдан
                    CellFieldValue(
                        viewId = R.id.ps_issued_by,
                        label = getString(R.string.ps_issued_by),
                        value = MutableLiveData(payment.passportIssuedBy),
                        showDivider = true
                    ),
                    // гражданство
                    CellFieldValue(
                        viewId = R.id.ps_citizenship,
                        label = getString(R.string.ps_citizenship),
                        value = MutableLiveData("РФ"),
                        showDivider = true
                    ),
                    // дата рождения
                    CellFieldValue(
                        viewId = R.id.ps_birth_date,
                        label = getString(R.string.ps_birth_date),
                        value = MutableLiveData(payment.birthDate),
                        showDivider = true
                    ),
                    // наименование организации
                    CellFieldValue(
                        viewId = R.id.ps_organization_name,
                        label = getString(R.string.ps_organization_name),
                        value = MutableLiveData(tempData.companyName),
                        showDivider = true
                    ),
                    // ИНН
                    CellFieldValue(
                        viewId = R.id.ps_tax_id_number_recipient,
                        label = getString(R.string.ps_tax_id_number_recipient),
                        value = MutableLiveData(tempData.inn),
                        showDivider = true
                    ),
                    // наименование банка
                    CellFieldValue(
                        viewId = R.id.ps_bank_name,
                        label = getString(R.string.ps_bank_name),
                        value = MutableLiveData(tempData.bankName),
                        showDivider = true
                    ),
                    // расчётный счёт
                    CellFieldValue(
                        viewId = R.id.ps_account_number,
                        label = getString(R.string.ps_payment_account),
                        value = MutableLiveData(tempData.accountRs),
                        showDivider = true
                    ),
                    // БИК банка получателя
                    CellFieldValue(
                        viewId = R.id.ps_bank_id_code,
                        label = getString(R.string.ps_recipient_bank_id_code),
                        value = MutableLiveData(tempData.bankBik),
                        showDivider = true
                    )
                )
            )
            // The budget classification code cell sits between the recipient details and the
            // payment purpose only when the subclass requires it.
            if (kbkRequired) {
                addField(
                    // код бюджетной классификации
                    CellFieldValue(
                        viewId = R.id.ps_budget_classification_code,
                        label = getString(R.string.ps_budget_classification_code),
                        value = MutableLiveData(tempData.kbk),
                        showDivider = true
                    )
                )
            }
            setFields(
                listOf(
                    // назначение платежа
                    CellFieldValue(
                        viewId = R.id.ps_payment_purpose,
                        label = getString(R.string.ps_payment_purpose),
                        value = MutableLiveData(tempData.purpose),
                        showDivider = true
                    ),
                    // Чекбокс "Подтверждаю, что не являюсь публичным должностным лицом"
                    CheckboxFieldValue(
                        viewId = R.id.ps_confirm_not_public_official,
                        label = getString(R.string.ps_confirm_not_public_official),
                        checked = notPublicOfficial,
                        onChangeHandler = { trackNotPublicOfficialClick() }
                    ),
                    // Что значит публичное должностное лицо?
                    CellFieldValue(
                        viewId = R.string.ps_what_public_official,
                        label = getString(R.string.ps_what_public_official),
                        labelTextColorId = DesignR.color.common_xenon,
                        itemClickHandler = ::onPublicOfficialClick,
                        buttonParamsKey = "PDL"
                    )
                )
            )
            // Without this button, setConfirmButtonEnabled finds nothing and does nothing.
            // updateCallState checks buttonEnabled as well.
            if (buttonEnabled) {
                addField(
                    // кнопка 'Подтвердить'
                    ButtonFieldValue(
                        viewId = R.id.ps_confirm_button,
                        text = MutableLiveData(getString(R.string.ps_confirm)),
                        isEnabled = MutableLiveData(false),
                        horizontalMargin = R.dimen.ps_horizontal_margin,
                        clickHandler = { onConfirmClick() }
                    ),
                    false
                )
            }
            // This runs last, after every cell exists, so the id-based updates in updateFieldValue
            // and updateCommission have cells to write to.
            startPayment(tempData)
        }
    }

    private fun makeGetCommissionCall() {
        val tempData = transferRepository.getTempData()
        // Without a UIN no commission is requested, so the commission and total cells stay empty.
        tempData.uin?.let {
            launchCall(
                action = { transferRepository.observeCharges(it, tempData.payerIdentifier) },
                onSuccess = { response -> updateCommission(response) },
                onFailure = { throwable ->
                    if (throwable is ResponseException) {
                        // Dismissing either error dialog sets retryData, which the screen uses to
                        // offer a retry.
                        showErrorDialog(
                            errorCode = throwable.errorCode,
                            errorTitle = throwable.errorTitle,
                            errorMessage = throwable.errorMessage,
                            onCancel = { retryData.value = true }
                        )
                    } else {
                        showUnexpectedErrorDialog { retryData.value = true }
                    }
                },
                callName = UPDATE_COMISSION_CALL_NAME
            )
        }
    }

    private fun onConfirmClick() {
        // Going on to the confirm step needs the "not a public official" checkbox to be checked.
        // Otherwise a validation error is shown instead.
        if (notPublicOfficial.value!!) {
            trackEvent(
                screenName.value as String,
                context.getString(R.string.ps_confirm),
                "тап"
            )
            navigationData.value = confirmDirections
        } else {
            showValidationError()
        }
    }

    private fun startPayment(tempData: TransferTempData) {
        if (commissionEnabled) {
            makeGetCommissionCall()
        } else {
            // With commission turned off, the sum cell shows the stored transfer sum. The button
            // and progress state are then refreshed under the create-transfer call name, because
            // no commission call will run.
            updateFieldValue(R.id.ps_payment_sum, formatSum(tempData.transferSum))
            updateCallState(CREATE_TRANSFER_CALL_NAME)
        }
    }

    private fun onPublicOfficialClick(value: Any?) {
        trackEvent(
            screenName.value as String,
            context.getString(R.string.ps_what_public_official),
            "тап"
        )
        navigateTo(value)
    }

    private fun navigateTo(value: Any?) {
        navigationData.value = getPublicOfficialDirections(value as? String ?: "")
    }

    private fun updateCommission(response: Commission) {
        // The sum cell is overwritten with the server's transferSum rather than the locally stored
        // value.
        updateFieldValue(R.id.ps_payment_sum, formatSum(response.transferSum))
        updateFieldValue(R.id.ps_commission, formatSum(response.transferFee))
        updateFieldValue(R.id.ps_total, formatSum(response.totalSum))

        // From here on, the stored transferSum holds the total including the fee. For example, a
        // sum of 1000 with a fee of 10 gives a stored transferSum of 1010. Anything that reads
        // transferSum later gets that total.
        transferRepository.saveTempData(
            transferRepository.getTempData().copy(
                transferSum = response.totalSum
            )
        )
        // Refreshes the state under the commission call's name, since that call has just finished.
        updateCallState(UPDATE_COMISSION_CALL_NAME)
    }

    private fun trackNotPublicOfficialClick() {
        trackEvent(
            screenName.value as String,
            context.getString(R.string.ps_confirm_not_public_official),
            "тап"
        )
    }

    fun makeTransferCreateCall(address: Address?) {
        val paymentCard = paymentCardRepository.getCardData()
        val tempData = transferRepository.getTempData()
        // There are three request shapes. With a payer identifier and no UIN, only the identifier
        // is sent. With a UIN, only the UIN is sent. Otherwise the full recipient details are
        // sent. An empty UIN counts as no UIN.
        val transferParams = if (tempData.uin.isNullOrEmpty() && tempData.payerIdentifier != null) {
            TransferParams(
                email = tempData.email,
                accessToken = paymentCard.authResult?.accessToken,
                idToken = paymentCard.authResult?.idToken,
                payerIdentifier = tempData.payerIdentifier,
                address = address,
                uin = null,
                transferSum = null,
                purpose = null,
                recipient = null
            )
        } else if (!tempData.uin.isNullOrEmpty()) {
            // The UIN takes priority over the payer identifier, which is sent as null here even
            // when one is stored.
            TransferParams(
                email = tempData.email,
                accessToken = paymentCard.authResult?.accessToken,
                idToken = paymentCard.authResult?.idToken,
                uin = tempData.uin,
                address = address,
                transferSum = null,
                purpose = null,
                recipient = null,
                payerIdentifier = null
            )
        } else {
            // This branch is reached only when both the UIN and the payer identifier are absent,
            // so payerIdentifier is always null here.
            TransferParams(
                email = tempData.email,
                accessToken = paymentCard.authResult?.accessToken,
                idToken = paymentCard.authResult?.idToken,
                purpose = tempData.purpose,
                transferSum = tempData.transferSum,
                recipient = Recipient(
                    name = tempData.companyName,
                    inn = tempData.inn,
                    kpp = tempData.kpp,
                    bankName = tempData.bankName,
                    bik = tempData.bankBik,
                    kcw = tempData.accountKs,
                    rcw = tempData.accountRs,
                    kbk = tempData.kbk,
                    oktmoCode = tempData.oktmo
                ),
                address = address,
                payerIdentifier = tempData.payerIdentifier,
                uin = null
            )
        }

        launchCall(
            action = {
                transferRepository.createTransfer(
                    params = transferParams,
                    partnerId = PaymentContract.partnerId
                )
            },
            onSuccess = { response -> initFields(response) },
            onFailure = { throwable ->
                if (throwable is ResponseException) {
                    // By default the dialog has no cancel action, and OK asks for a retry.
                    var cancelClickHandler: (() -> Unit)? = null
                    var okHandler = { retryData.value = true }
                    var okText = ""
                    // On ERROR_CODE_BANK_RESPONSE the roles are swapped. The positive button is
                    // labelled with the cancel text and leads to retryDirections, while cancelling
                    // asks for a retry.
                    if (throwable.errorCode == ERROR_CODE_BANK_RESPONSE) {
                        cancelClickHandler = {
                            retryData.value = true
                        }
                        okText = context.getString(R.string.ps_cancel_button)
                        okHandler = {
                            navigationData.value = retryDirections
                        }
                    }
                    // ERROR_CODE_BAD_PARAMS shows no dialog at all and goes straight to
                    // retryDirections. For this code the handlers prepared above are never used.
                    if (throwable.errorCode == ERROR_CODE_BAD_PARAMS) {
                        navigationData.value = retryDirections
                    } else {
                        showErrorDialog(
                            errorCode = throwable.errorCode,
                            errorTitle = throwable.errorTitle,
                            errorMessage = throwable.errorMessage,
                            okText = okText,
                            onOk = okHandler,
                            onCancel = cancelClickHandler
                        )
                    }
                } else {
                    showUnexpectedErrorDialog { retryData.value = true }
                }
            },
            callName = CREATE_TRANSFER_CALL_NAME
        )
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // The flag is cleared before the dialog is posted, so the wrong-card message is shown once
        // and not again on later view creations.
        if (BackFragmentCallbackWorkaround.enabled) {
            BackFragmentCallbackWorkaround.enabled = false
            dialogData.value = SimpleDialogParams(
                title = context.getString(R.string.ps_error_title),
                text = context.getString(R.string.ps_error_wrong_card),
                positiveText = context.getString(R.string.ps_ok_button)
            ) { }
        }
    }

    /**
     * The cast is to a nullable type with a safe call, so a missing button is tolerated.
     */
    private fun setConfirmButtonEnabled(enabled: Boolean) {
        (findField(R.id.ps_confirm_button, false) as ButtonFieldValue?)?.isProgress?.value = enabled
    }

    /**
     * Called with the name of the call that has just finished, to update callInProgress and, when
     * the button exists, its progress state.
     */
    protected fun updateCallState(callName: String) {
        callInProgress.value = !isCallRunning(callName)
        if (buttonEnabled) {
            setConfirmButtonEnabled(!isCallRunning(callName))
        }
    }

    fun onRetryClick() {
        retryCall()
    }

    companion object {
        private const val ERROR_CODE_BAD_PARAMS = 2100
        private const val ERROR_CODE_BANK_RESPONSE = 2101
        private const val UPDATE_COMISSION_CALL_NAME = "UPDATE_COMISSION_CALL_NAME"
        private const val CREATE_TRANSFER_CALL_NAME = "CREATE_TRANSFER_CALL_NAME"
    }
}
