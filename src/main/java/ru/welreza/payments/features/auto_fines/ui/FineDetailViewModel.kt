package ru.welreza.payments.features.auto_fines.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDirections
import dagger.assisted.AssistedFactory
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.AutoFinesNavGraphDirections
import ru.welreza.payments.R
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
import ru.welreza.payments.tools.toDotDateTime
import ru.welreza.mobileapp.design.R as DesignR

/**
 * Shows one charge with its details and an email input. When the form is valid, it checks the UIN
 * with the transfer service before opening the auth dialog.
 */
@StabilityInferred(parameters = 0)
class FineDetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val chargesRepository: ChargesRepository,
    private val transferRepository: TransferRepository,
    paymentCardRepository: PaymentCardRepository,
    paramsRepository: PaymentStartParamsRepository,
    appContextProvider: AppContextProvider
) : BaseCardWorkViewModel(
    paramsRepository,
    paymentCardRepository,
    appContextProvider
) {
    /**
     * Serves as the retry action for the server error and the error placeholder. It only sets
     * loadingData to true.
     */
    private fun onError() {
        loadingData.value = true
    }

    private fun onShowRequisites(data: Any?) {
        // The tap is tracked even when data is null; in that case no navigation happens.
        trackEvent(screenName.value, context.getString(R.string.ps_show_details), "\u0442\u0430\u043f")
        if (data != null) {
            // data is the Charge attached to the "show details" cell in showFineDetails.
            navigationData.value = FineDetailFragmentDirections.toFineRequisites(data as Charge)
        }
    }

    private fun onUinConfirmed(uin: String) {
        // The email typed in the form is stored together with the UIN. Only these two values are
        // passed to copy.
        val email = getFieldText<String>(R.id.ps_email)
        transferRepository.saveTempData(
            transferRepository.getTempData().copy(uin = uin, email = email)
        )
        // The temp data is saved before the auth dialog is opened.
        navigationData.value = FineDetailFragmentDirections.toAuthDialog()
    }

    private fun showError(throwable: Throwable) {
        // The search field's loading state is turned off on both error paths.
        toggleLoading(R.id.ps_uid_search, false)
        throwable.run {
            if (this is ResponseException) {
                showServerError(
                    errorCode = errorCode,
                    errorTitle = errorTitle,
                    errorMessage = errorMessage,
                    ::onError
                )
            } else {
                // Any failure other than a ResponseException adds a placeholder whose "proceed"
                // action calls onError.
                val resources = context.resources
                addField(
                    EmptyFieldValue(
                        title = resources.getString(R.string.ps_error_service_unavailable),
                        message = MutableLiveData(resources.getString(R.string.ps_error_try_later)),
                        iconDrawableRes = DesignR.drawable.ic24_sign_error,
                        iconTintRes = DesignR.color.grayscale_stone,
                        insetStart = R.dimen.ps_huge_margin,
                        actionText = resources.getString(R.string.ps_proceed),
                        action = { onError() }
                    ),
                )
                // Only this branch calls setLoading(false).
                setLoading(false)
            }
        }
    }

    private fun showFineDetails(lstCharges: List<Charge>) {
        toggleLoading(R.id.ps_uid_search, false)
        // Only the first charge is shown. With an empty list nothing is rendered and saveCharge is
        // not called, although the search loading has already been turned off.
        lstCharges.firstOrNull()?.run {
            // The charge is stored in transferRepository before the form is built.
            transferRepository.saveCharge(this)
            val resources = context.resources
            // The email input is prefilled from the stored temp data, so an email saved by
            // onUinConfirmed shows up again here.
            setFieldValues(
                fieldList = listOf(
                    DividerFieldValue(dimenTop = R.dimen.ps_zero_height),
                    BannerFieldValue(
                        iconResId = DesignR.drawable.ic24_sign_warning_circle,
                        textSize = R.dimen.ps_horizontal_margin,
                        text = resources.getString(R.string.ps_auth_need)
                    ),
                    CellFieldValue(
                        label = resources.getString(R.string.ps_violation),
                        titleLiveData = MutableLiveData(legalAct),
                        maxLines = true
                    ),
                    CellFieldValue(
                        label = resources.getString(R.string.ps_fine_date),
                        titleLiveData = MutableLiveData(offenseDate.toDotDateTime),
                        maxLines = true
                    ),
                    CellFieldValue(
                        label = resources.getString(R.string.ps_fine_place),
                        titleLiveData = MutableLiveData(offensePlace),
                        maxLines = true
                    ),
                    CellFieldValue(
                        label = resources.getString(R.string.ps_charges_uid_document),
                        titleLiveData = MutableLiveData(supplierBillID),
                        maxLines = true
                    ),
                    CellFieldValue(
                        label = resources.getString(R.string.ps_show_details),
                        icon = DesignR.drawable.ic24_navigation_chevron_right,
                        color = DesignR.color.grayscale_stone,
                        data = this,
                        action = ::onShowRequisites
                    ),
                    DividerFieldValue(dimenTop = R.dimen.ps_big_divider_height),
                    TextFieldValue(
                        label = resources.getString(R.string.ps_amount),
                        value = MutableLiveData(amountToPay.formatAmount),
                        color = DesignR.color.grayscale_stone,
                        displayMarginHorizontal = R.dimen.ps_horizontal_margin,
                        displayMarginVertical = R.dimen.ps_dimen_16dp
                    ),
                    InputFieldValue(
                        R.id.ps_email,
                        resources.getString(R.string.ps_email),
                        MutableLiveData(transferRepository.getTempData().email),
                        inputType = "text",
                        imeOptions = "actionDone",
                        hint = resources.getString(R.string.ps_email_hint),
                        formatter = EmailFormatter(),
                        validator = EmailValidator()
                    )
                )
            )
        }
    }

    override fun showAdvice(data: Any?) {
        trackEvent(
            screenName.value,
            getOfferText(R.string.ps_offer_agree, R.string.ps_offer).toString(),
            "\u0442\u0430\u043f"
        )
        // Any data that is not a String navigates with an empty uin.
        navigationData.value = AutoFinesNavGraphDirections.toAdviceAction(
            uin = if (data is String) data else ""
        )
    }

    override fun onCreate() {
        super.onCreate()
        val resources = context.resources
        // The uid search text field is added before the charge is known. showFineDetails and
        // showError later turn off its loading state.
        addField(
            TextFieldValue(
                id = R.id.ps_uid_search,
                label = resources.getString(R.string.ps_uid_search),
                color = DesignR.color.grayscale_carbon,
                displayMarginHorizontal = R.dimen.ps_horizontal_margin,
                displayMarginVertical = R.dimen.ps_text_vertical_margin
            )
        )

        // A Charge passed in the "params" argument is shown directly, with no request. Otherwise a
        // charge is searched for by the UIN held in chargesRepository.data.
        savedStateHandle.get<Charge>("params")?.let { showFineDetails(listOf(it)) }
            ?: run {
                // No charge in the arguments: search for it by the stored UIN
                val chargesData = ChargesData(chargesRepository.data.uin)
                loadData(
                    getObservable = { chargesRepository.updateDataFlow(chargesData, false) },
                    action = ::showFineDetails,
                    error = ::showError
                )
            }
    }

    /**
     * Card selection started by the base view model leads to this screen's select-card action.
     */
    override fun buildPaymentNavDirections(param: Array<PaymentCard>): NavDirections =
        FineDetailFragmentDirections.toSelectCardAction(param)

    override fun onButtonClick(data: Any?) {
        // With an invalid form only the error snackbar is shown; nothing is tracked or loaded.
        if (isFormValid(context.resources)) {
            trackEvent(
                screenName.value,
                context.getString(R.string.ps_pay_simple),
                "\u0442\u0430\u043f"
            )
            // With a null UIN the click is tracked but nothing else happens. The transfer is
            // observed first, and onUinConfirmed runs only on success.
            chargesRepository.data.uin?.let { uin ->
                loadData(
                    getObservable = { transferRepository.observeTransfer(uin, null) },
                    action = { onUinConfirmed(uin) },
                    error = { throwable ->
                        if (throwable is ResponseException) {
                            // Unlike in showError, this server error is shown without a retry
                            // action.
                            showServerError(
                                throwable.errorCode,
                                throwable.errorTitle,
                                throwable.errorMessage
                            )
                        } else {
                            showDefaultError()
                        }
                    },
                )
            }
        } else snackbarData.value = SnackbarParams(
            messageId = R.string.ps_error_in_form,
            style = Snackbar.Style.ERROR
        )
    }

    @AssistedFactory
    interface Factory: AssistedSavedStateViewModelFactory<FineDetailViewModel>
}
