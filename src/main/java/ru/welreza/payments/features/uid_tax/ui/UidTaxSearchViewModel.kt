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

    private fun onButtonClick(data: Any?) {
        val resources = context.resources
        // An invalid form only shows the error snackbar. Nothing is tracked, saved or navigated.
        if (!isFormValid(resources)) {
            snackbarData.value = SnackbarParams(
                resId = R.string.ps_error_in_form,
                style = Snackbar.Style.ERROR,
            )
            return
        }

        val button = resources.getString(R.string.ps_search)
        // The event label reuses the button's own text, so both stay in step.
        trackEvent(inputData.value as String?, button, "тап")

        // Spaces are stripped, so "7707 083893" becomes "7707083893". Blank input gives a null inn
        // rather than an empty set.
        val inn = getFieldText(R.id.ps_uid_tax_search).filterNot { it == ' ' }
            .takeIf { it.isNotEmpty() }
            ?.let { setOf(it) }

        val saveDocuments = getCheckedValue(R.id.ps_save_documents)
        // copy keeps every other field of the stored data. The save happens before navigating, so
        // onResume later sees the new inn.
        val params = repository.data.copy(
            inn = inn,
            saveDocuments = saveDocuments
        )
        repository.saveData(params)

        navigationData.value = UidTaxSearchFragmentDirections.actionToUidTaxes(params)
    }

    private fun showAdvice(data: Any?) {
        val userData = data as? String
        // Data that is null or not a String becomes an empty string.
        navigationData.value = UidTaxNavGraphDirections.toAdviceAction(userData.orEmpty())
    }

    override fun onCreate() {
        super.onCreate()

        val params = repository.data
        val resources = context.resources

        val innField = InputFieldValue(
            viewId = R.id.ps_uid_tax_search,
            title = resources.getString(R.string.ps_uid_tax_inn_num),
            data = MutableLiveData(""),
            hint = resources.getString(R.string.ps_uid_tax_num_hint),
            assistiveText = resources.getString(R.string.ps_uid_tax_inn_num_assistive),
            formatter = BaseInputFieldFormatter(12),
            validator = BaseInputFieldValidator(12),
            iconRes = DesignR.drawable.ic24_sign_question,
            iconColor = DesignR.color.grayscale_stone,
            tagName = "INN",
            itemDecorationAction = ::showAdvice
        )

        setFields(
            listOf(
                innField,
                CheckboxFieldValue(
                    viewId = R.id.ps_save_documents,
                    title = resources.getString(R.string.ps_save_documents),
                    data = MutableLiveData(params.saveDocuments)
                )
            )
        )

        // fromTop = false places the button after the fields set above.
        addField(
            ButtonFieldValue(
                text = MutableLiveData(resources.getString(R.string.ps_search)),
                endDrawableRes = R.dimen.ps_horizontal_margin,
                onIconClickAction = ::onButtonClick,
            ),
            fromTop = false
        )
    }

    override fun onResume() {
        super.onResume()

        val params = repository.data
        // Whenever this screen resumes with a non-empty stored inn, it forwards to the results
        // again without params.
        if (!params.inn.isNullOrEmpty()) {
            navigationData.value = UidTaxSearchFragmentDirections.actionToUidTaxes()
        }
    }
}
