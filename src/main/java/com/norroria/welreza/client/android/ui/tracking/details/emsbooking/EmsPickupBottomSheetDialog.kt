/*
 * Shows a pickup office's address, index and delivery period in a bottom sheet, lets the user
 * confirm with the process button, and reports the outcome to the parent through fragment results.
 * Arguments written by newInstance are read lazily into fields. Those fields fill the initial view
 * in onCreateDialog and form the presentation model's PickupData. From then on the model drives
 * the view through its pickup data, progress, success and error streams.
 */
package com.norroria.welreza.client.android.ui.tracking.details.emsbooking

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.norroria.welreza.client.android.databinding.DialogPickUpEmsBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.PmSupportBottomSheetDialogFragment
import me.soldavio.rxpm.acceptUnit
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.repository.EmsBookingRepository

class EmsPickupBottomSheetDialog : PmSupportBottomSheetDialogFragment<EmsPickupDialogPm>() {

    /**
     * Each require* lookup throws IllegalStateException on first access if its argument is missing
     * or was stored as null; period alone may be absent and stays null.
     */
    private val address: String by lazy { requireAddress() }
    private val period: String? by lazy { findPeriod() }
    private val index: String by lazy { requireIndex() }
    private val indexUkd: String by lazy { requireIndexUkd() }
    private val periodSubtitle: String by lazy { requirePeriodSubtitle() }
    private val barcode: String by lazy { requireBarcode() }

    /**
     * Inflated once on first use and shared by onCreateDialog and onBindPresentationModel, so both
     * write into the same views.
     */
    val binding: DialogPickUpEmsBinding by lazy {
        DialogPickUpEmsBinding.inflate(layoutInflater)
    }

    override fun onBindPresentationModel(pm: EmsPickupDialogPm) {

        pm.uiPickupDataState bindTo { pickUpaData ->
            binding.postOfficeAddress.setTitle(pickUpaData.address)
            binding.postOfficeAddress.setSubtitle(pickUpaData.index)
            binding.deliveryDataAndTime.setTitle(pickUpaData.period)
            // Whether the subtitle is set depends on the argument field, while the shown text
            // comes from the emitted state; a blank argument leaves the subtitle untouched.
            if (periodSubtitle.isNotBlank())
                binding.deliveryDataAndTime.setSubtitle(pickUpaData.periodSubtitle)
            // GONE rather than INVISIBLE, so the row takes no space when the model hides the
            // period.
            if (pickUpaData.isPeriodVisible) {
                binding.deliveryDataAndTime.visibility = View.VISIBLE
            } else {
                binding.deliveryDataAndTime.visibility = View.GONE
            }
        }

        // A non-blank message is passed to the parent under RESULT_SUCCESS; a blank one still
        // dismisses the sheet, but without any result.
        pm.successMessageCommand bindTo {
            if (it.isNotBlank()) {
                setFragmentResult(
                    RESULT_EMS_DELIVERY_CANCELLED_SUCCESS,
                    bundleOf(RESULT_SUCCESS to it)
                )
            }
            dismiss()
        }

        binding.buttonProcess.setOnClickListener {
            pm.acceptButtonClickAction.consumer.accept(Unit)
        }

        // Forwards each progress value to the button's own consumer, so the button shows the
        // loading state while the model works.
        pm.progressState.observable bindTo {
            binding.buttonProcess.progressConsumer().accept(it)
        }

        // Only true reacts, setting the error result key with a Boolean true and dismissing; false
        // emissions change nothing.
        pm.errorState bindTo {
            if (it) {
                setFragmentResult(
                    RESULT_EMS_DELIVERY_CANCELLED_ERROR,
                    bundleOf(RESULT_SUCCESS to true)
                )
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // savedInstanceState is null only on first creation, so screenOpenAction fires once and
        // not again when the dialog is recreated from saved state.
        if (savedInstanceState == null) {
            presentationModel.screenOpenAction.acceptUnit()
        }

        return super.onCreateDialog(savedInstanceState).also {
            it.setContentView(wrapContentView(binding.root))
            // Fills the views straight from the arguments so content shows before the model's
            // first state emission, which later overwrites the same fields.
            binding.postOfficeAddress.setTitle(address)
            binding.postOfficeAddress.setSubtitle(index)
            binding.deliveryDataAndTime.setTitle(period)
            if (periodSubtitle.isNotBlank())
                binding.deliveryDataAndTime.setSubtitle(periodSubtitle)
        }
    }

    /**
     * All three dependencies come from the presentation component reached through the application
     * context; the PickupData reads the lazy argument fields, so a missing required argument fails
     * here.
     */
    override fun createPresentationModel(): EmsPickupDialogPm = EmsPickupDialogPm(
        requireActivity().applicationContext.getPresentationComponent().emsBookingRepository(),
        requireActivity().applicationContext.getPresentationComponent().stringProvider(),
        requireActivity().applicationContext.getPresentationComponent().analyticsManager(),
        EmsPickupDialogPm.PickupData(
            address = address,
            barcode = barcode,
            indexUkd = indexUkd,
            index = index,
            period = period,
            periodSubtitle = periodSubtitle
        )
    )

    private fun requireAddress(): String =
        arguments?.getString(ARG_ADDRESS) ?: error("Need $ARG_ADDRESS argument")

    private fun requireIndexUkd(): String =
        arguments?.getString(ARG_INDEX_UKD) ?: error("Need $ARG_INDEX_UKD argument")

    private fun requireIndex(): String =
        arguments?.getString(ARG_INDEX) ?: error("Need $ARG_INDEX argument")

    private fun requirePeriodSubtitle(): String =
        arguments?.getString(ARG_PERIOD_SUBTITLE) ?: error("Need $ARG_PERIOD_SUBTITLE argument")

    private fun findPeriod(): String? =
        arguments?.getString(ARG_PERIOD)

    private fun requireBarcode(): String =
        arguments?.getString(ARG_BARCODE) ?: error("Need $ARG_BARCODE argument")

    companion object {
        private const val ARG_ADDRESS = "arg_address"
        private const val ARG_INDEX_UKD = "arg_index_ukd"
        private const val ARG_INDEX = "arg_index"
        private const val ARG_PERIOD = "arg_period"
        private const val ARG_PERIOD_SUBTITLE = "arg_period_subtitle"
        private const val ARG_BARCODE = "arg_barcode"

        const val RESULT_SUCCESS = "RESULT_SUCCESS"

        const val RESULT_EMS_DELIVERY_CANCELLED_SUCCESS = "RESULT_EMS_DELIVERY_CANCELLED_SUCCESS"
        const val RESULT_EMS_DELIVERY_CANCELLED_ERROR = "RESULT_EMS_DELIVERY_CANCELLED_ERROR"

        // Copies every field of the pickup data into the arguments bundle, which the framework
        // keeps across recreation, so the lazy fields can be read again afterwards.
        @JvmStatic
        fun newInstance(
            pickUpOfficeData: EmsBookingSectionPm.EmsPickupData
        ): EmsPickupBottomSheetDialog =
            EmsPickupBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_ADDRESS, pickUpOfficeData.address)
                    putString(ARG_INDEX, pickUpOfficeData.index)
                    putString(ARG_INDEX_UKD, pickUpOfficeData.indexUkd)
                    putString(ARG_PERIOD, pickUpOfficeData.period)
                    putString(ARG_PERIOD_SUBTITLE, pickUpOfficeData.periodSubtitle)
                    putString(ARG_BARCODE, pickUpOfficeData.barcode)
                }
            }
    }
}
