/*
 * Shows an information bottom sheet with a title, caption, close icon, content text, button,
 * bottom text and additional block. Each view is looked up lazily from the inflated
 * bottom_sheet_info layout. onViewCreated resets every element to empty and hidden, so nothing
 * appears until other code fills it in and makes it visible. The close icon and the button both
 * only dismiss the sheet. The dialog theme comes from getTheme rather than from setStyle.
 */
package ru.ralveno.ui.dialogs

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.ralveno.sdk.R
import ru.ralveno.ui.widgets.actions.ActionView

class BottomSheetInfo : BottomSheetDialogFragment() {

    /**
     * Each lazy view is found through requireView on first use and then cached, so none may be
     * read before onCreateView has returned the layout.
     */
    private val headerContainer by lazy {
        requireView().findViewById<ConstraintLayout>(R.id.header_container)
    }
    private val dragIcon by lazy {
        requireView().findViewById<ImageView>(R.id.drag_icon)
    }
    private val titleView by lazy {
        requireView().findViewById<TextView>(R.id.title)
    }
    private val captionView by lazy {
        requireView().findViewById<TextView>(R.id.caption)
    }
    private val closeIconView by lazy {
        requireView().findViewById<ImageView>(R.id.top_right_icon)
    }
    private val contentTextView by lazy {
        requireView().findViewById<TextView>(R.id.content_text)
    }
    private val button by lazy {
        requireView().findViewById<Button>(R.id.button)
    }
    private val bottomTextView by lazy {
        requireView().findViewById<TextView>(R.id.bottom_text)
    }
    private val additionalBlock by lazy {
        requireView().findViewById<ActionView>(R.id.additional_info_block)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleView.apply {
            text = null
            isVisible = false
        }
        captionView.apply {
            text = null
            isVisible = false
        }
        closeIconView.apply {
            setImageDrawable(null)
            isVisible = false
            setOnClickListener {
                dismiss()
            }
        }
        contentTextView.apply {
            // LinkMovementMethod lets link spans in the content text respond to taps once text is
            // set.
            movementMethod = LinkMovementMethod.getInstance()
            text = null
            isVisible = false
        }
        bottomTextView.apply {
            text = null
            isVisible = false
        }
        button.apply {
            text = null
            isVisible = false
            setOnClickListener {
                dismiss()
            }
        }
        // The additional block is only hidden here; no text or listener is reset on it.
        additionalBlock.apply {
            isVisible = false
        }
    }

    /**
     * DialogFragment builds its dialog with this theme, so the sheet always uses
     * BottomSheetDialogTheme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
