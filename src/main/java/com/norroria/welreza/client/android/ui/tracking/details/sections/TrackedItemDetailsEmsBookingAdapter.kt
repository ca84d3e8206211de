/*
 * Shows at most one list row, the EMS courier booking block, for a single
 * DetailedTrackedItemViewModel. setModel stores the model and its tracking number and refreshes
 * the list. The item count is 1 only when that model carries emsBookingInfo, and row 0 then gets
 * TYPE_EMS_BOOKING. Both onCreateViewHolder and onBindViewHolder run bindEmsBookingInfo, which
 * first resets the two banners and then shows the courier period, the change button and the
 * warning texts according to the booking flags. The listener and banner callback are set from
 * outside through setters and are read only when the user taps.
 */
package com.norroria.welreza.client.android.ui.tracking.details.sections

import android.app.Activity
import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.base.view.BaseListAdapter
import com.norroria.welreza.client.android.base.view.ListViewHolder
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsCallback
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import databinding.EmsBookingBinding
import dependency.EmsBookingDependency
import phone.PhoneFormatter
import ru.welreza.android.utils.extensions.DateExtensions
import ru.welreza.android.utils.extensions.SpanExtensions
import ru.welreza.android.utils.extensions.ViewExtensions
import ru.welreza.entities.ti.emsbooking.EmsBookingInfo
import ru.welreza.entities.ti.emsbooking.EmsBookingPeriodInfo
import javax.inject.Inject

class TrackedItemDetailsEmsBookingAdapter @Inject constructor(activity: Activity) : BaseListAdapter<DetailedTrackedItemViewModel>() {

    private var listener: EmsBookingListener? = null
    private var detailsCallback: TrackedItemDetailsCallback? = null
    private var emsBannerCallback: EmsBannerCallback? = null
    private var trackingNumber: String? = null
    /**
     * Holds the warning banner's bottom margin from the layout, captured on the first bind, so
     * later binds can restore it after the all-attempts-missed case has replaced it.
     */
    private var warningBannerBottomMargin: Int? = null

    private val resources: Resources

    private val theme: Resources.Theme

    @Inject
    lateinit var emsBookingDependency: EmsBookingDependency

    interface EmsBookingListener {
        fun onChangeBookingClick(trackingNumber: String, emsBookingInfo: EmsBookingInfo?)
        fun onDeliveryInfoClick(vm: DeliveryInfoViewModel?)
    }

    interface EmsBannerCallback {
        fun onCallContactCenter(phone: String)
    }

    init {
        resources = activity.resources
        theme = activity.theme
        // Stable ids work together with getItemId, which gives the single booking row the fixed id
        // 9.
        setHasStableIds(true)
    }

