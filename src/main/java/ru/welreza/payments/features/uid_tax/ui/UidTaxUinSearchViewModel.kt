/*
 * Builds a search form with one numeric UIN input and a search button, and handles the button tap.
 * onCreate registers both fields. A tap runs validation, logs an analytics event and writes the
 * entered UIN into the charges repository's current data. It then posts a navigation event to the
 * detail screen. The click handler reads the input back by R.id.ps_uid_tax_search, so the field's
 * id and that lookup must stay the same.
 */
package ru.welreza.payments.features.uid_tax.ui

import androidx.lifecycle.MutableLiveData
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.R
import ru.welreza.payments.UidTaxNavGraphDirections
import ru.welreza.payments.base.domain.BaseInputFieldFormatter
import ru.welreza.payments.base.domain.NumberLengthValidator
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.data.analytics.trackEvent
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.charges.domain.ChargesRepository
import ru.welreza.payments.tools.SnackbarParams

class UidTaxUinSearchViewModel(
    private val repository: ChargesRepository,
    appContextProvider: AppContextProvider
) : BaseViewModel(appContextProvider) {

    override fun onCreate() {
        super.onCreate()

        val resources = context.resources

        val assistiveText = resources.getString(R.string.ps_uid_tax_uin_num_assistive)

        // The formatter is built with 25, which is the longer of the two lengths the validator
        // accepts (20 and 25).
        val uin = InputFieldValue(
            id = R.id.ps_uid_tax_search,
            title = resources.getString(R.string.ps_uid_tax_uin_num),
            text = MutableLiveData(""),
            hint = resources.getString(R.string.ps_uid_tax_num_hint),
            assistive = assistiveText,
            formatter = BaseInputFieldFormatter(25),
            validator = NumberLengthValidator(listOf(20, 25)),
            endDrawableRes = ru.welreza.mobileapp.design.R.drawable.ic24_sign_question,
            endDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
            onIconClickAction = ::showAdvice,
            data = "UIN_TAX",
        )

        addFields(listOf(uin))

        addField(
            field = ButtonFieldValue(
                text = MutableLiveData(resources.getString(R.string.ps_search)),
                verticalMarginRes = R.dimen.ps_horizontal_margin,
                action = ::onButtonClick,
            ),
            primaryField = false
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onButtonClick(data: Any?) {
        // When validation fails, only the error snackbar is shown, and the early return skips
        // tracking, saving and navigation.
        if (!validateInputs(context.resources)) {
            snackbar().setValue(
                SnackbarParams(
                    resId = R.string.ps_error_in_form,
                    style = Snackbar.Style.ERROR
                )
            )
            return
        }

        // Tracking happens only after validation passes, and it uses the screen title as the event
        // title.
        trackEvent(
            title().value,
            action = context.getString(R.string.ps_search),
            label = "тап"
        )

        val uin = getFieldText(fieldId = R.id.ps_uid_tax_search)

        // copy keeps every other value of the stored data and replaces only uin.
        val updatedData = repository.getData().copy(uin = uin)

        repository.saveData(updatedData)

        // The data is saved before this navigation event is posted, so the repository already
        // holds the new UIN when navigation fires.
        navigation().setValue(
            UidTaxUinSearchFragmentDirections.actionToUidTaxDetail()
        )
    }

    // Opens the advice screen; the field passes its advice key as the click data
    private fun showAdvice(data: Any?) {
        navigation().setValue(UidTaxNavGraphDirections.toAdviceAction(data as? String ?: ""))
    }
}
