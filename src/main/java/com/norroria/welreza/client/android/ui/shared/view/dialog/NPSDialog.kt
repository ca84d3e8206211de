/*
 * Collects a net promoter score and an optional comment in a rounded dialog. newInstance packs the
 * texts, view ids and score descriptions into the arguments. onCreateView reads them back, fills
 * the title and button, and turns the rating row's buttons into a single-choice group. Picking a
 * score stores it in rating, shows its description if there is one, hides the tip block and
 * reveals the comment field and confirm button. Typing updates comment, and onResume sizes the
 * window.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.shared.TextWatcherAdapter
import com.norroria.welreza.client.android.ui.shared.widget.ToggledOnceButton
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.android.utils.extensions.setVisibleOrInvisible

class NPSDialog : RoundCornerDialogFragment() {

    override var rating: Float = 0f
    /**
     * Keyed by score as a Float and read from the arguments in onCreateView. A score without an
     * entry hides the description line.
     */
    private var rateDescriptions: HashMap<Float, String?>? = null
    override var comment: String = ""

    override fun createLayouts(): Pair<Int, Int> {
        return Pair(R.layout.dialog_nps, R.layout.dialog_rate_confirm)
    }

    /**
     * Holds every rating button wired in onCreateView, so that checking one can reset all the
     * others.
     */
    private val toggleButtons = ArrayList<ToggledOnceButton>()

    companion object {

        fun newInstance(
            context: Context?,
            rateDescriptions: HashMap<Float, String?>?,
            title: String?,
            message: String?,
            @StringRes positiveButton: Int?,
            isClickListenerRequired: Boolean,
        ): NPSDialog {
            val finalTitle = title ?: ""
            val finalMessage = message ?: ""

            val positiveText = context?.getString(positiveButton ?: R.string.ok)

            val dialog = NPSDialog()

            val args = Bundle().apply {
                putString("nps_confirm_dialog_title", finalTitle)
                putString("nps_confirm_message", finalMessage)
                putString("nps_confirm_positive_button", positiveText)
                putBoolean("requires_listener", isClickListenerRequired)
                // The view ids and rate type are passed along as arguments and are not used in
                // this class. A null rateDescriptions is stored as it is and later yields no
                // descriptions.
                putInt("close_dialog_view", R.id.btnConfirm)
                putInt("rate_confirm_view", R.id.btnNPSConfirm)
                putString("rate_type", "NPS")
                putSerializable("nps_rate_desc", rateDescriptions)
            }
            dialog.arguments = args
            return dialog
        }

    }

    /**
     * Does nothing when the view is gone. Otherwise it swaps the tip block for the comment field
     * and the confirm button.
     */
    private fun showCommentView() {
        view?.run {
            findViewById<View>(R.id.tipBlock).setVisibleOrGone(false)
            findViewById<View>(R.id.comment).setVisibleOrGone(true)
            findViewById<View>(R.id.btnNPSConfirm).setVisibleOrGone(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = super.onCreateView(inflater, container, savedInstanceState)!!

        // A positive saved view_changed id is passed to changedLayoutId, and the method returns
        // before any of the wiring below. In that case no text, title or rating listeners are
        // attached.
        val viewChangedId = savedInstanceState?.getInt("view_changed", 0) ?: 0

        if (viewChangedId > 0) {
            changedLayoutId = viewChangedId
            return root
        }

        val title = arguments?.getString("nps_confirm_dialog_title")
        val positiveButton = arguments?.getString("nps_confirm_positive_button")

        // The safe cast turns a missing or mismatched value into null instead of throwing.
        rateDescriptions = arguments?.getSerializable("nps_rate_desc") as? HashMap<Float, String?>
        val titleText = root.findViewById<AppCompatTextView>(R.id.dialogNPSTitle)
        val btnNPSConfirm = root.findViewById<AppCompatButton>(R.id.btnNPSConfirm)
        val rateLayout = root.findViewById<LinearLayout>(R.id.rateLayout)
        val rateTitle = root.findViewById<AppCompatTextView>(R.id.rateNPSTitle)
        val commentEdt = root.findViewById<AppCompatEditText>(R.id.comment)

        if (!title.isNullOrBlank()) {
            titleText?.setVisibleOrInvisible(true)
            titleText?.text = title
        }

        if (!positiveButton.isNullOrBlank()) {
            btnNPSConfirm.text = positiveButton
        }

        commentEdt.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(editable: Editable?) {
                comment = editable.toString()
            }
        })

        // Only even-index children are used, and each must be a ToggledOnceButton or the cast
        // throws. For example, eleven children give the six buttons at indices 0, 2, 4, 6, 8 and
        // 10.
        for (i in 0 until rateLayout.childCount step 2) {
            val btnToggledOnceView = rateLayout.getChildAt(i) as ToggledOnceButton
            toggleButtons.add(btnToggledOnceView)
            btnToggledOnceView.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // The score comes from the button label. Text "7" gives 7.0f, which matches a
                    // description key of 7f; a label that is not a number becomes 0f.
                    val rate = (buttonView.text.toString().toFloatOrNull() ?: 0f)
                    this.rateDescriptions?.get(rate)?.let {
                        rateTitle.text = it
                        rateTitle.setVisibleOrGone(true)
                    } ?: run {
                        rateTitle.setVisibleOrGone(false)
                    }
                    showCommentView()

                    rating = rate

                    // reset other buttons, which was checked once
                    toggleButtons.forEach { btnWithToggledOnce ->
                        if (btnWithToggledOnce != btnToggledOnceView) {
                            btnWithToggledOnce.resetState()
                        }
                    }
                }
            }

        }

        // Lets a long title scroll inside its text view.
        titleText.movementMethod = ScrollingMovementMethod()

        return root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            val layoutParams = window.attributes.apply {
                // The window takes 70 percent of the screen width but never less than
                // min_dialog_width. On a 1080-pixel-wide screen that is 756 pixels, raised to the
                // minimum if the dimension is larger.
                val minWith = resources.getDimension(R.dimen.min_dialog_width).toInt()
                val currentWidth = (resources.displayMetrics.widthPixels * 0.7).toInt()
                width = if (currentWidth >= minWith) currentWidth else minWith
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            // Assigning the attributes back is what applies the new size to the window.
            window.attributes = layoutParams
        }
    }
}
