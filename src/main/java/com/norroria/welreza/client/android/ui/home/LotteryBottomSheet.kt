/*
 * Bottom-sheet dialog that shows a lottery confirmation view and reports that it opened. When the
 * agreement button is tapped, it opens the lottery URL in a web view and closes itself. The URL
 * travels from newInstance through the fragment arguments into LotteryBottomSheetPm, whose
 * openUrlCommand drives openUrl. The view binding exists only between onCreateDialog and
 * onDestroyView.
 */
package com.norroria.welreza.client.android.ui.home

import android.app.Dialog
import android.os.Bundle

import com.norroria.welreza.client.android.databinding.LotteryBottomSheetBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.PmSupportBottomSheetDialogFragment
import com.norroria.welreza.client.android.ui.webview.WebViewActivity

class LotteryBottomSheet : PmSupportBottomSheetDialogFragment<LotteryBottomSheetPm>() {

    private var _binding: LotteryBottomSheetBinding? = null
    /**
     * Throws if read before onCreateDialog inflates the layout or after onDestroyView clears it.
     */
    val binding get() = _binding!!

    override fun onBindPresentationModel(pm: LotteryBottomSheetPm) {
        binding.agreementButton.setOnClickListener { pm.confirmAction.consumer.accept(Unit) }
        bindCommand(pm.openUrlCommand, ::openUrl)
    }

    private fun openUrl(url: String) {
        startActivity(
            WebViewActivity.createIntent(
                requireContext(),
                title = "",
                url
            )
        )
        dismiss()
    }

    override fun createPresentationModel(): LotteryBottomSheetPm =
        LotteryBottomSheetPm(
            requireContext()
                .getPresentationComponent()
                .analyticsManager(),
            requireArguments().getString(EXTRA_LOTTERY_URL_KEY) ?: throw Exception("Lottery url is missing")
        )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs only on first creation, so a dialog restored from saved state does not report the
        // opening again.
        if (savedInstanceState == null) {
            presentationModel.openAction.consumer.accept(Unit)
        }
        return super.onCreateDialog(savedInstanceState).also {
            _binding = LotteryBottomSheetBinding.inflate(it.layoutInflater)
            it.setContentView(wrapContentView(binding.root))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        fun newInstance(lotteryUrl: String): LotteryBottomSheet = LotteryBottomSheet().apply {
            arguments = Bundle().apply {
                putString(EXTRA_LOTTERY_URL_KEY, lotteryUrl)
            }
        }

        private val EXTRA_LOTTERY_URL_KEY = "EXTRA_LOTTERY_URL_KEY"

    }
}
