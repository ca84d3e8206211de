/*
 * Hosts a layout with a close button and a fragment container inside a Material bottom sheet that
 * opens fully expanded and is stretched to nearly full screen height. onCreateDialog applies the
 * style and attaches a show listener that forces the expanded state. onViewCreated wires the close
 * button and sizes the container from the real display metrics. onDismiss runs the caller's
 * onCloseAction. A sheet recreated from saved state closes itself at once instead of being
 * restored.
 */
package ru.ralveno.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.ralveno.utils.extensions.setOnSafeClickListener

import ru.ralveno.sdk.R

class BottomSheetDialogWithFragment : BottomSheetDialogFragment() {
    /**
     * Callback run on any dismissal of the dialog; it does nothing unless the caller replaces it.
     */
    var onCloseAction: () -> Unit = {}

    /**
     * Reads the platform's status_bar_height dimension in pixels and returns 0 when the fragment
     * has no activity or the resource id is not found.
     */
    private fun getStatusBarHeight(): Int {
        val resources: Resources = activity?.resources ?: return 0
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0 && activity?.resources != null) resources.getDimensionPixelSize(id) else 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog, which builds the dialog from the
        // theme chosen at that point.
        setStyle(STYLE_NORMAL, R.style.BottomDialogFrag)
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).run {
            setOnShowListener(
                ExpandOnShowListener()
            )
            dismissWithAnimation = true
        }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before the fragment's own dismiss handling.
        onCloseAction()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-null bundle means the fragment is being recreated, so the sheet closes itself;
        // allowing state loss keeps the call from failing after state has been saved.
        savedInstanceState?.let { _ ->
            dismissAllowingStateLoss()
        }
        requireView().findViewById<ImageView>(R.id.btnClose).setOnSafeClickListener {
            dismiss()
        }
        // Stretch the container to the screen height below the status bar, leaving a 16dp gap
        activity?.windowManager?.defaultDisplay?.let { display ->
            DisplayMetrics().run {
                display.getRealMetrics(this)
                // Example: a real height of 2400 px with a 63 px status bar gives 2337 px, and at
                // density 2.75 the 16dp gap is 44 px, so the container becomes 2293 px tall; with
                // no context no gap is taken.
                val height = heightPixels - getStatusBarHeight()
                val params =
                    requireView().findViewById<FrameLayout>(R.id.fragmentContainer).layoutParams
                params.height =
                    height - (context?.let {
                        TypedValue
                            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16F, it.resources.displayMetrics)
                            .toInt()
                    } ?: 0)
                requireView().findViewById<FrameLayout>(R.id.fragmentContainer).layoutParams =
                    params
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_bottom_with_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Opens the sheet fully expanded as soon as the dialog is shown
    private class ExpandOnShowListener : DialogInterface.OnShowListener {
        /**
         * When the design_bottom_sheet view is absent, the behavior lookup is skipped and the
         * state is left unchanged.
         */
        override fun onShow(dialogInterface: DialogInterface) {
            var bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val bottomSheetBehavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
