/*
 * Builds a UIN search form with one input field and a search button, registering them with
 * BaseViewModel in onCreate. Pressing the button runs submitSearch, which checks the form, logs an
 * analytics tap, stores the entered UIN in the repository data and navigates to the fine detail
 * screen. If the check fails, it shows an error snackbar instead. Tapping the field's end icon
 * opens the advice screen, passing the field's data tag.
 */
package ru.welreza.payments.features.auto_fines.ui

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.payments.R
import ru.welreza.payments.UidTaxNavGraphDirections
import ru.welreza.payments.base.domain.BaseInputFieldFormatter
import ru.welreza.payments.base.domain.NumberLengthValidator
import ru.welreza.payments.base.ui.BaseViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.InputFieldValue
import ru.welreza.payments.data.analytics.logAnalyticsEvent
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.charges.domain.ChargesRepository
import ru.welreza.payments.tools.SnackbarParams

@StabilityInferred(parameters = 0)
class FineUinSearchViewModel(
    private val repository : ChargesRepository,
    appContextProvider: AppContextProvider
)  : BaseViewModel(appContextProvider){


    /**
     * Runs only through the button action set up in onCreate, and reads the UIN by R.id.ps_uin, so
     * that id must stay the same as the input field's id.
     */
    private fun submitSearch() {
        val res = context.resources
        if (validateInputs(res)) {
            val searchText = context.getString(R.string.ps_search)
            logAnalyticsEvent(title().value, searchText, "тап")
            // copy replaces only uin and keeps the rest of the stored data, and the data is saved
            // before navigating.
            repository.saveData(repository.getData().copy(uin = getFieldText(R.id.ps_uin)))
            navigation().setValue(FineUinSearchFragmentDirections.toFineDetail())
        } else {
            // When validation fails, nothing is saved and no navigation happens.
            snackbar().setValue(SnackbarParams(R.string.ps_error_in_form, style = Snackbar.Style.ERROR))
        }
    }

    private fun showAdvice(tag: Any?) {
        // The tag is the field's data value, "UIN" here; a null or non-String tag gives an empty
        // string.
        navigation().setValue(UidTaxNavGraphDirections.toAdviceAction(tag as? String ?:""))
    }

    override fun onCreate() {
        super.onCreate()
        val resources = context.resources
        val inputFields = listOf(
            InputFieldValue(
                id = R.id.ps_uin,
                title = resources.getString(R.string.ps_uin_num),
                text = MutableLiveData(""),
                hint = resources.getString(R.string.ps_uin_num_hint),
                assistive = resources.getString(R.string.ps_uin_num_assistive),
                endDrawableRes = ru.welreza.mobileapp.design.R.drawable.ic24_sign_question,
                endDrawableColorRes = ru.welreza.mobileapp.design.R.color.grayscale_stone,
                formatter = BaseInputFieldFormatter(maxLength = 25),
                validator = NumberLengthValidator(numbers = listOf(20, 25)),
                onIconClickAction = ::showAdvice,
                data = "UIN"
            ),
        )
        addFields(inputFields)

        val buttonBottomDto = ButtonFieldValue(
            text = MutableLiveData(resources.getString(R.string.ps_search)),
            verticalMarginRes = R.dimen.ps_horizontal_margin,
            action = { submitSearch() },
        )
        addField(buttonBottomDto, false)
    }
}
