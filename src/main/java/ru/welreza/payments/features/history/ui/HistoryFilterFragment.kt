/*
 * Builds a filter form and opens a Material date range picker each time the view model's
 * periodPickerOpen value becomes true. The chosen range, or a dismissal, goes back to the view
 * model, which decides whether the picker should be open.
 */
package ru.welreza.payments.features.history.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.fragment.app.viewModels
import com.google.android.material.datepicker.MaterialDatePicker
import ru.welreza.payments.R
import ru.welreza.payments.base.ui.BaseMenuFragment
import ru.welreza.payments.databinding.PsFragmentFormBinding

class HistoryFilterFragment: BaseMenuFragment<PsFragmentFormBinding, HistoryFilterViewModel>() {

    override val layoutId = R.layout.ps_fragment_form
    private val viewModelLazy by viewModels<HistoryFilterViewModel>()
    /**
     * Exposes the lazily created view model through the base class's abstract property.
     */
    override val viewModel get() = viewModelLazy

    override val menuResId = R.menu.ps_menu_filter_reset

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; a false
        // value does nothing here, since the picker closes itself.
        viewModel.periodPickerOpen.observe(viewLifecycleOwner) {
            if (it) requestDateRange()
        }
        return view
    }

    private fun requestDateRange() {
        // A picker restored with this fragment is reused; otherwise a new one is built.
        @Suppress("UNCHECKED_CAST")
        val dateRangePicker =
            childFragmentManager.findFragmentByTag(PERIOD_PICKER_TAG) as? MaterialDatePicker<Pair<Long, Long>>
                ?: MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText(R.string.ps_select_period)
                .setSelection(
                    Pair(
                        MaterialDatePicker.thisMonthInUtcMilliseconds(),
                        MaterialDatePicker.todayInUtcMilliseconds()
                    )
                )
                .build()
        // The listener gets the selected Pair of start and end UTC milliseconds and passes it on
        // unchanged.
        dateRangePicker.addOnPositiveButtonClickListener { viewModel.onPeriodRangeSelected(it) }
        // Closing the picker either way resets the picker state
        dateRangePicker.addOnNegativeButtonClickListener { viewModel.hidePeriodPicker() }
        dateRangePicker.addOnCancelListener { viewModel.hidePeriodPicker() }
        // The child fragment manager ties the picker to this fragment, found again by its tag.
        if (!dateRangePicker.isAdded) dateRangePicker.show(childFragmentManager, PERIOD_PICKER_TAG)
    }

    private companion object {
        /**
         * The lookup and show calls must use this same tag, or a restored picker would not be
         * found.
         */
        const val PERIOD_PICKER_TAG = "period_range_picker"
    }
}
