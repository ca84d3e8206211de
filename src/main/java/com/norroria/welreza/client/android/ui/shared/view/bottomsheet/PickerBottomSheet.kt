/*
 * A bottom sheet whose banner shows an offer message built from a cost string passed in its
 * arguments. The banner's action button forwards the click to a listener set from outside, then
 * closes the sheet.
 */
package com.norroria.welreza.client.android.ui.shared.view.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.DialogPickingOrderBinding

class PickerBottomSheet : BaseBottomSheetDialogFragment() {

    companion object {

        private const val ARG_COST_STRING = "arg_cost_string"

        @JvmStatic
        fun create(costString: String): PickerBottomSheet {
            val pickingBottomSheet = PickerBottomSheet()
            pickingBottomSheet.arguments = Bundle().apply { putString(ARG_COST_STRING, costString) }
            return pickingBottomSheet
        }
    }

    private val costString: String by lazy {
        // If the argument is missing, an IllegalStateException is thrown on first access, which
        // happens in onCreateDialog.
        arguments?.getString(ARG_COST_STRING) ?: error("Need $ARG_COST_STRING argument")
    }

    /**
     * The listener is held only in memory, not in the arguments, so a recreated sheet has none
     * until setOnButtonClickListener is called again.
     */
    private var onButtonClickListener: View.OnClickListener? = null

    fun setOnButtonClickListener(listener: View.OnClickListener?) {
        onButtonClickListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val binding = DialogPickingOrderBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(wrapContentView(binding.root))

        binding.banner.setSubtitle(getString(R.string.picking_offer_message, costString))
        binding.banner.setOnActionClickListener {
            // With no listener set, the click just dismisses the sheet.
            onButtonClickListener?.onClick(it);
            dialog.dismiss()
        }

        return dialog
    }
}
