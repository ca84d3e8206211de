/*
 * Drives the ZAGS fee form. On creation it builds the field list, and later it responds to a
 * chosen service, field clicks and the proceed button by writing shared temp data and posting
 * navigation targets. A selected service's details go into both repositories and into the purpose
 * and sum fields. Proceeding validates the form, adds the email to the transfer temp data and
 * moves on to the recipient screen.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

import androidx.lifecycle.MutableLiveData
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.R
import ru.welreza.payments.base.domain.EmailFormatter
import ru.welreza.payments.base.domain.EmailValidator
import ru.welreza.payments.base.domain.EmptyFieldValidator
import ru.welreza.payments.base.ui.BannerFieldValue
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.CellFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.gosposhlina.zags.Service
import ru.welreza.payments.entities.payment.TransferTempData
import ru.welreza.payments.features.advices.ui.AdviceFragmentDirections
import ru.welreza.payments.features.gosposhlina.zags.domain.ZagsRepository
import ru.welreza.payments.features.payment.domain.TransferRepository
import ru.welreza.payments.tools.SnackbarParams
import ru.welreza.mobileapp.design.R as DesignR

class ZagsPaymentViewModel(
    private val transferRepository: TransferRepository,
    private val zagsRepository: ZagsRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {
    override fun onCreate() {
        super.onCreate()
        initFields()
    }

    /**
     * The sum field is disabled and is filled only by selectService, so its EmptyFieldValidator is
     * what checks that a service was picked.
     */
    private fun initFields() {
        val context = this.context.resources

        val list = listOf(
            BannerFieldValue(
                icon = DesignR.drawable.ic24_sign_warning_circle,
                verticalMarginRes = R.dimen.ps_banner_vertical_margin,
                bodyText1 = context.getString(R.string.ps_zags_payment_banner_text)
            ),
            InputFieldValue(
                id = R.id.ps_payment_purpose,
                title = context.getString(R.string.ps_payment_purpose),
                text = MutableLiveData(""),
                hint = context.getString(R.string.ps_zags_payment_purpose_hint),
                endDrawableRes = DesignR.drawable.ic24_arrow_unfold,
                endDrawableColorRes = DesignR.color.grayscale_carbon,
                enabled = true,
                onFieldClick = ::onPaymentPurposeFieldClick
            ),
            InputFieldValue(
                id = R.id.ps_payment_sum,
                title = context.getString(R.string.ps_payment_sum),
                text = MutableLiveData(""),
                hint = "0",
                endDrawableColorRes = DesignR.color.grayscale_carbon,
                enabled = false,
                endDrawableRes = DesignR.drawable.ic12_privacy_lock,
                validator = EmptyFieldValidator()
            ),
            InputFieldValue(
                id = R.id.ps_email,
                title = context.getString(R.string.ps_email),
                text = MutableLiveData(""),
                hint = context.getString(R.string.ps_email_hint),
                inputType = "text",
                imeOptions = "actionDone",
                formatter = EmailFormatter(),
                validator = EmailValidator()
            ),
            CellFieldValue(
                title = context.getString(R.string.ps_zags_payment_client_info),
                titleColorRes = DesignR.color.common_xenon,
                action = { doOpenAdvice() }
            )
        )

        addFields(list)

        addField(
            ButtonFieldValue(
                text = MutableLiveData(context.getString(R.string.ps_proceed)),
                horizontalMarginRes = R.dimen.ps_horizontal_margin,
                action = { doProceed() }
            ),
            false
        )
    }

    private fun doProceed() {
        val context = this.context.resources

        // If any field is invalid, this shows an error snackbar and leaves both the temp data and
        // the navigation unchanged.
        if (!validateInputs(context)) {
            snackbar().value =
                SnackbarParams(
                    resId = R.string.ps_error_in_form,
                    style = Snackbar.Style.ERROR
                )
            return
        }

        // Copying the existing transfer temp data keeps the purpose and sum stored by
        // selectService and replaces only the email; saving a new object here would drop them.
        transferRepository.saveTempData(
            transferRepository.getTempData().copy(
                email = getFieldText(R.id.ps_email)
            )
        )

        // Navigation is posted last, so the recipient screen opens only after the email is stored.
        navigation().value = ZagsPaymentFragmentDirections.toZagsRecipient()
    }

    /**
     * The ZAGS temp data keeps its other values and only gets the group name. The transfer temp
     * data is replaced by a new object with purpose and sum, so an email saved by an earlier
     * proceed is not carried over.
     */
    fun selectService(service: Service) {
        with(zagsRepository.getTempData()) {
            zagsRepository.saveTempData(
                copy(serviceGroupName = service.serviceGroup.name)
            )
        }

        with(transferRepository) {
            saveTempData(
                TransferTempData(
                    purpose = service.name,
                    transferSum = service.sum
                )
            )
        }

        (get(R.id.ps_payment_purpose) as? InputFieldValue)?.apply {
            // data holds the group name while the visible text shows the service name, and
            // resetting error clears a message left by a failed proceed.
            data = service.serviceGroup.name
            text.value = service.name
            error.value = ""
        }
        // The field shows the sum through formatPrice, while the raw service.sum is what went into
        // the temp data.
        setFieldText(R.id.ps_payment_sum, formatPrice(service.sum))
    }

    private fun onPaymentPurposeFieldClick() {
        // The chosen Service comes back to the fragment through the saved state handle rather than
        // through this view model.
        navigation().value = ZagsPaymentFragmentDirections.toZagsServices()
    }

    private fun doOpenAdvice() {
        // Opens the advice web view with a fixed address as its only argument.
        navigation().value =
            AdviceFragmentDirections.actionOpenAdviceWebView("https://www.mail-service.example/support/money-transfer/perevody-v-budget")
    }
}
