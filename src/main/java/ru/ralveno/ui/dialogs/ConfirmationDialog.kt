/*
 * Shows a bottom sheet confirmation styled by BottomSheetDialogTheme, with a title, caption, close
 * icon, content text, bottom text and two buttons. Child views are looked up lazily from the
 * inflated layout. onViewCreated blanks and hides them and attaches click listeners that are given
 * this dialog. All lookups go through requireView(), so none of these properties may be read
 * before onCreateView has returned a view.
 */
package ru.ralveno.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.ralveno.sdk.R

/**
 * Confirmation bottom sheet. When the view is created, every element is cleared and hidden.
 */
class ConfirmationDialog : BottomSheetDialogFragment() {

    /**
     * Each lookup runs once, on first access, and the found view is kept for the life of this
     * fragment instance. requireView() throws IllegalStateException if a property is first read
     * while no view exists.
     */
    private val titleView: TextView by lazy { requireView().findViewById(R.id.title) }
    private val captionView: TextView by lazy { requireView().findViewById(R.id.caption) }
    private val closeIconView: ImageView by lazy { requireView().findViewById(R.id.top_right_icon) }
    private val contentTextView: TextView by lazy { requireView().findViewById(R.id.content_text) }
    private val confirmButton: Button by lazy { requireView().findViewById(R.id.right_button) }
    private val cancelButton: Button by lazy { requireView().findViewById(R.id.left_button) }
    private val bottomTextView: TextView by lazy { requireView().findViewById(R.id.bottom_text) }
    private val headerContainer: ConstraintLayout by lazy {
        requireView().findViewById(
            R.id.header_container
        )
    }
    private val dragIcon: ImageView by lazy { requireView().findViewById(R.id.drag_icon) }

    var dismissOnTap = false

    /**
     * Supplies the style the bottom sheet dialog is built with, in place of the default dialog
     * theme.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.bottom_sheet_confirmation_dialog, container, false)

    /**
     * Starts each of these views empty and gone: isGone = true means View.GONE, so the view takes
     * no layout space. Text and visibility must be set again afterwards for anything to show.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(titleView) {
            text = null
            isGone = true
        }
        with(captionView) {
            text = null
            isGone = true
        }

        with(closeIconView) {
            setImageDrawable(null)
            isGone = true
            setOnClickListener(CloseClickListener(this@ConfirmationDialog))
        }
        with(contentTextView) {
            text = null
            isGone = true
        }

        with(bottomTextView) {
            text = null
            isGone = true
        }

        with(confirmButton) {
            text = null
            isGone = true
            setOnClickListener(ConfirmClickListener(this@ConfirmationDialog))
        }
        with(cancelButton) {
            text = null
            isGone = true
            setOnClickListener(CancelClickListener(this@ConfirmationDialog))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
