/*
 * Drives a form for editing or removing one number held in the inn set that the charges repository
 * stores. init sets the title and, once per view model, builds an input seeded with the number
 * plus a save button. Saving validates, strips spaces, swaps the old number for the new one, and
 * flags documents for update only when the number changed. The first menu item opens a
 * confirmation dialog: OK removes the number, and cancel restores the menu. Saving and removal
 * both write back through the repository and then ask the screen to go back.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.R
import ru.welreza.payments.UidTaxNavGraphDirections
import ru.welreza.payments.base.di.AssistedSavedStateViewModelFactory
import ru.welreza.payments.base.domain.BaseInputFieldFormatter
import ru.welreza.payments.base.domain.BaseInputFieldValidator
import ru.welreza.payments.base.ui.BaseMenuViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.base.ui.SimpleDialogParams
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.charges.domain.ChargesRepository
import ru.welreza.payments.tools.SnackbarParams

class UidTaxEditDocumentViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val repository: ChargesRepository,
    appContextProvider: AppContextProvider
) : BaseMenuViewModel(appContextProvider){

    @AssistedFactory
    interface Factory : AssistedSavedStateViewModelFactory<UidTaxEditDocumentViewModel>

    /**
     * The number under edit. It is null until init runs, and save and delete use it as the old
     * value to look up in the stored set.
     */
    private var inn: String? = null

    fun init(param: String) {
        val resources = context.resources

        // Set on every call, even when the guard below skips building the fields again.
        title().setValue(resources.getString(R.string.ps_inn, param))
        // A view made anew keeps the form built the first time, with the number being edited.
        if (inn != null) return
        inn = param

        addField(
            InputFieldValue(
                id = R.id.ps_doc_number,
                title = resources.getString(R.string.ps_inn_number),
                text = MutableLiveData(param),
                hint = resources.getString(R.string.ps_uid_tax_num_hint),
                assistive = resources.getString(R.string.ps_uid_tax_inn_num_assistive),
                data = "INN",
                endDrawableRes = ru.welreza.mobileapp.design.R.drawable.ic24_sign_question,
                endDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                onIconClickAction = ::showAdvice,
                formatter = BaseInputFieldFormatter(12),
                validator = BaseInputFieldValidator(12)
            )
        )

        addField(
            ButtonFieldValue(
                text = MutableLiveData(resources.getString(R.string.ps_save)),
                horizontalMarginRes = R.dimen.ps_horizontal_margin,
                action = { onSaveClicked() }
            ),
            false
        )
    }

    private fun showAdvice(id: Any?) {
        navigation().setValue(
            UidTaxNavGraphDirections.toAdviceAction(id as? String ?: "")
        )
    }

    private fun onSaveClicked() {
        val resources = context.resources
        if (validateInputs(resources)) {
            val oldNumber = this.inn ?: ""
            // Spaces are stripped, so "1234 5678" is saved as "12345678", and the comparison with
            // the old number uses this stripped text.
            val newNumber = getFieldText(R.id.ps_doc_number).replace(" ", "")

            val data = repository.getData()
            // If the new number is already in the set, toSet merges the duplicates: {A, B} with A
            // replaced by B becomes {B}. A null set stays null.
            val newData = data.copy(
                inn = replaceValue(data.inn, oldNumber, newNumber),
                updateDocuments = oldNumber != newNumber
            )
            repository.saveData(newData)
            navigateBack().setValue(true)
        } else {
            snackbar().setValue(
                SnackbarParams(
                    resId = R.string.ps_error_in_form,
                    style = Snackbar.Style.ERROR
                )
            )
        }
    }

    override fun onMenuItem1Selected() {
        val resources = context.resources
        dialog().setValue(
            SimpleDialogParams(
                title = resources.getString(R.string.ps_remove_doc_title),
                text = resources.getString(R.string.ps_remove_doc_text),
                okBtnTitle = resources.getString(R.string.ps_action_delete),
                onOkClick = ::deleteDocument,
                cancelBtnTitle = resources.getString(R.string.ps_cancel_button),
                onCancelClick = {
                    dialog().setValue(null)
                    menuVisible().setValue(true)
                },
                isCancelable = false
            )
        )
        // The menu stays hidden while the dialog, which cannot be dismissed by tapping outside it,
        // is shown. Cancel shows the menu again, while OK leaves the screen without doing so.
        menuVisible().setValue(false)
    }

    private fun deleteDocument() {
        // If init never ran, an empty string is removed, which leaves a set with no blank entry
        // unchanged.
        val oldNumber = inn ?: ""

        val data = repository.getData()
        val newData = data.copy(
            inn = removeValue(data.inn, oldNumber),
            updateDocuments = true
        )

        repository.saveData(newData)
        // The removal message is posted before the back navigation is requested.
        snackbar().setValue(
            SnackbarParams(
                resId = R.string.ps_doc_removed
            )
        )
        navigateBack().setValue(true)
    }

    private fun removeValue(values: Set<String>?, value: String): Set<String>? {
        // A null set gives null, and {A, B} with A removed gives {B}.
        return values?.filter { it != value }?.toSet()
    }

    private fun replaceValue(values: Set<String>?, oldValue: String, newValue: String): Set<String>? {
        // The mapped list becomes a new set in the source's iteration order.
        return values?.map { if (it == oldValue) newValue else it }?.toSet()
    }
}
