/*
 * Builds a history filter screen from field values: two category checkboxes, a row of
 * week/month/year buttons, a custom-period button and a Show button. The chosen period is kept as
 * one string in selectedPeriod. It is loaded from the repository in onCreate, and it decides which
 * period button starts checked by comparing it with the preset labels. A preset tap stores that
 * button's text. A custom tap raises periodPickerOpen so the view can show a date range picker,
 * which answers through onPeriodRangeSelected or hidePeriodPicker. Show writes the checkbox states
 * and selectedPeriod back to the repository and signals navigation back.
 */
package ru.welreza.payments.features.history.ui

import androidx.core.util.Pair
import androidx.lifecycle.MutableLiveData
import java.util.Date
import ru.welreza.mobileapp.design.R as DesignR
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseMenuViewModel
import ru.welreza.payments.base.ui.ButtonFieldValue
import ru.welreza.payments.base.ui.CheckboxFieldValue
import ru.welreza.payments.base.ui.ContainerFieldValue
import ru.welreza.payments.base.ui.TextFieldValue
import ru.welreza.payments.entities.AppContextProvider
import ru.welreza.payments.features.history.domain.HistoryRepository
import ru.welreza.payments.tools.formatDotDate

class HistoryFilterViewModel(
    private val repository: HistoryRepository,
    appContextProvider: AppContextProvider
) : BaseMenuViewModel(appContextProvider) {

    /**
     * Observed by the view to show or hide the date range picker; onPeriod reads its value with
     * !!, so it must hold a value before any period button is tapped.
     */
    val periodPickerOpen = MutableLiveData<Boolean>()

    /**
     * Holds a preset label's text, a "start - end" range string, an empty string after a reset, or
     * whatever the repository held, possibly null.
     */
    private var selectedPeriod: String? = null

    override fun onCreate() {
        super.onCreate()
        // Initialised here, before any button can be tapped, so the !! read in onPeriod cannot
        // meet a null value.
        periodPickerOpen.value = false
        val historyData = repository.getData()
        selectedPeriod = historyData.period
        // One action shared by all four period buttons; each button passes its own id as data, so
        // onPeriod can tell them apart.
        val periodSelected: (Any?) -> Unit = { periodId -> onPeriod(periodId) }
        addFields(
            listOf(
                TextFieldValue(
                    text = context.resources.getString(R.string.ps_category).uppercase(),
                    textAppearance = DesignR.style.TextAppearance_WelreZa_FootnoteSecondary,
                    textColorRes = DesignR.color.grayscale_plastique,
                    horizontalMarginRes = R.dimen.ps_horizontal_margin
                ),
                CheckboxFieldValue(
                    id = R.id.ps_filter_tax,
                    title = context.resources.getString(R.string.ps_filter_tax),
                    selected = MutableLiveData(historyData.taxFilter)
                ),
                CheckboxFieldValue(
                    id = R.id.ps_filter_fine,
                    title = context.resources.getString(R.string.ps_filter_fine),
                    selected = MutableLiveData(historyData.fineFilter)
                ),
                TextFieldValue(
                    text = context.resources.getString(R.string.ps_period).uppercase(),
                    textAppearance = DesignR.style.TextAppearance_WelreZa_FootnoteSecondary,
                    textColorRes = DesignR.color.grayscale_plastique,
                    horizontalMarginRes = R.dimen.ps_horizontal_margin
                ),
                ContainerFieldValue(
                    id = R.id.ps_container1,
                    items = listOf(
                        ButtonFieldValue(
                            id = R.id.ps_week,
                            text = MutableLiveData(context.resources.getString(R.string.ps_week)),
                            checked = MutableLiveData(isPeriodSelected(R.id.ps_week)),
                            horizontalMarginRes = R.dimen.ps_horizontal_margin,
                            data = R.id.ps_week,
                            action = periodSelected,
                            isExtendedButton = false
                        ),
                        ButtonFieldValue(
                            id = R.id.ps_month,
                            text = MutableLiveData(context.resources.getString(R.string.ps_month)),
                            checked = MutableLiveData(isPeriodSelected(R.id.ps_month)),
                            horizontalMarginRes = R.dimen.ps_horizontal_margin,
                            data = R.id.ps_month,
                            action = periodSelected,
                            isExtendedButton = false
                        ),
                        ButtonFieldValue(
                            id = R.id.ps_year,
                            text = MutableLiveData(context.resources.getString(R.string.ps_year)),
                            checked = MutableLiveData(isPeriodSelected(R.id.ps_year)),
                            horizontalMarginRes = R.dimen.ps_horizontal_margin,
                            data = R.id.ps_year,
                            action = periodSelected,
                            isExtendedButton = false
                        )
                    )
                ),
                ButtonFieldValue(
                    id = R.id.ps_custom_period,
                    text = MutableLiveData(
                        if (isPeriodSelected(R.id.ps_custom_period)) {
                            // When the stored period is not a preset label, the button shows the
                            // saved range text instead of its default title.
                            selectedPeriod
                        } else {
                            context.resources.getString(R.string.ps_custom_period)
                        }
                    ),
                    checked = MutableLiveData(isPeriodSelected(R.id.ps_custom_period)),
                    horizontalMarginRes = R.dimen.ps_horizontal_margin,
                    verticalMarginRes = R.dimen.ps_dimen_16dp,
                    data = R.id.ps_custom_period,
                    action = periodSelected,
                    isExtendedButton = false
                )
            )
        )
        // The Show button has no id, so get and resetPeriodButtons never reach it.
        addField(
            ButtonFieldValue(
                text = MutableLiveData(context.resources.getString(R.string.ps_show)),
                horizontalMarginRes = R.dimen.ps_horizontal_margin,
                action = { onShowClick() }
            ),
            false
        )
    }

    private fun onPeriod(periodId: Any?) {
        // Clearing first leaves only the tapped preset checked; tapping custom leaves
        // selectedPeriod empty until a range is picked.
        resetPeriodButtons()
        if (periodId is Int) {
            if (periodId != R.id.ps_custom_period) {
                (get(periodId) as ButtonFieldValue?)?.checked?.value = true
                // The stored value is the button's text, the same resource string isPeriodSelected
                // compares against when the screen is built again.
                selectedPeriod = getFieldText(periodId)
            } else if (!periodPickerOpen.value!!) {
                // custom period is chosen in the date range picker
                periodPickerOpen.value = true
            }
        }
    }

    /**
     * Clears the checkboxes and period only in the form; the repository keeps its data until Show
     * is pressed.
     */
    override fun onMenuItem1Selected() {
        (get(R.id.ps_filter_tax) as CheckboxFieldValue?)?.selected?.value = false
        (get(R.id.ps_filter_fine) as CheckboxFieldValue?)?.selected?.value = false
        resetPeriodButtons()
    }

    private fun onShowClick() {
        // Copies the current repository data so fields other than the two filters and the period
        // keep their values.
        repository.setData(
            repository.getData().copy(
                taxFilter = isCheckboxChecked(R.id.ps_filter_tax),
                fineFilter = isCheckboxChecked(R.id.ps_filter_fine),
                period = selectedPeriod
            )
        )
        // navigateBack() gives a live value; setting it to true tells the observer to leave the
        // screen.
        navigateBack().value = true
    }

    private fun resetPeriodButtons() {
        // An empty string, not null; if Show is pressed now, the empty period is saved, and
        // isPeriodSelected treats it as no selection for every button.
        selectedPeriod = ""
        (get(R.id.ps_week) as ButtonFieldValue?)?.checked?.value = false
        (get(R.id.ps_month) as ButtonFieldValue?)?.checked?.value = false
        (get(R.id.ps_year) as ButtonFieldValue?)?.checked?.value = false
        (get(R.id.ps_custom_period) as ButtonFieldValue?)?.checked?.value = false
        setFieldText(R.id.ps_custom_period, context.resources.getString(R.string.ps_custom_period))
    }

    /**
     * Decides whether a period button starts checked by comparing selectedPeriod with the resource
     * labels. For example, if selectedPeriod equals the month label, only the month id returns
     * true, and null matches no button.
     */
    private fun isPeriodSelected(id: Int): Boolean {
        val resources = context.resources
        return when (id) {
            R.id.ps_week -> selectedPeriod == resources.getString(R.string.ps_week)
            R.id.ps_month -> selectedPeriod == resources.getString(R.string.ps_month)
            R.id.ps_year -> selectedPeriod == resources.getString(R.string.ps_year)
            R.id.ps_custom_period -> {
                // Custom means any non-empty string that matches none of the three preset labels,
                // such as a range built in onPeriodRangeSelected.
                !selectedPeriod.isNullOrEmpty() &&
                    selectedPeriod != resources.getString(R.string.ps_week) &&
                    selectedPeriod != resources.getString(R.string.ps_month) &&
                    selectedPeriod != resources.getString(R.string.ps_year)
            }

            else -> false
        }
    }

    /**
     * For a picker closed without a choice; onPeriod has already reset every button, so none stays
     * checked.
     */
    fun hidePeriodPicker() {
        periodPickerOpen.value = false
    }

    fun onPeriodRangeSelected(periodPair: Pair<Long, Long>) {
        // Both pair values are read as epoch milliseconds for Date, and the two formatted dates
        // are joined by " - ".
        val periodString = formatDotDate(Date(periodPair.first)) + " - " + formatDotDate(Date(periodPair.second))
        selectedPeriod = periodString
        // Setting the button text to the range also lets isPeriodSelected recognise it as custom
        // the next time the screen is built.
        setFieldText(R.id.ps_custom_period, periodString)
        (get(R.id.ps_custom_period) as ButtonFieldValue?)?.checked?.value = true
        // Closing the picker state lets a later custom tap open it again, because onPeriod only
        // opens it while it is false.
        periodPickerOpen.value = false
    }
}
