package ru.welreza.payments.features.auto_fines.ui

import androidx.lifecycle.MutableLiveData
import ru.welreza.mobileapp.design.R as DesignR
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.AutoFinesNavGraphDirections
import ru.welreza.payments.R
import ru.welreza.payments.base.domain.TemplateFieldFormatter
import ru.welreza.payments.base.domain.TemplateFieldValidator
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.CheckboxFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.data.analytics.trackEvent
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.charges.domain.ChargesRepository
import ru.welreza.payments.tools.SnackbarParams

class FineSearchViewModel(
    private val repository: ChargesRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    private fun search(){
        // Template validation runs first. On failure only the error snackbar shows, and the
        // emptiness check is skipped.
        if (!validateForm(context().resources)) {
            snackbar().value = SnackbarParams(
                R.string.ps_error_in_form,
                style = Snackbar.Style.ERROR
            )
            return
        }
        val requiredFields = listOf(
            R.id.ps_vehicle_registration_certificate,
            R.id.ps_driver_license
        )
        if (isAnyFieldEmpty(requiredFields)) {
            snackbar().value = SnackbarParams(
                title = R.string.ps_fields_hint
            )
            return
        }
        val name = context().getString(R.string.ps_search);
        trackEvent(formState().value as String, name, "тап")
        // The template formatter inserts spaces. Stripping them turns "12 34 567890" into
        // "1234567890", the ten characters the validator's max allows.
        val vehicleRegistrationCertificate = getFieldText(requiredFields[0])
            .replace(" ", "")
        val driverLicense = getFieldText(requiredFields[1])
            .replace(" ", "")
        // Blank fields become null rather than a set holding an empty string. Entered documents
        // replace any sets already in repository data instead of merging with them.
        val data = repository.data.copy(
            vehicleRegistrationCertificates = if (vehicleRegistrationCertificate.isNotEmpty())
                setOf(vehicleRegistrationCertificate) else null,
            driverLicenses = if (driverLicense.isNotEmpty())
                setOf(driverLicense) else null,
            saveDocuments = isChecked(R.id.ps_save_documents)
        )
        // Saving before navigating lets onContinue and later screens read the same data that
        // travels as the action argument.
        repository.saveData(data)
        navigation().value = FineSearchFragmentDirections.actionToFines(data)
    }

    private fun showAdvice(extra: Any?) {
        // A non-String extra falls back to an empty string. Here extra is always "STS" or "VU",
        // which picks the advice shown.
        val text = extra as? String ?: ""
        navigation().value = AutoFinesNavGraphDirections.toAdviceAction(text)
    }

    override fun onCreate() {
        super.onCreate()
        val data = repository.data
        val res = context().resources
        // Both inputs always start empty, even when repository data holds saved documents. Only
        // the checkbox restores its state from data.
        addFields(
            listOf(
                InputFieldValue(
                    id = R.id.ps_vehicle_registration_certificate,
                    label = res.getString(R.string.ps_vehicle_registration_certificate),
                    text = MutableLiveData(""),
                    inputType = "text",
                    info = res.getString(R.string.ps_vehicle_registration_certificate_hint),
                    icon = DesignR.drawable.ic24_sign_question,
                    iconColor = DesignR.color.grayscale_stone,
                    formatter = TemplateFieldFormatter("## ## ######"),
                    validator = TemplateFieldValidator("## ## ######", required = true, max = 10),
                    extra = "STS",
                    onActionClick = ::showAdvice
                ),
                InputFieldValue(
                    id = R.id.ps_driver_license,
                    label = res.getString(R.string.ps_driver_license),
                    text = MutableLiveData(""),
                    inputType = "text",
                    info = res.getString(R.string.ps_driver_license_hint),
                    icon = DesignR.drawable.ic24_sign_question,
                    iconColor = DesignR.color.grayscale_stone,
                    formatter = TemplateFieldFormatter("## ## ######"),
                    validator = TemplateFieldValidator("## ## ######", required = true, max = 10),
                    extra = "VU",
                    onActionClick = ::showAdvice
                ),
                CheckboxFieldValue(
                    id = R.id.ps_save_documents,
                    label = res.getString(R.string.ps_save_documents),
                    checked = MutableLiveData(data.saveDocuments),
                ),
            )
        )
        addButton(
            ButtonFieldValue(
                text = MutableLiveData(res.getString(R.string.ps_search)),
                marginStartRes = R.dimen.ps_horizontal_margin,
                onActionClick = { search() }
            ),
            false
        )
    }

    override fun onContinue() {
        super.onContinue()
        with(repository.data) {
            // Continuing needs at least one document already stored in the repository. A null and
            // an empty set both count as missing.
            if (vehicleRegistrationCertificates.isNullOrEmpty() &&
                driverLicenses.isNullOrEmpty()
            ) {
                snackbar().value = SnackbarParams(
                    title = R.string.ps_fields_hint
                )
                return
            }
        }

        // No params are passed here, so the fines screen gets a null argument and must rely on
        // repository data.
        navigation().value = FineSearchFragmentDirections.actionToFines()
    }
}
