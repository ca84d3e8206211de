/*
 * Shows a bottom sheet with a title, an optional subtitle, an optional promo banner and a staged
 * progress widget, all filled from one DetailsUiData. newInstance puts that data into the fragment
 * arguments, and createPresentationModel reads it back to build the presentation model. The
 * model's state then drives the views in onBindPresentationModel. The view binding lives only from
 * onCreateDialog to onDestroyView, and the "more" button goes through the model, whose command
 * opens the onboarding screen.
 */
package com.norroria.welreza.client.android.ui.c2cprof.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.norroria.welreza.client.android.databinding.BottomSheetDialogC2cProfDetailsBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.c2cprof.onboarding.C2CProfOnboardingScreen
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.PmSupportBottomSheetDialogFragment
import me.soldavio.rxpm.acceptValue
import ru.welreza.android.domain.c2cprof.C2CProfService.DetailsUiData
import ru.welreza.core.ui.ProgressBarC2CBoxesView

class C2CProfDetailsBottomSheet : PmSupportBottomSheetDialogFragment<C2CProfDetailsBottomSheetPm>() {

    companion object {
        private const val KEY_C2C_PROF_DETAILS_DATA = "KEY_C2C_PROF_DETAILS_DATA"

        /**
         * The data goes into the arguments bundle rather than a field so the fragment can be
         * rebuilt after recreation, because createPresentationModel reads it from there.
         */
        fun newInstance(data: DetailsUiData): C2CProfDetailsBottomSheet {
            val result = C2CProfDetailsBottomSheet()

            val bundle = Bundle()
            bundle.putSerializable(KEY_C2C_PROF_DETAILS_DATA, data)

            result.arguments = bundle

            return result
        }
    }

    private var _binding: BottomSheetDialogC2cProfDetailsBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun createPresentationModel(): C2CProfDetailsBottomSheetPm =
            C2CProfDetailsBottomSheetPm(requireArguments().getSerializable(KEY_C2C_PROF_DETAILS_DATA) as DetailsUiData, requireContext().getPresentationComponent().analyticsManager())

    override fun onBindPresentationModel(pm: C2CProfDetailsBottomSheetPm) {
        bindState(pm.detailsState) { state ->

            binding.titleText.text = state.title
            // A null subtitle hides the view instead of leaving an empty gap.
            binding.subtitleText.visibility = if (state.subtitle != null) View.VISIBLE else View.GONE
            binding.subtitleText.text = state.subtitle
            // Only the discount title decides whether the banner shows; the banner subtitle is set
            // even when it is null.
            binding.promoBanner.visibility = if (state.nextMonthDiscountTitle != null) View.VISIBLE else View.GONE
            binding.promoTitleText.text = state.nextMonthDiscountTitle
            binding.promoSubtitleText.text = state.nextMonthDiscountSubtitle
            binding.c2cProfWidget.currentProgress = state.currentParcel
            binding.c2cProfWidget.setNextMonth(state.nextMonth)
            // Converts the domain stages to the widget's own Stage type, keeping each stage's
            // progress and discount.
            binding.c2cProfWidget.setStages(state.stages.map { ProgressBarC2CBoxesView.Stage(it.progress, it.discount) })
        }

        bindCommand(pm.openOnboardingCommand) {
            AppActivity.start(requireContext(), C2CProfOnboardingScreen.create())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Reports the opening only on first creation, so restoring the dialog after recreation
        // does not count it again.
        if (savedInstanceState == null) {
            presentationModel.screenOpenedAction.acceptValue(Unit)
        }

        val dialog = super.onCreateDialog(savedInstanceState)
        // The layout is inflated with the dialog's inflater because the dialog, not a fragment
        // view, hosts it. It must exist before wrapContentView and the click listener below.
        _binding = BottomSheetDialogC2cProfDetailsBinding.inflate(dialog.layoutInflater)

        val container = wrapContentView(binding.root)
        dialog.setContentView(container)

        // The tap goes to the model rather than opening onboarding directly, so throttleUi and
        // analytics apply to it.
        binding.moreButton.setOnClickListener { presentationModel.moreButtonAction.acceptValue(Unit) }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
