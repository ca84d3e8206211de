/*
 * Shows working hours in the header, and a schedule text and a holiday banner in the collapsible
 * area. setSchedule stores the three values and calls updateViews. updateViews hides the arrow and
 * the whole schedule container when both optional values are null or empty. Any click on the view
 * or its arrow toggles the block. Saved state keeps the values as plain strings, so any spans in
 * them are not restored.
 */
package com.norroria.welreza.client.android.ui.shared.po

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.BundleCompat
import com.hannesdorfmann.parcelableplease.annotation.Bagger
import com.norroria.welreza.client.android.ui.shared.bagger.CharSequenceBagger
import com.norroria.welreza.client.android.databinding.ViewPoExpandableHeaderBinding
import com.norroria.welreza.client.android.databinding.ViewPoScheduleExpandableBinding
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.makeVisible
import ru.welreza.android.utils.extensions.setVisibleOrGoneIfChanged

class PostOfficeScheduleView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasePostOfficeExpandableView(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
), View.OnClickListener {

    private val headerBinding = ViewPoExpandableHeaderBinding.inflate(
        LayoutInflater.from(context),
        headerContainer,
        true
    )

    val bindingSchedulle = ViewPoScheduleExpandableBinding.inflate(
        LayoutInflater.from(context),
        expandableContainer,
        true
    )

    @Bagger(CharSequenceBagger::class)
    @JvmField
    var mWorkingHours: CharSequence? = null

    @Bagger(CharSequenceBagger::class)
    @JvmField
    var mSchedule: CharSequence? = null

    @Bagger(CharSequenceBagger::class)
    @JvmField
    var mScheduleHolidays: CharSequence? = null

    init {
        // Both the whole view and the arrow listen for clicks, so a tap anywhere on them toggles
        // the block.
        setOnClickListener(this)
        arrowView.setOnClickListener(this)
        // All three fields are still null at this point, so the header starts empty and the arrow
        // and schedule container start hidden.
        updateViews()
    }

    override val arrowView: ImageView
        get() = headerBinding.arrow

    override val headerView: TextView
        get() = headerBinding.header

    // Each part is shown only when its text is non-empty. For example, with a schedule but no
    // holiday text, the arrow and container show, the banner is gone and the schedule text is
    // visible. If both optional texts are empty, the whole container is gone and the arrow is
    // hidden, so the header shows only the working hours.
    private fun updateViews() {
        headerView.text = mWorkingHours
        val hasSchedule: Boolean = mSchedule.isNullOrEmpty().not()
        val hasScheduleHolidays: Boolean = mScheduleHolidays.isNullOrEmpty().not()
        headerBinding.arrow.setVisibleOrGoneIfChanged(hasSchedule || hasScheduleHolidays)
        if (hasSchedule.not() && hasScheduleHolidays.not()) {
            bindingSchedulle.scheduleContainer.makeGone()
        } else {
            bindingSchedulle.scheduleContainer.makeVisible()
            bindingSchedulle.banner.apply {
                setVisibleOrGoneIfChanged(hasScheduleHolidays)
                setTextBody1(mScheduleHolidays)
            }
            bindingSchedulle.scheduleText.apply {
                setVisibleOrGoneIfChanged(hasSchedule)
                text = mSchedule
            }
        }
    }

    // Reads back the Bundle written by onSaveInstanceState. Keys that are absent or were saved as
    // null give null fields, and updateViews then redraws from them.
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            super.onRestoreInstanceState(BundleCompat.getParcelable(state, STATE_SUPER, Parcelable::class.java))
            mWorkingHours = state.getString(STATE_WORKING_HOURS)
            mSchedule = state.getString(STATE_SCHEDULE)
            mScheduleHolidays = state.getString(STATE_SCHEDULE_HOLIDAYS)
            updateViews()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return Bundle().apply {
            putParcelable(STATE_SUPER, super.onSaveInstanceState())
            // toString keeps the characters but drops any spans.
            putString(STATE_WORKING_HOURS, mWorkingHours?.toString())
            putString(STATE_SCHEDULE, mSchedule?.toString())
            putString(STATE_SCHEDULE_HOLIDAYS, mScheduleHolidays?.toString())
        }
    }

    override fun onClick(view: View) {
        toggle()
    }

    // workingHours is required, but the other two may be null or empty to hide their parts.
    fun setSchedule(
        workingHours: CharSequence,
        schedule: CharSequence?,
        scheduleHolidays: CharSequence?,
    ) {
        this.mWorkingHours = workingHours
        this.mSchedule = schedule
        this.mScheduleHolidays = scheduleHolidays
        updateViews()
    }

    private companion object {
        private const val STATE_SUPER = "STATE_SUPER"
        private const val STATE_WORKING_HOURS = "STATE_WORKING_HOURS"
        private const val STATE_SCHEDULE = "STATE_SCHEDULE"
        private const val STATE_SCHEDULE_HOLIDAYS = "STATE_SCHEDULE_HOLIDAYS"
    }

}
