/*
 * Builds a star-rating dialog with an optional title, message, comment field and confirm button,
 * configured from arguments that newInstance packs into a Bundle. onCreateView reads those
 * arguments, fills in the texts, and hides the comment field and confirm button until the user
 * picks a rating. handleRatingChange then reveals them, shows the description mapped to the chosen
 * rating and stores the value in rating. Typed text is copied into comment on every edit. A
 * restored instance with a saved view_changed skips all of this setup.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.shared.TextWatcherAdapter
import com.norroria.welreza.client.android.ui.shared.widget.RPRatingBar
import ru.welreza.android.utils.extensions.setVisibleOrGone

class CSIDialog: RoundCornerDialogFragment() {

    override var rating: Float = 0.0f
    override var comment: String = ""
    /**
     * Maps a rating value to the description shown under the stars. Lookup uses the exact Float
     * key, so a rating of 3.0 shows the entry stored under 3.0f, and a null map leaves the message
     * text untouched.
     */
    private var rateDescriptions: HashMap<Float, String>? = null

    /**
     * Ratings below 1 are clamped up to 1 on both the bar and the stored value, so 0.5 becomes
     * 1.0. The rBar and fromUser parameters are not read.
     */
    private fun handleRatingChange(
        ratingBar: RatingBar,
        dialog: CSIDialog,
        commentET: EditText,
        confirmBtn: Button,
        ratingTV: TextView,
        rBar: RatingBar?,
        value: Float,
        fromUser: Boolean) {

        var ratingVal = value

        if (ratingVal < 1.0f) {
            ratingBar.rating = 1.0f
            ratingVal = 1.0f
        }
        // Any rating change, including a clamped one, reveals the comment field and confirm button
        // that were hidden at setup.
        setCommentViewsVisible(commentET, confirmBtn,true)
        dialog.rateDescriptions?.run {
            // ratingTV is the message view passed in by onCreateView, so the description replaces
            // the message. A rating with no map entry sets the text to null, which leaves it
            // empty.
            ratingTV.text = get(ratingVal)
            ratingTV.setVisibleOrGone(true)
        }
        dialog.rating = ratingVal
    }

    private fun setCommentViewsVisible(commentET: EditText, confirmBtn: Button, isVisible: Boolean) {
        commentET.setVisibleOrGone(isVisible)
        confirmBtn.setVisibleOrGone(isVisible)
    }

    override fun createLayouts() = Pair(R.layout.dialog_csi, R.layout.dialog_rate_confirm)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        // A nonzero view_changed means the instance is being restored after the layout was
        // switched. Only changedLayoutId is set, and the texts and listeners below are not
        // reapplied.
        val viewChanged = savedInstanceState?.getInt("view_changed", 0) ?: 0
        if (viewChanged > 0) {
            changedLayoutId = viewChanged
            return view
        }

        // Getting extras
        val title = arguments?.getString("csi_dialog_title")
        val message = arguments?.getString("csi_dialog_message")
        val positiveBtnStr = arguments?.getString("csi_dialog_positive_button")
        // Reads back the map that newInstance stored with putSerializable. A missing or
        // differently typed value yields null.
        this.rateDescriptions = arguments?.getSerializable("csi_rate_desc") as? HashMap<Float, String>

        // Finding views
        val titleTV = view.findViewById<AppCompatTextView>(R.id.dialogTitle)
        val messageTV = view.findViewById<AppCompatTextView>(R.id.rateTitle)
        val ratingBar = view.findViewById<RPRatingBar>(R.id.ratingBar)
        val confirmBtn = view.findViewById<AppCompatButton>(R.id.btnCSIConfirm)
        val commentET = view.findViewById<AppCompatEditText>(R.id.comment)

        // Setting up dialog texts
        if (!title.isNullOrBlank()) {
            titleTV.setVisibleOrGone(true)
            titleTV.text = title
        }
        if (!message.isNullOrBlank()) {
            messageTV.setVisibleOrGone(true)
            messageTV.text = message
        }
        // A blank label keeps the button text from the layout.
        if (!positiveBtnStr.isNullOrBlank()) {
            confirmBtn.text = positiveBtnStr
        }

        // Setting up rating bar
        ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { bar: RatingBar, value: Float, fromUser: Boolean ->
                handleRatingChange(
                    ratingBar,
                    this,
                    commentET,
                    confirmBtn,
                    messageTV,
                    bar,
                    value,
                    fromUser
                )
            }

        // Setting up comment edit text
        commentET.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable?) {
                comment = s.toString()
            }
        })

        // Stays hidden until the first rating change, so no comment can be typed before a rating
        // is chosen.
        setCommentViewsVisible(commentET, confirmBtn,false)

        // Setting up movement method to text view to allow scrolling
        titleTV.movementMethod = ScrollingMovementMethod()

        return view
    }

    companion object {

        /**
         * Null title and message become empty strings, so onCreateView leaves those views as the
         * layout has them. A null positiveButtonId falls back to R.string.ok. With a null context
         * the label is null and the layout's button text stays.
         */
        fun newInstance(context: Context?, map: HashMap<Float, String>?, title: String?, message: String?, positiveButtonId: Int?, requiresListener: Boolean): CSIDialog {
            val title = title ?: ""
            val message = message ?: ""
            var positiveBtnStr = positiveButtonId?.let {
                context?.getString(positiveButtonId)
            } ?: run {
                context?.getString(R.string.ok)
            }

            val dialog = CSIDialog()
            val arguments = Bundle()
            arguments.putString("csi_dialog_title", title)
            arguments.putString("csi_dialog_message", message)
            arguments.putString("csi_dialog_positive_button", positiveBtnStr)
            // These four keys are not read in this class.
            arguments.putBoolean("requires_listener", requiresListener)
            arguments.putInt("close_dialog_view", R.id.btnConfirm)
            arguments.putInt("rate_confirm_view", R.id.btnCSIConfirm)
            arguments.putString("rate_type", "CSI")
            arguments.putSerializable("csi_rate_desc", map)
            dialog.arguments = arguments
            return dialog
        }

    }

}
