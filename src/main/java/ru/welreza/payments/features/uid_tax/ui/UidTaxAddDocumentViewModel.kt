/*
 * Builds a one-field form for entering an INN and adds it to the stored charges data. onCreate
 * sets the title and registers an input field and a button. The button's action validates the
 * form, strips spaces from the entry and merges it into the stored set. It also flags whether the
 * entry was new, then saves and navigates back. Tapping the input's icon opens an advice screen.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.R
import ru.welreza.payments.UidTaxNavGraphDirections
import ru.welreza.payments.base.domain.BaseInputFieldFormatter
import ru.welreza.payments.base.domain.BaseInputFieldValidator
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.charges.domain.ChargesRepository
import ru.welreza.payments.tools.SnackbarParams

@StabilityInferred(parameters = 0)
class UidTaxAddDocumentViewModel(
    private val repository: ChargesRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    override fun onCreate() {
        super.onCreate()
        with(context.resources) {
            title().setValue(getString(R.string.ps_add_inn))
            // The formatter caps input at 12 characters, and the validator is built with length
            // 12.
            addField(
                InputFieldValue(
                    id = R.id.ps_doc_number,
                    title = getString(R.string.ps_inn_number),
                    hint = getString(R.string.ps_uid_tax_num_hint),
                    assistive = getString(R.string.ps_uid_tax_inn_num_assistive),
                    endDrawableRes = ru.welreza.mobileapp.design.R.drawable.ic24_sign_question,
                    endDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                    formatter = BaseInputFieldFormatter(maxLength = 12),
                    validator = BaseInputFieldValidator(length = 12),
                    data = "INN",
                    onIconClickAction = { showAdvice(it) }
                )
            )

            addField(
                ButtonFieldValue(
                    text = MutableLiveData(getString(R.string.ps_add)),
                    horizontalMarginRes = R.dimen.ps_horizontal_margin,
                    action = { onButtonClick(it) }
                ),
                primaryField = false
            )
        }
    }

    private fun onButtonClick(value: Any?) {
        val resources = context.resources

        // On failed validation only an error snackbar is posted; nothing is saved and no
        // navigation happens.
        if (!validateInputs(resources)) {
            snackbar().setValue(
                SnackbarParams(
                    resId = R.string.ps_error_in_form,
                    style = Snackbar.Style.ERROR
                )
            )
            return
        }

        // Spaces are removed, so an entry shown as "1234 5678 9012" is stored and compared as
        // "123456789012".
        val document = getFieldText(R.id.ps_doc_number)
            .replace(" ", "")

        val data = repository.getData()

        // isInnNew is checked against the old set; checking the new one would always be false. It
        // is true when no set existed yet.
        val newData = data.copy(
            inn = withInn(data.inn, document),
            updateDocuments = data.inn?.let {
                // For example, with a stored set of {"111"}, adding "111" gives false and adding
                // "222" gives true.
                !it.contains(document)
            } ?: true
        )

        repository.saveData(newData)

        navigateBack().setValue(true)
    }

    private fun showAdvice(value: Any?) {
        // A value that is not a String becomes an empty string, so the action always gets a
        // non-null argument.
        navigation().setValue(UidTaxNavGraphDirections.toAdviceAction((value as? String).orEmpty()))
    }

    /**
     * Copies into a new set rather than mutating the one passed in, and null yields a one-element
     * set. Adding a duplicate leaves the contents unchanged.
     */
    private fun withInn(inns: Set<String>?, newInn: String): Set<String> {
        return (inns?.toMutableSet() ?: mutableSetOf<String>()).also {
            it.add(newInn)
        }
    }

}
