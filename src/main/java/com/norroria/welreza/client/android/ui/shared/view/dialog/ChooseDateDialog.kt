/*
 * Shows a date picker dialog seeded with a Joda LocalDate and reports either the chosen date or a
 * dismissal to the first matching listener, checking the target fragment, then the parent
 * fragment, then the activity. showDialog reuses the dialog already registered under the
 * class-name tag, or creates one and stores the date via applyDate. onViewBindingCreated then
 * pushes the stored or saved day, month and year into the picker. The month is kept zero-based
 * like the picker's, and is converted to and from Joda's one-based month only at the edges.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.dialog_fragment.BaseDialogNew
import org.joda.time.LocalDate
import com.norroria.welreza.client.android.databinding.DialogChooseDateBinding

/**
 * Диалоговое окно выбора даты
 */
class ChooseDateDialog : BaseDialogNew<DialogChooseDateBinding>() {

    /**
     * These fields hold values in the picker's form, so month is zero-based and 0 means January.
     */
    private var day: Int = 0
    private var month: Int = 0
    private var year: Int = 0
    private var title: String? = null

    override fun getNegativeButtonInfo() = DialogButtonInfo(
        titleId = R.string.cancel
    )

    /**
     * On OK the date is read from the picker, not from the fields, and one is added to the month,
     * so picker month 11 becomes Joda month 12. If no ChooseDatePickListener is found, the date is
     * dropped.
     */
    override fun getPositiveButtonInfo() = DialogButtonInfo(
        titleId = R.string.ok,
        onClick = { _, _ ->
            val datePicker = getBinding().root
            val date = LocalDate(datePicker.year, datePicker.month + 1, datePicker.dayOfMonth)
            (targetFragment as? ChooseDatePickListener ?: parentFragment as? ChooseDatePickListener
            ?: activity as? ChooseDatePickListener)?.onDatePicked(date)
        }
    )

    private fun applyDate(date: LocalDate) {
        day = date.dayOfMonth
        // Joda months run 1–12 and the picker's run 0–11, so March (3) is stored as 2.
        month = date.monthOfYear - 1
        year = date.year
    }

    override fun onViewBindingCreated(binding: DialogChooseDateBinding, bundle: Bundle?) {
        // After recreation, the saved picker values replace whatever applyDate set, so the user's
        // last selection is what is shown.
        if (bundle != null) {
            day = bundle.getInt(KEY_CURRENT_DAY)
            month = bundle.getInt(KEY_CURRENT_MONTH)
            year = bundle.getInt(KEY_CURRENT_YEAR)
        }
        binding.root.updateDate(year, month, day)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        // The dismiss listener is looked up at the moment of dismissal, in the same target,
        // parent, activity order as the OK button uses.
        dialog.setOnDismissListener { di -> notifyDismissListener(this, di) }
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            // These values come straight from the picker, so the month is saved zero-based and
            // restored without conversion.
            putInt(KEY_CURRENT_DAY, getBinding().root.dayOfMonth)
            putInt(KEY_CURRENT_MONTH, getBinding().root.month)
            putInt(KEY_CURRENT_YEAR, getBinding().root.year)
        }
        super.onSaveInstanceState(outState)
    }

    override fun getTitle(): String? = title

    override fun inflateBinding(layoutInflater: LayoutInflater) = DialogChooseDateBinding.inflate(layoutInflater)

    interface ChooseDatePickListener {
        fun onDatePicked(date: LocalDate)
    }

    interface ChooseDateDismissListener {
        fun onDismissed()
    }

    companion object {
        private const val KEY_CURRENT_DAY = "KEY_CURRENT_DAY"
        private const val KEY_CURRENT_MONTH = "KEY_CURRENT_MONTH"
        private const val KEY_CURRENT_YEAR = "KEY_CURRENT_YEAR"
        val className: String = ChooseDateDialog::class.java.name

        private fun notifyDismissListener(dialog: ChooseDateDialog, dialogInterface: DialogInterface) {
            (dialog.targetFragment as? ChooseDateDismissListener ?: dialog.parentFragment as? ChooseDateDismissListener
            ?: dialog.activity as? ChooseDateDismissListener)?.onDismissed()
        }

        /**
         * Показать окно выбора даты.
         * Текущий фрагмент должен имплементировать интерфейс [ChooseDatePickListener]
         */
        @JvmStatic
        fun showDialog(targetFragment: Fragment, date: LocalDate) {
            val fm = targetFragment.parentFragmentManager
            // An existing dialog under this tag keeps its own date, because the passed date is
            // applied only to a newly created instance.
            var dialog = fm.findFragmentByTag(className) as? ChooseDateDialog
            if (dialog == null) {
                dialog = ChooseDateDialog()
                dialog.applyDate(date)
            }
            dialog.showWithTarget(fm, className, targetFragment)
        }
    }
}
