/*
 * Runs an edit screen for one saved vehicle registration certificate or driver's license number,
 * reading and writing the stored document sets through ChargesRepository. setup must run first: it
 * sets the title, builds the input field and save button once, and records the parameter that
 * later saves and deletes use. Saving validates the form, strips spaces from the number and swaps
 * it into both stored sets. Deleting goes through a confirmation dialog from the first menu item,
 * then removes the number from both sets. Both paths finish by asking navigation to go back.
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
import ru.welreza.payments.base.ui.BaseMenuViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.base.ui.SimpleDialogParams
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.entities.auto_fines.AutoFineEditDocumentParam
import ru.welreza.payments.entities.auto_fines.AutoFineType
import ru.welreza.payments.features.charges.domain.ChargesRepository
import ru.welreza.payments.tools.SnackbarParams
import ru.welreza.mobileapp.design.R as DesignR

class FineEditDocumentViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val repository: ChargesRepository,
    appContextProvider: AppContextProvider,
) : BaseMenuViewModel(appContextProvider) {

    /**
     * Stays null until setup has built the form; it gates rebuilding and gives the number being
     * replaced or removed.
     */
    private var currentParam: AutoFineEditDocumentParam? = null

    private fun showAdvice(docNumberMask: Any?) {
        // A null or non-String argument opens the advice screen with an empty mask.
        navigation().value = AutoFinesNavGraphDirections.toAdviceAction(docNumberMask as? String ?: "")
    }

    private fun deleteDocument() {
        // The number is removed from both sets, because the same value is filtered out of each
        // whatever the document type.
        val document = currentParam?.document ?: ""
        with(repository.getData()) {
            val data = copy(
                vehicleRegistrationCertificates = vehicleRegistrationCertificates.removeDocument(document),
                driverLicenses = driverLicenses.removeDocument(document),
                updateDocuments = true,
            )
            repository.saveData(data)
        }
        snackbar().value = SnackbarParams(R.string.ps_doc_removed)
        navigateBack().value = true
    }

    private fun save() {
        val resources = context.resources
        // When validation fails, an error snackbar is shown and nothing is written or navigated.
        if (!validateInputs(resources)) {
            snackbar().value = SnackbarParams(
                R.string.ps_error_in_form,
                style = Snackbar.Style.ERROR,
            )
            return
        }

        val document = currentParam?.document ?: ""
        // The formatter's spaces are dropped, so a field showing "12 34 567890" is stored as
        // "1234567890".
        val newDocument = getFieldText(R.id.ps_doc_number).replace(" ", "")
        with(repository.getData()) {
            val data = copy(
                vehicleRegistrationCertificates = vehicleRegistrationCertificates.replaceDocument(document, newDocument),
                driverLicenses = driverLicenses.replaceDocument(document, newDocument),
                updateDocuments = document != newDocument,
            )
            repository.saveData(data)
        }

        navigateBack().value = true
    }

    /**
     * A null set stays null. For example, {"A", "B"} with "A" removed becomes {"B"}.
     */
    private fun Set<String>?.removeDocument(documentToRemove: String): Set<String>? =
        this?.filter { document -> document != documentToRemove }?.toSet()

    /**
     * Mapping into a set merges duplicates: replacing "A" with "B" in {"A", "B"} gives {"B"}.
     */
    private fun Set<String>?.replaceDocument(oldDocument: String, newDocument: String): Set<String>? =
        this?.map { document -> if (document == oldDocument) newDocument else document }?.toSet()

    override fun onMenuItem1Selected() {
        val resources = context.resources
        // Confirming runs deleteDocument. Cancelling clears the dialog and shows the menu again,
        // undoing the hide below.
        dialog().value = SimpleDialogParams(
            title = resources.getString(R.string.ps_remove_doc_title),
            text = resources.getString(R.string.ps_remove_doc_text),
            okBtnTitle = resources.getString(R.string.ps_action_delete),
            cancelBtnTitle = resources.getString(R.string.ps_cancel_button),
            false,
            onCancelClick = {
                dialog().value = null
                menuVisible().value = true
            },
            onOkClick = this::deleteDocument,
        )
        // The menu is hidden while the dialog is open.
        menuVisible().value = false
    }

    fun setup(param: AutoFineEditDocumentParam) {
        val resources = context.resources
        // The title is set on every call, even when the guard below skips rebuilding the form.
        title().value = when (param.type) {
            AutoFineType.VRC -> resources.getString(R.string.ps_vrc, param.document)
            else -> resources.getString(R.string.ps_dl, param.document ?: "")
        }
        // A view made anew keeps the form built the first time, with the number being edited.
        if (currentParam != null) return

        // Both branches share the same mask and a length of 10, which matches the ten # slots in
        // "## ## ######". They differ only in title, hint, null handling of the number and the
        // data tag.
        addField(
            when (param.type) {
                AutoFineType.VRC -> InputFieldValue(
                    id = R.id.ps_doc_number,
                    title = resources.getString(R.string.ps_vrc_number),
                    text = MutableLiveData(param.document),
                    inputType = "text",
                    hint = resources.getString(R.string.ps_vehicle_registration_certificate_hint),
                    formatter = TemplateFieldFormatter("## ## ######"),
                    validator = TemplateFieldValidator("## ## ######", length = 10),
                    endDrawableRes = DesignR.drawable.ic24_sign_question,
                    endDrawableColorRes = DesignR.color.grayscale_stone,
                    onIconClickAction = this::showAdvice,
                    data = "STS",
                )

                else -> InputFieldValue(
                    id = R.id.ps_doc_number,
                    title = resources.getString(R.string.ps_dl_number),
                    text = MutableLiveData(param.document ?: ""),
                    inputType = "text",
                    hint = resources.getString(R.string.ps_driver_license_hint),
                    formatter = TemplateFieldFormatter("## ## ######"),
                    validator = TemplateFieldValidator("## ## ######", length = 10),
                    endDrawableRes = DesignR.drawable.ic24_sign_question,
                    endDrawableColorRes = DesignR.color.grayscale_stone,
                    onIconClickAction = this::showAdvice,
                    data = "VU",
                )
            }
        )

        // The save button calls save, which reads this form's number field by its id.
        addField(
            ButtonFieldValue(
                text = MutableLiveData(resources.getString(R.string.ps_save)),
                horizontalMarginRes = R.dimen.ps_horizontal_margin,
                action = { save() },
            ),
            false,
        )

        // Assigned last, so the early return above applies only after the fields have been added
        // once.
        currentParam = param
    }

    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<FineEditDocumentViewModel>
}
