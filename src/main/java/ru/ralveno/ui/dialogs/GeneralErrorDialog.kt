/*
 * Shows a full-screen error dialog from layout_error_cat, with a close icon and an OK button.
 * onCreate picks FullScreenStyle and onStart stretches the window. onViewCreated tints the status
 * bar and wires both buttons. The close icon dismisses the dialog, and OK runs the caller's
 * onOkAction.
 */
package ru.ralveno.ui.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import ru.ralveno.utils.extensions.setOnSafeClickListener
import ru.ralveno.sdk.R

class GeneralErrorDialog : DialogFragment() {

    private var layoutId = R.layout.layout_error_cat

    /**
     * Must be assigned before OK is tapped, or Kotlin throws UninitializedPropertyAccessException;
     * the dialog does not dismiss itself after running it.
     */
    lateinit var onOkAction: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenStyle)
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog window exists, so the window fills the screen's width
        // and height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.run{
            val statusBarColor = ContextCompat.getColor(this, R.color.main_grey)
            // Runs only on API levels above 23; on older devices the status bar keeps its colour
            // and icon style.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                // a dark status bar colour gets light icons, a light one gets dark icons
                val darkness = 1 - (Color.red(statusBarColor) * 0.299 + Color.green(statusBarColor) * 0.587 + Color.blue(statusBarColor) * 0.114) / 255
                // Worked numbers: white (255,255,255) gives darkness 0, so the light flag is set.
                // Pure red gives 1 - 0.299 ≈ 0.70, which clears it.
                if (darkness >= 0.5) {
                    view.systemUiVisibility = view.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                } else {
                    view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                dialog?.window?.statusBarColor = statusBarColor
            }
        }

        requireView().findViewById<ImageView>(R.id.imageClose).setOnSafeClickListener {
            dismiss()
        }

        requireView().findViewById<Button>(R.id.okBtn).setOnSafeClickListener {
            onOkAction()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(context).inflate(layoutId, container, false)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
