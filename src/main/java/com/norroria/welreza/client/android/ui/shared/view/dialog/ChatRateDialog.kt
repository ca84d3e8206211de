/*
 * Shows a rating-only dialog that reuses the CSI layouts, with the comment field hidden and
 * comment always empty. A rating change clamps values below 1 and reveals the confirm button.
 * Confirming sends the rating to the first ChatRate found among the target fragment, parent
 * fragment and activity, then calls refreshLayout. The chosen rating survives recreation through
 * onSaveInstanceState, which keeps the confirm button visible after a restore.
 */
package com.norroria.welreza.client.android.ui.shared.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.shared.widget.RPRatingBar
import ru.welreza.android.utils.extensions.setVisibleOrGone

class ChatRateDialog: RoundCornerDialogFragment() {

    override var rating = 0.0f

    override val comment: String get() = ""

    /**
     * Resolved on first use at confirmation and then cached. Null means no host implements
     * ChatRate, so confirming only refreshes the layout.
     */
    private val rateListener: ChatRate? by lazy {
        this.findRateListener()
    }

    private fun ChatRateDialog.findRateListener(): ChatRate? {
        return (this.targetFragment as? ChatRate)
            ?: (this.parentFragment as? ChatRate)
            ?: (this.activity as? ChatRate)
    }

    private fun handleRatingChange(ratingBar: RatingBar,
        dialog: ChatRateDialog,
        confirmBtn: Button,
        rBar: RatingBar?,
        value: Float,
        fromUser: Boolean) {

        var ratingVal = value

        // Values below 1 are raised to 1 on both the bar and the stored rating, so 0.0 becomes
        // 1.0. The rBar and fromUser parameters are not read.
        if (ratingVal < 1.0f) {
            ratingBar.rating = 1.0f
            ratingVal = 1.0f
        }

        dialog.rating = ratingVal
        confirmBtn.setVisibleOrGone(true)
    }

    private fun onConfirmClicked(dialog: ChatRateDialog, view: View) {
        dialog.rateListener?.onRatingConfirmed(dialog.rating)
        dialog.refreshLayout()
    }

    override fun createLayouts() =
        Pair(R.layout.dialog_csi, R.layout.dialog_rate_confirm)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)!!

        val viewChanged = savedInstanceState?.getInt("view_changed", 0) ?: 0
        // Restored before the early return so the rating is kept on either path. It is 0 when
        // nothing was saved.
        rating = savedInstanceState?.getFloat("csi_dialog_rating_value", 0.0f) ?: 0.0f

        if (viewChanged > 0) {
            changedLayoutId = viewChanged
            return view
        }

        val title = arguments?.getString("csi_dialog_title")
        val message = arguments?.getString("csi_dialog_message")

        val titleTV = view.findViewById<AppCompatTextView>(R.id.dialogTitle)
        val messageTV = view.findViewById<AppCompatTextView>(R.id.rateTitle)
        val ratingBar = view.findViewById<RPRatingBar>(R.id.ratingBar)
        val confirmBtn = view.findViewById<AppCompatButton>(R.id.btnCSIConfirm)

        if (!title.isNullOrBlank()) {
            titleTV.text = title!!
        }
        // Hidden when the title is null or blank, shown otherwise.
        titleTV.setVisibleOrGone(!title.isNullOrBlank())

        if (!message.isNullOrBlank()) {
            messageTV.setVisibleOrGone(true)
            messageTV.text = message
        }

        ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { bar, value, fromUser ->
            handleRatingChange(ratingBar, this, confirmBtn, bar, value, fromUser)
        }
        // After a restore with a saved rating the button stays visible. On a fresh dialog it waits
        // for the first rating change.
        confirmBtn.setVisibleOrGone(rating > 0.0f)
        // The shared layout contains a comment field that this dialog does not use.
        view.findViewById<AppCompatEditText>(R.id.comment).setVisibleOrGone(false)
        confirmBtn.setOnClickListener { onConfirmClicked(this, it) }

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A zero rating is not written, and the default of 0 in onCreateView covers the missing
        // key.
        if (rating > 0.0f) {
            outState.putFloat("csi_dialog_rating_value", rating)
        }
        super.onSaveInstanceState(outState)
    }

    interface ChatRate : BaseListener {
        fun onRatingConfirmed(rating: Float)
    }

    companion object {

        private fun createInstance(title: String?, message: String?) = ChatRateDialog().apply {
            arguments = Bundle().apply {
                putString("csi_dialog_title", title)
                putString("csi_dialog_message", message)
                // requires_listener, close_dialog_view and rate_confirm_view are not read in this
                // class.
                putBoolean("requires_listener", true)
                putInt("close_dialog_view", R.id.btnConfirm)
                putInt("rate_confirm_view", R.id.btnCSIConfirm)
            }
        }

        /**
         * Uses the child fragment manager, so the fragment becomes parentFragment and
         * findRateListener can reach it. A null fragment shows nothing and returns null.
         */
        fun showFromFragment(fragment: Fragment?, title: String?, message: String?) =
            fragment?.run {
                createInstance(title, message)
                    .show(childFragmentManager, ChatRateDialog::class.java.name)
            }

        /**
         * A null activity shows nothing. Otherwise the activity is the last listener candidate
         * checked by findRateListener.
         */
        fun showFromActivity(activity: FragmentActivity?, title: String? = null, message: String? = null) =
            activity?.run {
                createInstance(title, message)
                    .show(supportFragmentManager, ChatRateDialog::class.java.name)
            }
    }
}
