/*
 * Expandable view with a star rating in its header and a checklist of complaints in its expandable
 * part. The checklist opens only when complaints exist and the rating is set but below the
 * maximum. Checkbox toggles update a set of selected complaints. That set, the complaint list and
 * a visibility flag are packed into a Bundle on save and unpacked on restore. A task posted from
 * init re-applies visibility and rebuilds the checklist, and earlier selections are re-checked by
 * matching titles.
 */
package com.norroria.welreza.client.android.ui.shared.feedback

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.core.os.BundleCompat
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.shared.BaseExpandableView
import com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback.ComplaintViewModel
import com.norroria.welreza.client.android.ui.tracking.viewmodel.feedback.ComplaintViewModels
import ru.welreza.android.utils.extensions.isViewVisible
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.mobileapp.widget.CheckboxRightView
import ru.welreza.mobileapp.widget.CompoundButtonView

class DeliveryEvaluationFeedbackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    BaseExpandableView(context, attrs, defStyle),
    CompoundButtonView.OnCheckedChangeListener {

    val ratingBar: RatingBar

    public var rating: Float
        get() = ratingBar.rating
        set(value) {
            ratingBar.rating = value
        }

    /**
     * Read by the task posted in init, which makes the view visible when this flag is true.
     */
    internal var mIsVisible = false
    /**
     * Holds the selected complaints. setComplaints matches them against a rebuilt list by title,
     * not by object equality.
     */
    internal var mSelectedComplaints = hashSetOf<ComplaintViewModel>()
    internal var mComplaints = ComplaintViewModels()

    init {
        View.inflate(context, R.layout.view_combined_evaluation_delivery, headerContainer)
        View.inflate(
            context,
            R.layout.view_combined_evaluation_delivery_complaints,
            expandableContainer
        )
        ratingBar = headerContainer.findViewById(R.id.ti_evaluation_rating_bar)

        // Rebuilds the checklist from whatever mComplaints holds when the posted task runs, rather
        // than at construction time.
        post {
            if (mIsVisible) {
                setVisibleOrGone(true)
            }
            setComplaints(mComplaints)
        }
    }

    /**
     * The rating is truncated before comparing, so 4.5 of 5 stars is not the maximum but 5.0 is.
     */
    fun isMaxRating() = ratingBar.rating.toInt() == ratingBar.numStars

    public fun scheduleRefresh() {
        post {
            // Example with a 5-star bar and a non-empty complaint list: a rating of 3 expands,
            // while 0 or 5 collapses. An empty complaint list always collapses.
            if (mComplaints.isNotEmpty() && ratingBar.rating != 0f && rating.toInt() != ratingBar.numStars) {
                expand()
            } else {
                collapse()
            }
        }
    }

    override fun onCheckedChanged(
        buttonView: CompoundButtonView,
        isChecked: Boolean
    ) {
        // Each checkbox carries its ComplaintViewModel in its tag, set in setComplaints. Buttons
        // without such a tag are ignored.
        val complaint = buttonView.tag as? ComplaintViewModel
        complaint?.also {
            if (isChecked) {
                mSelectedComplaints.add(it)
            } else {
                mSelectedComplaints.remove(it)
            }
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Saving only ever raises the flag. It is lowered only by restoring a bundle that holds
        // false.
        if (isViewVisible()) {
            mIsVisible = true
        }

        val bundle = Bundle().apply {
            putParcelable(STATE_SUPER, super.onSaveInstanceState())
            putSerializable(STATE_SELECTED_COMPLAINTS, mSelectedComplaints)
            putParcelable(STATE_COMPLAINTS, mComplaints)
            putBoolean(STATE_IS_VISIBLE, mIsVisible)
        }
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            // The superclass state is unwrapped from the bundle written by onSaveInstanceState. A
            // state of any other type goes straight to the superclass.
            super.onRestoreInstanceState(BundleCompat.getParcelable(state, STATE_SUPER, Parcelable::class.java))
            mSelectedComplaints = state.getSerializable(STATE_SELECTED_COMPLAINTS)
                    as HashSet<ComplaintViewModel>
            // The !! relies on the bundle coming from onSaveInstanceState, which always writes
            // this key.
            mComplaints = BundleCompat.getParcelable(state, STATE_COMPLAINTS, ComplaintViewModels::class.java)!!
            mIsVisible = state.getBoolean(STATE_IS_VISIBLE)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    fun setComplaints(complaints: List<ComplaintViewModel>) {
        mComplaints = ComplaintViewModels(complaints)
        val container = expandableContainer.findViewById<ViewGroup>(R.id.complaints_container)
        // Existing checkboxes are dropped first, so repeated calls replace the list rather than
        // append to it.
        container.removeAllViews()

        if (complaints.isNotEmpty()) {
            for (complaint in complaints) {
                val checkbox: CheckboxRightView =
                    LayoutInflater.from(context).inflate(
                        R.layout.layout_tracking_evaluation_delivered_complaint,
                        container,
                        false
                    ) as CheckboxRightView
                checkbox.setTitle(complaint.description)
                checkbox.tag = complaint
                // Matching by title lets selections survive replacement of the list with new
                // objects that have the same titles. The checkbox is set before its listener is
                // attached, so restoring the checked state fires no change event.
                val checked = mSelectedComplaints.any { it.title == complaint.title }
                checkbox.isChecked = checked
                checkbox.setOnCheckedChangeListener(this)
                container.addView(checkbox)
            }
        }
        // Expansion is re-evaluated because it depends on whether the new list is empty.
        scheduleRefresh()
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState.
     */
    private companion object {
        private const val STATE_SUPER = "STATE_SUPER"
        private const val STATE_SELECTED_COMPLAINTS = "STATE_SELECTED_COMPLAINTS"
        private const val STATE_COMPLAINTS = "STATE_COMPLAINTS"
        private const val STATE_IS_VISIBLE = "STATE_IS_VISIBLE"
    }
}
