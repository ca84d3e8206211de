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
    override fun onInit() {
        super.onInit()
        initFields()
    }

    private fun initFields() {
        val context = appContext.resources

        val list = listOf(
            BannerFieldValue(
                icon = DesignR.drawable.ic24_sign_warning_circle,
                verticalMarginRes = R.dimen.ps_banner_vertical_margin,
                bodyText1 = context.getString(R.string.ps_zags_payment_banner_text)
            ),
            InputFieldValue(
                id = R.id.ps_payment_purpose,
                label = context.getString(R.string.ps_payment_purpose),
                value = MutableLiveData(""),
                placeholder = context.getString(R.string.ps_zags_payment_purpose_hint),
                suffixIconRes = DesignR.drawable.ic24_arrow_unfold,
                suffixIconTintRes = DesignR.color.grayscale_carbon,
                isEnabled = true,
                onClick = ::onPaymentPurposeFieldClick
            ),
            InputFieldValue(
                id = R.id.ps_payment_sum,
                label = context.getString(R.string.ps_payment_sum),
                value = MutableLiveData(""),
                placeholder = "0",
                suffixIconTintRes = DesignR.color.grayscale_carbon,
                isEnabled = true,
                suffixIconRes = DesignR.drawable.ic12_privacy_lock,
                validator = EmptyFieldValidator()
            ),
            InputFieldValue(
                id = R.id.ps_email,
                label = context.getString(R.string.ps_email),
                value = MutableLiveData(""),
                placeholder = context.getString(R.string.ps_email_hint),
                keyboardType = "text",
                imeOptions = "actionDone",
                formatter = EmailFormatter(),
                validator = EmailValidator()
            ),
            CellFieldValue(
                title = context.getString(R.string.ps_zags_payment_client_info),
                titleColor = DesignR.color.common_xenon,
                onClick = ({ doOpenAdvice() })
            )
        )

        submitFields(list)

        setButton(
            ButtonFieldValue(
                text = MutableLiveData(context.getString(R.string.ps_proceed)),
                horizontalMarginRes = R.dimen.ps_horizontal_margin,
                onClick = { doProceed() }
            ),
            false
        )
    }

    private fun doProceed() {
        val context = appContext.resources

        // On a failed check only the error snackbar is raised; no temp data is saved and
        // navigation does not happen.
        if (!validate(context)) {
            snackbarService.value =
                SnackbarParams(
                    resId = R.string.ps_error_in_form,
                    style = Snackbar.Style.ERROR
                )
            return
        }

        // Copying the current transfer data keeps the purpose and amount stored by selectService
        // and adds only the email.
        transferRepository.saveTempData(
            transferRepository.getTempData().copy(
                payeeEmail = value(R.id.ps_email)
            )
        )

        navigationService.value = ZagsPaymentFragmentDirections.toZagsRecipient()
    }

    fun selectService(service: Service) {
        with(zagsRepository.getTempData()) {
            // copy keeps the other stored fields and replaces only the group name.
            zagsRepository.saveTempData(
                copy(servicesGroup = service.serviceGroup.name)
            )
        }

        with(transferRepository) {
            // A fresh TransferTempData replaces the old one, so any field not set here, including
            // an email saved earlier, falls back to its default.
            saveTempData(
                TransferTempData(
                    purpose = service.name,
                    transferAmount = service.sum
                )
            )
        }

        // If the purpose field is absent this block is skipped, yet the sum is still set below.
        field<InputFieldValue>(
            id = R.id.ps_payment_purpose,
        )?.apply {
            setData(service.serviceGroup.name)
            text.value = service.name
            // Clears any earlier validation error now that a value has been chosen.
            error.value = ""
        }
        setFieldValue(R.id.ps_payment_sum, formatAmount(service.sum))
    }

    private fun onPaymentPurposeFieldClick() {
        // The chosen service returns through the fragment's saved-state observer, which calls
        // selectService.
        navigationService.value = ZagsPaymentFragmentDirections.toZagsServices()
    }

    private fun doOpenAdvice() {
        navigationService.value =
            AdviceFragmentDirections.actionOpenAdviceWebView("https://www.mail-service.example/support/money-transfer/perevody-v-budget")
    }
}
