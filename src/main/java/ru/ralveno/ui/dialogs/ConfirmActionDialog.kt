/*
 * Shows a full-screen confirmation dialog with an icon, a topic, a message and an OK button. All
 * of these are configured through public properties set before the dialog is shown. onCreateView
 * inflates layoutResId, and onViewCreated makes the window transparent and full size, fills the
 * views, and wires the OK, close and backdrop taps. The topic and message are lateinit and are not
 * kept in arguments. If either is missing when the view is built, for example in an instance
 * recreated by the system, the dialog dismisses itself.
 */
package ru.ralveno.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import base.BaseDialogFragment

import ru.ralveno.utils.extensions.setOnSafeClickListener

import ru.ralveno.sdk.R

class ConfirmActionDialog : BaseDialogFragment() {
    /**
     * Any layout may be used; views it lacks are skipped because each lookup result is
     * null-checked.
     */
    @LayoutRes
    var layoutResId: Int = R.layout.dialog_confirmation_blur

    @DrawableRes
    var iconResId: Int = R.drawable.v_ic_sorry_image
    var okText: String = "ok"
    lateinit var textTopic: String
    lateinit var messageText: String
    /**
     * Runs when OK is tapped, and the dialog is dismissed afterwards either way.
     */
    lateinit var posAction: () -> Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window sized to match its parent lets the inflated layout draw its own
        // full-screen backdrop.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        view.findViewById<ImageView>(R.id.iconImage)?.run {
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    iconResId
                )
            )
        }
        view.findViewById<TextView>(R.id.textTopic)?.run {
            if (this@ConfirmActionDialog::textTopic.isInitialized) {
                text = textTopic
            } else {
                dismissAllowingStateLoss()
            }
        }
        view.findViewById<TextView>(R.id.messageText)?.run {
            if (this@ConfirmActionDialog::messageText.isInitialized) {
                text = messageText
            } else {
                dismissAllowingStateLoss()
            }
            // Scrolling movement lets a long message scroll inside its own TextView.
            movementMethod = ScrollingMovementMethod()
        }
        view.findViewById<TextView>(R.id.okButton)?.run {
            text = okText
            setOnSafeClickListener {
                // Without posAction, the tap only closes the dialog.
                if (this@ConfirmActionDialog::posAction.isInitialized) {
                    posAction.invoke()
                } else {
                    dismissAllowingStateLoss()
                }
                dialog?.dismiss()
            }
        }
        // Taps on the root view that no child consumes dismiss the dialog.
        view.setOnSafeClickListener {
            dialog?.dismiss()
        }
        view.findViewById<View>(R.id.closeButton)?.run {
            setOnSafeClickListener {
                dialog?.dismiss()
            }
        }
    }

    /**
     * The layout is inflated with a null parent, so its root's layout params are dropped and the
     * window sizing in onViewCreated sets the size.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        LayoutInflater
            .from(context)
            .inflate(
                layoutResId,
                null,
                false
            )

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
