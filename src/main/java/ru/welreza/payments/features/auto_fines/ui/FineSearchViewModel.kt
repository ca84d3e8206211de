/*
 * Drives the fine search form, where the user enters vehicle registration certificate and driver
 * license numbers. onCreate builds the two formatted inputs, a save-documents checkbox and a
 * search button. Tapping search validates the form, saves the cleaned numbers in
 * ChargesRepository, then navigates to the fines screen with that data. onContinue checks the
 * repository copy instead of the form and navigates without arguments. Validation and hint
 * problems are reported through snackbar().
 */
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

    /**
     * Checks run in a fixed order: first the format rules from each field's validator, then
     * whether the required fields are empty. Only after both pass is the tap tracked and the data
     * saved.
     */
    private fun search(){
        if (!validateInputs(context.resources)) {
            snackbar().value = SnackbarParams(
                R.string.ps_error_in_form,
                style = Snackbar.Style.ERROR
            )
            return
        }
        // The positions in this list matter, because the code below reads the certificate at index
        // 0 and the license at index 1.
        val requiredFields = listOf(
            R.id.ps_vehicle_registration_certificate,
            R.id.ps_driver_license
        )
        if (areFieldsEmpty(requiredFields)) {
            snackbar().value = SnackbarParams(
                resId = R.string.ps_fields_hint
            )
            return
        }
        val name = context.getString(R.string.ps_search);
        trackEvent(screenName.value, name, "тап")
        // Spaces from the "## ## ######" template are removed, so "12 34 567890" is stored as
        // "1234567890".
        val vehicleRegistrationCertificate = getFieldText(requiredFields[0])
            .replace(" ", "")
        val driverLicense = getFieldText(requiredFields[1])
            .replace(" ", "")
        // An empty field becomes null rather than an empty set. Every other field of the stored
        // data is kept by copy.
        val data = repository.getData().copy(
            vehicleRegistrationCertificates = if (vehicleRegistrationCertificate.isNotEmpty())
                setOf(vehicleRegistrationCertificate) else null,
            driverLicenses = if (driverLicense.isNotEmpty())
                setOf(driverLicense) else null,
            saveDocuments = isCheckboxChecked(R.id.ps_save_documents)
        )
        // Saving happens before navigation, so onContinue and later screens read these documents
        // from the repository.
        repository.saveData(data)
        navigation().value = FineSearchFragmentDirections.actionToFines(data)
    }

    private fun showAdvice(extra: Any?) {
        // Any extra that is not a String, including null, is turned into an empty string before it
        // is passed to the advice screen.
        val text = extra as? String ?: ""
        navigation().value = AutoFinesNavGraphDirections.toAdviceAction(text)
    }

    /**
     * Both inputs always start with empty text. Only the checkbox is restored from the saved
     * repository data.
     */
    override fun onCreate() {
        super.onCreate()
        val data = repository.getData()
        val res = context.resources
        addFields(
            listOf(
                InputFieldValue(
                    id = R.id.ps_vehicle_registration_certificate,
                    title = res.getString(R.string.ps_vehicle_registration_certificate),
                    text = MutableLiveData(""),
                    inputType = "text",
                    assistive = res.getString(R.string.ps_vehicle_registration_certificate_hint),
                    endDrawableRes = DesignR.drawable.ic24_sign_question,
                    endDrawableColorRes = DesignR.color.grayscale_stone,
                    formatter = TemplateFieldFormatter("## ## ######"),
                    validator = TemplateFieldValidator("## ## ######", length = 10),
                    data = "STS",
                    onIconClickAction = ::showAdvice
                ),
                InputFieldValue(
                    id = R.id.ps_driver_license,
                    title = res.getString(R.string.ps_driver_license),
                    text = MutableLiveData(""),
                    inputType = "text",
                    assistive = res.getString(R.string.ps_driver_license_hint),
                    endDrawableRes = DesignR.drawable.ic24_sign_question,
                    endDrawableColorRes = DesignR.color.grayscale_stone,
                    formatter = TemplateFieldFormatter("## ## ######"),
                    validator = TemplateFieldValidator("## ## ######", length = 10),
                    data = "VU",
                    onIconClickAction = ::showAdvice
                ),
                CheckboxFieldValue(
                    id = R.id.ps_save_documents,
                    title = res.getString(R.string.ps_save_documents),
                    selected = MutableLiveData(data.saveDocuments),
                ),
            )
        )
        addField(
            ButtonFieldValue(
                text = MutableLiveData(res.getString(R.string.ps_search)),
                horizontalMarginRes = R.dimen.ps_horizontal_margin,
                action = { search() }
            ),
            false
        )
    }

    /**
     * This reads the saved repository data, not the current form text. With data such as
     * {certificates = null, licenses = {"1234567890"}}, the check passes and navigation proceeds.
     */
    fun onContinue() {
        with(repository.getData()) {
            if (vehicleRegistrationCertificates.isNullOrEmpty() &&
                driverLicenses.isNullOrEmpty()
            ) {
                snackbar().value = SnackbarParams(
                    resId = R.string.ps_fields_hint
                )
                return
            }
        }

        // No params are passed here, so the fines destination gets a null "params" entry.
        navigation().value = FineSearchFragmentDirections.actionToFines()
    }
}
