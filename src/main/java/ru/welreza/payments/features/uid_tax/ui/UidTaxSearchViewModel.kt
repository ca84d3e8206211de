/*
 * Drives the UID tax search form. onCreate reads saved charges data from the repository, then
 * builds the INN input, the save-documents checkbox and a search button. A valid search writes the
 * stripped INN and checkbox state back to the repository before navigating. onResume reads the
 * same repository state and moves straight to the taxes screen whenever an INN is already saved.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.lifecycle.MutableLiveData
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.R
import ru.welreza.payments.UidTaxNavGraphDirections
import ru.welreza.payments.base.domain.BaseInputFieldFormatter
import ru.welreza.payments.base.domain.BaseInputFieldValidator
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.CheckboxFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.data.analytics.trackEvent
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.charges.domain.ChargesRepository
import ru.welreza.payments.tools.SnackbarParams
import ru.welreza.mobileapp.design.R as DesignR

class UidTaxSearchViewModel(
    private val repository: ChargesRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    /**
     * On invalid input, only an error snackbar is shown; nothing is tracked, saved or navigated.
     */
    private fun onButtonClick(data: Any?) {
        val resources = context.resources
        if (!validateInputs(resources)) {
            snackbar().value = SnackbarParams(
                resId = R.string.ps_error_in_form,
                style = Snackbar.Style.ERROR,
            )
            return
        }

        val button = resources.getString(R.string.ps_search)
        trackEvent(screenName.value, button, "тап")

        // Spaces are removed and a blank result becomes null, so "1234 5678" gives
        // setOf("12345678") while "  " clears the saved INN.
        val inn = getFieldText(R.id.ps_uid_tax_search).filterNot { it == ' ' }
            .takeIf { it.isNotEmpty() }
            ?.let { setOf(it) }

        val saveDocuments = isCheckboxChecked(R.id.ps_save_documents)
        // copy keeps every other field of the saved data, so only inn and saveDocuments change.
        val params = repository.getData().copy(
            inn = inn,
            saveDocuments = saveDocuments
        )
        // Saving must come first, because onResume reads this state to decide on a redirect.
        repository.saveData(params)

        navigation().value = UidTaxSearchFragmentDirections.actionToUidTaxes(params)
    }

    private fun showAdvice(data: Any?) {
        // Receives the field's data value ("INN" here); anything that is not a String is sent as
        // an empty string.
        val userData = data as? String
        navigation().value = UidTaxNavGraphDirections.toAdviceAction(userData.orEmpty())
    }

    override fun onCreate() {
        super.onCreate()

        val params = repository.getData()
        val resources = context.resources

        val innField = InputFieldValue(
            id = R.id.ps_uid_tax_search,
            title = resources.getString(R.string.ps_uid_tax_inn_num),
            text = MutableLiveData(""),
            hint = resources.getString(R.string.ps_uid_tax_num_hint),
            assistive = resources.getString(R.string.ps_uid_tax_inn_num_assistive),
            formatter = BaseInputFieldFormatter(12),
            validator = BaseInputFieldValidator(12),
            endDrawableRes = DesignR.drawable.ic24_sign_question,
            endDrawableColorRes = DesignR.color.grayscale_stone,
            data = "INN",
            onIconClickAction = ::showAdvice
        )

        addFields(
            listOf(
                innField,
                CheckboxFieldValue(
                    id = R.id.ps_save_documents,
                    title = resources.getString(R.string.ps_save_documents),
                    selected = MutableLiveData(params.saveDocuments)
                )
            )
        )

        // primaryField = false places the button after the fields set above.
        addField(
            ButtonFieldValue(
                text = MutableLiveData(resources.getString(R.string.ps_search)),
                horizontalMarginRes = R.dimen.ps_horizontal_margin,
                action = ::onButtonClick,
            ),
            primaryField = false
        )
    }

    override fun onResume() {
        super.onResume()

        val params = repository.getData()
        // Unlike the button path, this redirect passes no params, so the taxes screen gets a null
        // argument.
        if (!params.inn.isNullOrEmpty()) {
            navigation().value = UidTaxSearchFragmentDirections.actionToUidTaxes()
        }
    }
}
