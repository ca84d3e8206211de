/*
 * Shows a bottom-sheet dialog with a title and a date picker, and reports either the chosen date
 * or a cancellation to a listener. show() reuses a sheet already registered under the class-name
 * tag, or builds a new one seeded through setDateAndTitle, then attaches the calling fragment as
 * target before showing it. onCreateDialog inflates the binding, restores day, month, year and
 * title from the saved bundle when there is one, and wires the accept button. onSaveInstanceState
 * writes back what the picker and title currently show.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.norroria.welreza.client.android.databinding.DialogChooseDayMonthYearBottomsheetBinding
import org.joda.time.LocalDate

/**
 * BottomSheet with date picker
 */
class ChooseDayMonthYearBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Non-null only from onCreateDialog until onDestroyView; reading binding outside that span
     * throws.
     */
    private var _binding: DialogChooseDayMonthYearBottomsheetBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays 0 until setDateAndTitle or a restored bundle sets it; currentMonth uses the picker's
     * zero-based months, not Joda's one-based ones.
     */
    private var currentDay: Int = 0
    private var currentMonth: Int = 0
    private var currentYear: Int = 0
    private var title: String? = null


    companion object {
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_CURRENT_DAY = "KEY_CURRENT_DAY"
        private const val KEY_CURRENT_MONTH = "KEY_CURRENT_MONTH"
        private const val KEY_CURRENT_YEAR = "KEY_CURRENT_YEAR"

        /**
         * The tag lets show() find an instance already in the fragment manager instead of adding a
         * second sheet.
         */
        private val FRAGMENT_TAG: String = ChooseDayMonthYearBottomSheet::class.java.name

        private fun ChooseDayMonthYearBottomSheet.onConfirmClick(
            dialog: Dialog,
            view: View
        ) {
            // DatePicker months run 0–11 and Joda months run 1–12, so picker month 2 (March)
            // becomes LocalDate month 3.
            val date = LocalDate(
                binding.datePicker.year,
                binding.datePicker.month + 1,
                binding.datePicker.dayOfMonth
            )
            // The first listener found among target fragment, parent fragment and activity is notified
            val listener = targetFragment as? ChooseDayMonthYearBottomSheetListener
                ?: parentFragment as? ChooseDayMonthYearBottomSheetListener
                ?: activity as? ChooseDayMonthYearBottomSheetListener
            // If none of the three is a listener, the date is dropped, but the dialog is still
            // dismissed.
            listener?.onDateSelected(date)
            dialog.dismiss()
        }

        private fun ChooseDayMonthYearBottomSheet.onSheetDismissed(
            dialogInterface: DialogInterface
        ) {
            // Same lookup order as on confirm: target fragment first, then parent fragment, then
            // activity.
            val listener = targetFragment as? ChooseDayMonthYearBottomSheetListener
                ?: parentFragment as? ChooseDayMonthYearBottomSheetListener
                ?: activity as? ChooseDayMonthYearBottomSheetListener
            listener?.onCancelled()
        }

        fun show(targetFragment: Fragment, date: LocalDate, title: String) {
            val fragmentManager = targetFragment.parentFragmentManager
            // A sheet found by tag keeps its own date and title; the date and title passed here
            // are applied only to a new instance.
            var bottomSheet: ChooseDayMonthYearBottomSheet =
                fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? ChooseDayMonthYearBottomSheet
                    ?: ChooseDayMonthYearBottomSheet().also { it.setDateAndTitle(date, title) }
            // Skips showing when the found sheet is already added, so repeated calls open one
            // sheet.
            if (!bottomSheet.isAdded) {
                bottomSheet.showWithTarget(fragmentManager, FRAGMENT_TAG, targetFragment)
            }
        }
    }

    interface ChooseDayMonthYearBottomSheetListener {
        fun onDateSelected(date: LocalDate)
        fun onCancelled()
    }

    private fun showWithTarget(fragmentManager: FragmentManager, tag: String, targetFragment: Fragment) {
        // The target set here is what the listener lookup reads first; the request code is not
        // read in this class.
        setTargetFragment(targetFragment, 0)
        show(fragmentManager, tag)
    }

    fun setDateAndTitle(date: LocalDate, title: String) {
        this.title = title
        currentDay = date.dayOfMonth
        // Converts Joda's one-based month to the picker's zero-based month, so March (3) is stored
        // as 2.
        currentMonth = date.monthOfYear - 1
        currentYear = date.year
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        _binding = DialogChooseDayMonthYearBottomsheetBinding.inflate(dialog.layoutInflater)

        // Must run after _binding is set, because restoreState writes into the picker and the
        // title view.
        binding.restoreState(savedInstanceState)

        dialog.setContentView(wrapContentView(binding.root))
        binding.acceptButton.setOnClickListener { view ->
            onConfirmClick(dialog, view)
        }

        this.dialog?.setOnDismissListener { dialogInterface ->
            onSheetDismissed(dialogInterface)
        }
        return dialog
    }

    /**
     * Cancelling, for example with back or a tap outside the sheet, reports onCancelled to the
     * listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onSheetDismissed(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun DialogChooseDayMonthYearBottomsheetBinding.restoreState(savedInstanceState: Bundle?) {
        // A saved bundle overrides the values from setDateAndTitle; with no bundle the fields are
        // used as they stand.
        savedInstanceState?.let {
            this@ChooseDayMonthYearBottomSheet.title = savedInstanceState.getString(KEY_TITLE)
            currentDay = savedInstanceState.getInt(KEY_CURRENT_DAY)
            currentMonth = savedInstanceState.getInt(KEY_CURRENT_MONTH)
            currentYear = savedInstanceState.getInt(KEY_CURRENT_YEAR)
        }
        datePicker.updateDate(
            currentYear,
            currentMonth,
            currentDay
        )
        // The left side is the binding's title view; the qualified right side is the fragment's
        // title string.
        this.title.text = this@ChooseDayMonthYearBottomSheet.title
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the picker's live values, so a date changed but not yet confirmed survives
        // recreation; the month stays zero-based to match updateDate on restore.
        outState.putInt(KEY_CURRENT_DAY, binding.datePicker.dayOfMonth)
        outState.putInt(KEY_CURRENT_MONTH, binding.datePicker.month)
        outState.putInt(KEY_CURRENT_YEAR, binding.datePicker.year)
        outState.putString(KEY_TITLE, binding.title.text.toString())
        super.onSaveInstanceState(outState)
    }

}
