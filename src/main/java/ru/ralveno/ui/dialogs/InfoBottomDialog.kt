/*
 * Shows a bottom sheet with a topic and a message, which the caller assigns before showing it.
 * onViewCreated copies both into their TextViews, makes the message scrollable and wires the OK
 * and close buttons. If an id is missing from the layout, the safe call skips that step silently.
 */
package ru.ralveno.ui.dialogs

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.ralveno.utils.extensions.setOnSafeClickListener
import o4.setupOkButton
import ru.ralveno.sdk.R

class InfoBottomDialog : BottomSheetDialogFragment() {
    lateinit var messageText: String
    lateinit var textTopic: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.dialog_info_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.textTopic)?.let {
            // An unset topic closes the sheet with dismissAllowingStateLoss instead of letting the
            // lateinit read throw; the message block below still runs.
            if (::textTopic.isInitialized) {
                it.text = textTopic
            } else {
                dismissAllowingStateLoss()
            }
        }

        view.findViewById<TextView>(R.id.messageText)?.let {
            if (::messageText.isInitialized) {
                it.text = messageText
            } else {
                dismissAllowingStateLoss()
            }
            // Lets the message scroll inside its TextView when it is longer than the visible area.
            it.movementMethod = ScrollingMovementMethod()
        }

        view.findViewById<TextView>(R.id.okButton)?.setupOkButton()

        view.findViewById<View>(R.id.closeButton)?.setOnSafeClickListener {
            dialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
