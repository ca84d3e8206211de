/*
 * Drives the fine detail screen, which shows one charge as a list of field values and then takes
 * an email before payment. On create, the screen either shows a Charge passed in the "params"
 * argument or fetches charges for the UIN stored in ChargesRepository, then renders the first
 * charge or an error. The shown charge is kept in TransferRepository. On payment, the UIN and
 * email are kept there as well, and the auth dialog opens. Navigation and snackbars are posted to
 * LiveData from the base class, and card selection is built through FineDetailFragmentDirections.
 */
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
     * Serves as the OK action of the server error and the error placeholder. It only hides the
     * loading indicator.
     */
    private fun onError() {
        progressVisible.value = false
    }

    /**
     * Action of the details cell. Here data is the Charge that showFineDetails attached to that
     * cell, so the cast holds. Null data still records the analytics event but does not navigate.
     */
    private fun onShowRequisites(data: Any?) {
        trackEvent(screenName.value, context.getString(R.string.ps_show_details), "\u0442\u0430\u043f")
        if (data != null) {
            navigation().value = FineDetailFragmentDirections.toFineRequisites(data as Charge)
        }
    }

    /**
     * Runs only after the transfer check for the UIN succeeds. It reads the email input's current
     * text, so a value typed after the fields were built is the one saved. It then merges the
     * email and the UIN into the existing temp data before opening the auth dialog.
     */
    private fun onUinConfirmed(uin: String) {
        val email = getFieldText(R.id.ps_email)
        transferRepository.saveTempData(
            transferRepository.getTempData().copy(uin = uin, email = email)
        )
        navigation().value = FineDetailFragmentDirections.toAuthDialog()
    }

    /**
     * Error path of the charge search, and the search caption is hidden in both cases. A
     * ResponseException shows the server's code, title and message in a dialog. Any other
     * throwable, including null, adds an in-list placeholder whose button only hides the loader.
     */
    private fun showError(throwable: Throwable?) {
        setVisibility(R.id.ps_uid_search, false)
        throwable.run {
            if (this is ResponseException) {
                // On this branch, the loader is hidden by the dialog's OK action, which calls
                // onError.
                showServerErrorDialog(
                    code = errorCode,
                    title = errorTitle,
                    text = errorMessage,
                    onOk = ::onError
                )
            } else {
                val resources = context.resources
                addField(
                    EmptyFieldValue(
                        title = resources.getString(R.string.ps_error_service_unavailable),
                        description = MutableLiveData(resources.getString(R.string.ps_error_try_later)),
                        icon = DesignR.drawable.ic24_sign_error,
                        iconTint = DesignR.color.grayscale_stone,
                        marginStart = R.dimen.ps_huge_margin,
                        buttonText = resources.getString(R.string.ps_proceed),
                        action = { onError() }
                    ),
                )
                progressVisible.value = false
            }
        }
    }

    /**
     * Only the first charge in the list is shown. An empty list hides the search caption and adds
     * no fields. The charge is saved to TransferRepository before the fields are built. The email
     * input is seeded from the saved temp data, so an email entered earlier shows again.
     */
    private fun showFineDetails(lstCharges: List<Charge>) {
        setVisibility(R.id.ps_uid_search, false)
        lstCharges.firstOrNull()?.run {
            transferRepository.saveCharge(this)
            val resources = context.resources
            addFields(
                listOf(
                    DividerFieldValue(heightRes = R.dimen.ps_zero_height),
                    BannerFieldValue(
                        icon = DesignR.drawable.ic24_sign_warning_circle,
                        verticalMarginRes = R.dimen.ps_horizontal_margin,
                        bodyText1 = resources.getString(R.string.ps_auth_need)
                    ),
                    CellFieldValue(
                        title = resources.getString(R.string.ps_violation),
                        subtitle = MutableLiveData(legalAct),
                        isValueCell = true
                    ),
                    CellFieldValue(
                        title = resources.getString(R.string.ps_fine_date),
                        subtitle = MutableLiveData(toDotDateTime(offenseDate)),
                        isValueCell = true
                    ),
                    CellFieldValue(
                        title = resources.getString(R.string.ps_fine_place),
                        subtitle = MutableLiveData(offensePlace),
                        isValueCell = true
                    ),
                    CellFieldValue(
                        title = resources.getString(R.string.ps_charges_uid_document),
                        subtitle = MutableLiveData(supplierBillID),
                        isValueCell = true
                    ),
                    CellFieldValue(
                        title = resources.getString(R.string.ps_show_details),
                        endDrawableRes = DesignR.drawable.ic24_navigation_chevron_right,
                        endDrawableColorRes = DesignR.color.grayscale_stone,
                        data = this,
                        action = ::onShowRequisites
                    ),
                    DividerFieldValue(heightRes = R.dimen.ps_big_divider_height),
                    TextFieldValue(
                        text = resources.getString(R.string.ps_amount),
                        rightText = MutableLiveData(formatPrice(amountToPay)),
                        textColorRes = DesignR.color.grayscale_stone,
                        horizontalMarginRes = R.dimen.ps_horizontal_margin,
                        verticalMarginRes = R.dimen.ps_dimen_16dp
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

    /**
     * The analytics label is the styled offer text turned into a plain string. Data that is not a
     * String opens the advice screen with an empty string as its argument.
     */
    override fun showAdvice(data: Any?) {
        trackEvent(
            screenName.value,
            styledText(R.string.ps_offer_agree, R.string.ps_offer).toString(),
            "\u0442\u0430\u043f"
        )
        navigation().value = AutoFinesNavGraphDirections.toAdviceAction(
            params = if (data is String) data else ""
        )
    }

    /**
     * The searching caption (R.id.ps_uid_search) is added first. Both showFineDetails and
     * showError hide it once the search has a result.
     */
    override fun onCreate() {
        super.onCreate()
        val resources = context.resources
        addField(
            TextFieldValue(
                id = R.id.ps_uid_search,
                text = resources.getString(R.string.ps_uid_search),
                textColorRes = DesignR.color.grayscale_carbon,
                horizontalMarginRes = R.dimen.ps_horizontal_margin,
                verticalMarginRes = R.dimen.ps_text_vertical_margin
            )
        )

        // A Charge passed in the "params" argument is shown directly, with no request. Otherwise a
        // charge is searched for by the UIN held in chargesRepository.getData().
        savedStateHandle.get<Charge>("params")?.let { showFineDetails(listOf(it)) }
            ?: run {
                // No charge in the arguments: search for it by the stored UIN
                val chargesData = ChargesData(chargesRepository.getData().uin)
                // Runs the update through the base class's network call. The result goes to
                // showFineDetails, and any failure goes to showError.
                processNetworkCall(
                    { chargesRepository.updateDataFlow(chargesData, false) },
                    onSuccess = {
                        @Suppress("UNCHECKED_CAST")
                        showFineDetails(it as List<Charge>)
                    },
                    onError = ::showError
                )
            }
    }

    /**
     * Supplies this screen's card-selection action for the given card array, overriding the base
     * class hook.
     */
    override fun buildPaymentNavDirections(param: Array<PaymentCard>): NavDirections =
        FineDetailFragmentDirections.toSelectCardAction(param)

    /**
     * Handles the payment button. All inputs, including the email validator, are checked first,
     * and a failed check only shows an error snackbar. When the check passes, the stored UIN is
     * checked with observeTransfer before onUinConfirmed moves on. A null UIN means the click does
     * nothing beyond the analytics event.
     */
    override fun onButtonClick(data: Any?) {
        if (validateInputs(context.resources)) {
            trackEvent(
                screenName.value,
                context.getString(R.string.ps_pay_simple),
                "\u0442\u0430\u043f"
            )
            chargesRepository.getData().uin?.let { uin ->
                processNetworkCall(
                    { transferRepository.observeTransfer(uin, null) },
                    onSuccess = { onUinConfirmed(uin) },
                    onError = { throwable ->
                        if (throwable is ResponseException) {
                            // Errors from the payment check always appear as dialogs, never as an
                            // in-list placeholder. No OK action is passed here.
                            showServerErrorDialog(
                                throwable.errorCode,
                                throwable.errorTitle,
                                throwable.errorMessage
                            )
                        } else {
                            showServiceUnavailableDialog()
                        }
                    },
                )
            }
        } else snackbar().value = SnackbarParams(
            resId = R.string.ps_error_in_form,
            style = Snackbar.Style.ERROR
        )
    }

    /**
     * Dagger generates the implementation of this assisted factory, which is typed through
     * AssistedSavedStateViewModelFactory for this view model.
     */
    @AssistedFactory
    interface Factory: AssistedSavedStateViewModelFactory<FineDetailViewModel>
}