    /**
     * Banners are reset and then made visible or filled in here. The method is called on creation
     * and on every bind with the current item.
     */
    private fun bindEmsBookingInfo(emsBookingBinding: EmsBookingBinding) {
        // With no model there is nothing to show, and the banners keep whatever state they had.
        val item = getItem() ?: return
        if (warningBannerBottomMargin == null) {
            warningBannerBottomMargin =
                (emsBookingBinding.emsWarningBanner?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
        }
        // Restoring the original margin on every bind stops a 16dp margin set for an earlier
        // all-attempts-missed item from staying on a reused view.
        warningBannerBottomMargin?.let {
            ViewExtensions.setMargins(emsBookingBinding.emsWarningBanner, bottom = it)
        }
        // Button text and visibility are cleared before the checks below, so only the flags of the
        // current item decide what is shown.
        emsBookingBinding.emsBookingNotificationBanner?.setTextButtonMain("")
        emsBookingBinding.emsBookingNotificationBanner?.setVisibility(View.GONE)
        emsBookingBinding.emsWarningBanner?.setVisibility(View.GONE)
        val emsBookingInfo = item.emsBookingInfo
        // With a booking order, each flag is checked in turn. Being booked without change
        // availability shows the period with an empty button text. The last-chance and
        // all-attempts-missed cases write to the same warning banner, so when both are set the
        // later contact-center text replaces the first.
        if (emsBookingInfo != null && emsBookingInfo.bookingOrder != null) {
            if (emsBookingInfo.isBooked && emsBookingInfo.period != null) {
                val booking = requireNotNull(emsBookingInfo.period)
                bindCourierPeriod(
                    emsBookingBinding,
                    booking.date,
                    booking.timeFrom,
                    booking.timeTo
                )
            }
            if (emsBookingInfo.isBooked && emsBookingInfo.isChangeAvailable) {
                emsBookingBinding.emsBookingNotificationBanner?.setTextButtonMain(resources.getString(R.string.ems_delivery_change_button))
                emsBookingBinding.emsBookingNotificationBanner?.setVisibility(View.VISIBLE)
            }
            if (emsBookingInfo.isLastChance) {
                val title = resources.getString(R.string.ems_delivery_failure_of_delivery)
                val message =
                    resources.getString(R.string.ems_delivery_failure_of_delivery_last_chance)
                emsBookingBinding.emsWarningBanner?.setTextHeader(title)
                emsBookingBinding.emsWarningBanner?.setTextBody1(message)
                emsBookingBinding.emsWarningBanner?.setVisibility(View.VISIBLE)
            }
            if (emsBookingInfo.isAllAttemptsMissed) {
                val title = resources.getString(R.string.ems_delivery_failure_of_delivery)
                val messageFormat =
                    resources.getString(R.string.ems_delivery_failure_of_delivery_call_to_contact_center)
                val phone = resources.getString(R.string.ems_delivery_contact_center_phone)
                bindContactCenterBanner(emsBookingBinding, title, messageFormat, phone)
                ViewExtensions.setMargins(
                    emsBookingBinding.emsWarningBanner,
                    bottom = resources.getDimensionPixelSize(R.dimen.spacebar_16dp)
                )
            }
        } else if (emsBookingInfo != null && emsBookingInfo.isBooked && emsBookingInfo.period != null) {
            val booking: EmsBookingPeriodInfo = requireNotNull(emsBookingInfo.period)
            bindCourierPeriod(
                emsBookingBinding,
                booking.date,
                booking.timeFrom,
                booking.timeTo
            )
        }
    }

    /**
     * Converts the server date and time strings for display, for example a timeFrom of "09:00:00"
     * becomes "09:00", and puts them into the courier message on the notification banner, which it
     * then makes visible.
     */
    private fun bindCourierPeriod(
        emsBookingBinding: EmsBookingBinding,
        dateString: String,
        timeFrom: String,
        timeTo: String
    ) {
        val formattedDate =
            DateExtensions.changeFormat(dateString, "yyyy-MM-dd", "dd MMMM")
        val formattedTimeFrom = DateExtensions.changeFormat(timeFrom, "HH:mm:ss", "HH:mm")
        val formattedTimeTo = DateExtensions.changeFormat(timeTo, "HH:mm:ss", "HH:mm")
        val message = resources.getString(
            R.string.ems_delivery_courier,
            formattedDate,
            formattedTimeFrom,
            formattedTimeTo
        )
        emsBookingBinding.emsBookingNotificationBanner?.setTextBody1(message)
        emsBookingBinding.emsBookingNotificationBanner?.setVisibility(View.VISIBLE)
    }

    private fun bindContactCenterBanner(
        emsBookingBinding: EmsBookingBinding,
        title: String?,
        messageFormat: String?,
        contactCenterNumber: String
    ) {
        // The formatted number is used both in the message text and as the value passed to the tap
        // callback.
        val phone = PhoneFormatter.format(
            contactCenterNumber,
            "d (ddd) ddd-dd-dd"
        )
        // messageFormat must not be null, and the warning banner must exist with a context,
        // otherwise the !! operators throw.
        val message = String.format(messageFormat!!, phone)
        // Tapping the span hands the formatted phone to emsBannerCallback, and does nothing if no
        // callback is set.
        val foregroundSpan = SpanExtensions.clickableSpan({ _: View ->
            emsBannerCallback?.onCallContactCenter(phone)
        }, ContextCompat.getColor(
            emsBookingBinding.emsWarningBanner!!.context!!, R.color.common_xenon))
        // The span covers the formatted phone number, which starts with "8"
        val phoneNumberStartIndex = message.indexOf("8")
        // The end index is the start plus the formatted phone length, so the span covers exactly
        // the inserted number.
        val phoneNumberEndIndex = phoneNumberStartIndex + phone.length
        val clickableMessage = SpannableString(message)
        clickableMessage.setSpan(
            foregroundSpan,
            phoneNumberStartIndex,
            phoneNumberEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        emsBookingBinding.emsWarningBanner?.setTextHeader(title)
        emsBookingBinding.emsWarningBanner?.setTextBody1(clickableMessage)
        // Marks the body text as containing links so the clickable span can respond to taps.
        emsBookingBinding.emsWarningBanner?.setTextBody1HasLinks(true)
        emsBookingBinding.emsWarningBanner?.setVisibility(View.VISIBLE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder<DetailedTrackedItemViewModel> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // Only the booking view type exists, so every created holder is bound at once and gets the
        // button listener.
        if (viewType == TYPE_EMS_BOOKING) {
            val emsBookingBinding = holder.binding as EmsBookingBinding
            bindEmsBookingInfo(emsBookingBinding)
            // The item is read when the user taps rather than when the holder is created, so the
            // handler uses the model current at that moment. trackingNumber must then be non-null
            // or the !! throws.
            emsBookingBinding.emsBookingNotificationBanner?.setButtonMainClickListener { _: View ->
                val item = getItem()
                var emsBookingInfo: EmsBookingInfo? = null
                if (item != null) {
                    emsBookingInfo = item.emsBookingInfo
                }
                if (listener != null && emsBookingInfo != null) {
                    listener!!.onChangeBookingClick(trackingNumber!!, emsBookingInfo)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(
        item: DetailedTrackedItemViewModel,
        position: Int,
        itemView: View,
        viewHolder: BaseListAdapter<DetailedTrackedItemViewModel>.ViewHolder
    ) {
        // Rebinds the banners on every bind so changes in the model's flags show on the existing
        // view.
        val viewType = getItemViewType(position)
        if (viewType == TYPE_EMS_BOOKING) {
            val emsBookingBinding: EmsBookingBinding = viewHolder.binding as EmsBookingBinding
            bindEmsBookingInfo(emsBookingBinding)
        }
    }

    override fun createBinder(viewType: Int): (View) -> ViewBinding {
        return when (viewType) {
            // Any other view type fails fast, matching getLayoutResId and getItemViewType.
            TYPE_EMS_BOOKING -> EmsBookingBinding::bind
            else -> throw IllegalStateException("wrong view type: $viewType")
        }
    }

    /**
     * The tracking number is copied from the model here because the change-booking handler needs
     * it separately.
     */
    override fun setModel(model: DetailedTrackedItemViewModel?) {
        trackingNumber = model?.trackingNumber
        super.setItem(model)
        // A full refresh is needed because the item count can switch between 0 and 1 when the
        // model changes.
        notifyDataSetChanged()
    }

    /**
     * Only position 0 with booking info is valid, and any other position throws. getItemId relies
     * on this, so its fallback branch is never reached.
     */
    override fun getItemViewType(position: Int): Int {
        if (isBookingPosition(position)) {
            return TYPE_EMS_BOOKING
        }
        throw IllegalStateException()
    }

    private fun isBookingPosition(position: Int): Boolean {
        return position == 0 && hasBookingInfo()
    }

    private fun hasBookingInfo(): Boolean {
        return getItem()?.emsBookingInfo != null
    }

    override fun getLayoutResId(viewType: Int): Int {
        return when (viewType) {
            TYPE_EMS_BOOKING -> R.layout.list_item_ems_booking
            else -> throw IllegalStateException("wrong view type")
        }
    }

    /**
     * Widens getItem to public so callers outside the adapter can read the current model.
     */
    public override fun getItem(): DetailedTrackedItemViewModel? {
        return super.getItem()
    }

    /**
     * The result is 0 without a model, 1 when the model has emsBookingInfo, and 0 when it has
     * none.
     */
    override fun getItemCount(): Int {
        return if (getItem() != null) {
            countBookingItems()
        } else {
            0
        }
    }

    fun setListener(listener: EmsBookingListener?) {
        this.listener = listener
    }

    override fun getItemId(position: Int): Long {
        val id: Long
        val viewType = getItemViewType(position)
        when (viewType) {
            TYPE_EMS_BOOKING -> id = 9L
            else -> id = 30000L
        }
        return id
    }

    /**
     * The count reflects only whether booking info exists, so it is never more than 1.
     */
    private fun countBookingItems(): Int {
        var itemCount = 0
        if (hasBookingInfo()) itemCount += 1
        return itemCount
    }

    fun setDetailsCallback(detailsCallback: TrackedItemDetailsCallback?) {
        this.detailsCallback = detailsCallback
    }

    fun setEmsBannerCallback(emsBannerCallback: EmsBannerCallback) {
        this.emsBannerCallback = emsBannerCallback
    }

    companion object {
        /**
         * The single view type, shared by createBinder, getLayoutResId, getItemViewType and
         * getItemId.
         */
        const val TYPE_EMS_BOOKING = 4
    }
}
