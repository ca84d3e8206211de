/*
 * Builds a one-field form for entering a vehicle registration certificate or driver license
 * number, checks the input, and adds it to the stored charges data. The fragment calls init with
 * the type. Unless the form already has fields, init adds the number input and an add button and
 * records the type in selectedType. The button runs validateAndSave, which reads the field without
 * spaces, merges it into the matching set from the repository, saves the result and signals
 * navigation back. The question icon on the input opens an advice screen, passing the field's data
 * tag.
 */
package ru.welreza.payments.features.auto_fines.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.AutoFinesNavGraphDirections
import ru.welreza.payments.R
import ru.welreza.payments.base.di.AssistedSavedStateViewModelFactory
import ru.welreza.payments.base.domain.TemplateFieldFormatter
import ru.welreza.payments.base.domain.TemplateFieldValidator
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.auto_fines.AutoFineType
import ru.welreza.payments.features.charges.domain.ChargesRepository
import ru.welreza.payments.tools.SnackbarParams
import ru.welreza.mobileapp.design.R as DesignR

class FineAddDocumentViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val repository: ChargesRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    /**
     * Lets dependency injection supply the SavedStateHandle when the view model is created, while
     * the repository and context provider are injected.
     */
    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<FineAddDocumentViewModel>

    /**
     * Set at the end of a full init. While it is null, validateAndSave takes the driver license
     * branch.
     */
    private var selectedType: AutoFineType? = null

    fun init(param: AutoFineType) {
        val context = this.context.resources
        // The title is set on every call, even when the existing form is kept. Every type other
        // than VRC gets the driver license title.
        title().value = when (param) {
            AutoFineType.VRC -> context.getString(R.string.ps_add_vrc)
            else -> context.getString(R.string.ps_add_dl)
        }
        // A view made anew keeps the form built the first time, with what the user typed.
        if (!primaryFieldItems.value.isNullOrEmpty()) return
        // Both branches use the id ps_doc_number, so validateAndSave reads the number the same way
        // for either type. They differ only in title, hint and the data tag ("STS" or "VU") that
        // the icon click passes to showAdvice.
        val docTypeField = when (param) {
            AutoFineType.VRC -> {
                // The formatter template has ten # slots, which matches the validator's length of
                // 10.
                InputFieldValue(
                    id = R.id.ps_doc_number,
                    title = context.getString(R.string.ps_vrc_number),
                    inputType = "text",
                    hint = context.getString(R.string.ps_vehicle_registration_certificate_hint),
                    formatter = TemplateFieldFormatter(Template),
                    validator = TemplateFieldValidator(
                        "## ## ######", length = 10
                    ),
                    endDrawableRes = DesignR.drawable.ic24_sign_question,
                    endDrawableColorRes = DesignR.color.grayscale_stone,
                    data = "STS",
                    onIconClickAction = ::showAdvice,
                )
            }

            else -> {
                InputFieldValue(
                    id = R.id.ps_doc_number,
                    title = context.getString(R.string.ps_dl_number),
                    inputType = "text",
                    hint = context.getString(R.string.ps_driver_license_hint),
                    formatter = TemplateFieldFormatter(Template),
                    validator = TemplateFieldValidator(
                        "## ## ######", length = 10
                    ),
                    endDrawableRes = DesignR.drawable.ic24_sign_question,
                    endDrawableColorRes = DesignR.color.grayscale_stone,
                    data = "VU",
                    onIconClickAction = ::showAdvice,
                )
            }
        }
        addField(docTypeField)
        // The button's action is the only caller of validateAndSave.
        addField(ButtonFieldValue(
            text = MutableLiveData(context.getString(R.string.ps_add)),
            horizontalMarginRes = R.dimen.ps_horizontal_margin,
            action = {
                validateAndSave()
            },
        ), false)
        // Recorded only after both fields exist, so validateAndSave sees the same type the form
        // was built for.
        selectedType = param
    }

    private fun validateAndSave() {
        val context = this.context.resources
        // Invalid input shows an error snackbar and leaves the stored data untouched.
        if (!validateInputs(context)) {
            snackbar().value = SnackbarParams(
                R.string.ps_error_in_form,
                style = Snackbar.Style.ERROR
            )
            return
        }
        // Spaces are stripped so the number is stored without them, e.g. "12 34 567890" becomes
        // "1234567890".
        val doc = getFieldText(R.id.ps_doc_number)
            .replace(" ", "")
        // Both the new set and the updateDocuments flag are computed from this snapshot.
        val data = repository.getData()
        // Any type other than a vehicle registration certificate is stored as a driver license
        val updatedData = when (selectedType) {
            AutoFineType.VRC -> {
                // updateDocuments is true when the set did not contain doc, or did not exist yet.
                repository.getData().copy(
                    vehicleRegistrationCertificates = data.vehicleRegistrationCertificates.addTo(doc),
                    updateDocuments = data.vehicleRegistrationCertificates?.contains(doc) != true
                )
            }

            else -> {
                // Adding a number that is already stored leaves the set unchanged and sets
                // updateDocuments to false.
                repository.getData().copy(
                    driverLicenses = data.driverLicenses.addTo(doc),
                    updateDocuments = data.driverLicenses?.contains(doc) != true
                )
            }
        }
        // Saving happens before the back-navigation signal, so the previous screen can read the
        // updated data.
        repository.saveData(updatedData)
        navigateBack().value = true
    }

    // Returns a mutable copy of the set (or a new set) with the document number added
    private fun Set<String>?.addTo(docId: String): Set<String>? {
        // A null receiver yields a new set holding only docId. A duplicate docId leaves the
        // contents unchanged.
        val receivers = this?.toMutableSet() ?: mutableSetOf()
        receivers.add(docId)
        return receivers
    }

    /**
     * The value is the field's data tag. A null or non-String value is sent as an empty string.
     */
    private fun showAdvice(value: Any?) {
        navigation().value = AutoFinesNavGraphDirections.toAdviceAction(value as? String ?: "")
    }

    companion object {

        /**
         * Shared by the formatters of both document types.
         */
        private const val Template = "## ## ######"
    }
}
