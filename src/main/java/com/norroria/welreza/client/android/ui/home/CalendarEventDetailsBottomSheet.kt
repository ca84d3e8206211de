/*
 * Shows one calendar event in a bottom sheet dialog and turns taps on it into presentation-model
 * actions. The event travels serialized in the fragment arguments and is handed, with five
 * dependencies, to the presentation model, whose state is loading, error, or one of four content
 * kinds: tracking, booking, abox or bonuses. Each content kind is drawn by its own renderer into
 * one shared set of views, which that renderer resets first. Clicks send Unit to the matching
 * child PM, and the child PMs answer with commands this fragment carries out: copying text,
 * opening screens, showing a dialog, toast or snackbar, or dismissing the sheet.
 */
package com.norroria.welreza.client.android.ui.home

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isGone

import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.CalendarEventDetailsBottomSheetBinding
import com.norroria.welreza.client.android.di.component.getPresentationComponent
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheetPm.CalendarEventInfosType
import com.norroria.welreza.client.android.ui.home.CalendarEventSectionPm.CalendarEventEventUiStateType
import com.norroria.welreza.client.android.ui.po.booking_info.PostOfficeBookingInfoScreen
import com.norroria.welreza.client.android.ui.po.details.PostOfficeDetailsActivity
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackageScreen
import com.norroria.welreza.client.android.ui.shared.view.bottomsheet.PmSupportBottomSheetDialogFragment
import com.norroria.welreza.client.android.ui.tracking.TrackingNavigator
import com.norroria.welreza.client.android.ui.webview.WebViewActivity

import me.soldavio.rxpm.acceptUnit
import me.soldavio.rxpm.widget.DialogControl

import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.extensions.createClickableSpan
import ru.welreza.android.utils.extensions.setClickableText
import ru.welreza.entities.events.calendar.CalendarEvent
import ru.welreza.entities.po.booking.OpsBookingInfoEntity
import ru.welreza.mobileapp.widget.Snackbar
import ru.welreza.mobileapp.widget.ValueCellView

// The cells take their subtitle through setSubtitle (a Kotlin class: no synthetic property).
private var ValueCellView.subtitle: CharSequence?
    get() = getSubtitle()
    set(value) = setSubtitle(value)

/**
 * Forwards to the utils function of the same name, written with its full package because that
 * function is not imported here. The renderers call it on a SpannedString built from an info
 * subtitle, with exactly one span each time.
 */
private fun SpannedString.applyClickableSpans(vararg spans: ClickableSpan?) =
    ru.welreza.android.utils.extensions.applyClickableSpans(this, *spans)

/**
 * Bottom sheet whose views are shared by every state. Each content renderer first hides the rows
 * and buttons it may not need, then shows and fills only the ones its event type uses, so rows
 * left over from an earlier state are hidden before the new one is drawn.
 */
class CalendarEventDetailsBottomSheet: PmSupportBottomSheetDialogFragment<CalendarEventDetailsBottomSheetPm>() {

    // Backing field for the view binding. It is set in onCreateDialog and cleared in
    // onDestroyView, so the fragment does not hold the inflated views after they are destroyed.
    private var _binding: CalendarEventDetailsBottomSheetBinding? = null
    // Non-null accessor over _binding, and every renderer reaches the views through it. Reading it
    // before onCreateDialog or after onDestroyView throws a NullPointerException through the !!
    // operator.
    val binding: CalendarEventDetailsBottomSheetBinding
        get() = _binding!!

    // Holds the factory, the argument key and the clip label. Both constants are private, so only
    // this class uses them.
    companion object {
        /**
         * Bundle key under which newInstance stores the event and createPresentationModel reads it
         * back. Both sides must use this same constant.
         */
        private const val EXTRA_CALENDAR_EVENT_KEY: String = "EXTRA_CALENDAR_EVENT_KEY"
        /**
         * Clip label passed with every copied text by the three copy-to-clipboard handlers.
         */
        private const val COPY_TEXT_LABEL = "label"

        /**
         * Factory for the sheet. The event goes into the arguments bundle rather than a
         * constructor parameter, so the system can recreate the fragment with its no-argument
         * constructor and still find the event. putSerializable only accepts a Serializable, so
         * CalendarEvent must be one.
         */
        fun newInstance(
            calendarEvent: CalendarEvent
        ): CalendarEventDetailsBottomSheet {
            return CalendarEventDetailsBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_CALENDAR_EVENT_KEY, calendarEvent)
                }
            }
        }
    }

    // Rebuilds the presentation model from the arguments bundle and five dependencies taken from
    // the presentation component. requireArguments and requireContext both throw if the fragment
    // has no arguments or is not attached.
    override fun createPresentationModel(): CalendarEventDetailsBottomSheetPm {
        // If the argument is missing, or is not a CalendarEvent, the safe cast yields null and the
        // elvis throws. The sheet cannot start without an event.
        val calendarEvent = requireArguments().getSerializable(EXTRA_CALENDAR_EVENT_KEY) as? CalendarEvent ?: throw Exception("CalendarEvent is missing")
        val analyticsManager = getPresentationComponent(requireContext()).analyticsManager()
        val bookingRepository = getPresentationComponent(requireContext()).opsBookingRepository()
        val stringProvider = getPresentationComponent(requireContext()).stringProvider()
        val calendarRepository = getPresentationComponent(requireContext()).calendarEventRepository()
        val timeProvider = getPresentationComponent(requireContext()).timeProvider()
        return CalendarEventDetailsBottomSheetPm(calendarEvent, analyticsManager, bookingRepository, stringProvider, calendarRepository, timeProvider)
    }

    // Inflates the binding with the dialog's own layout inflater, so the sheet's views exist as
    // soon as the dialog does. From this point until onDestroyView, binding is safe to read.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        if (savedInstanceState == null) presentationModel.action.consumer
        val dialog = super.onCreateDialog(savedInstanceState)
        _binding = CalendarEventDetailsBottomSheetBinding.inflate(dialog.layoutInflater)
        // The root passes through the inherited wrapContentView before it becomes the dialog's
        // content view.
        dialog.setContentView(wrapContentView(binding.root))
        return dialog
    }

    // After the view is destroyed, the binding is released. Any later read of binding throws.
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Binds the state stream first, then the command streams of the booking, tracking, bonuses and
    // abox child PMs. Every private handler further down is reached only through these bindings or
    // through the click listeners the renderers install.
    override fun onBindPresentationModel(pm: CalendarEventDetailsBottomSheetPm) {
        // Each new state goes to handleStateUi. It is called with the PM as receiver, so it can
        // reach trackingPm, bookingPm, aboxPm and bonusesPm directly.
        bindState(presentationModel.uiState) { ui -> pm.handleStateUi(ui) }

        // Wires the booking PM's commands, including the cancel confirmation dialog.
        bookingDialog()

        // Wires the tracking PM's commands.
        bindTrackingStreams()

        // Wires the bonuses PM's commands.
        bonusesStreams()

        // Wires the abox PM's commands.
        aboxStreams()
    }

    // Tracking PM commands. The booking command opens post office details for a branch url, the
    // text command copies a label, the track number command opens tracking details, and the ok
    // command dismisses the sheet.
    private fun bindTrackingStreams() {
        bindCommand(presentationModel.trackingPm.bookingCommand, ::openPostOfficeDetailsFromTracking)
        bindCommand(presentationModel.trackingPm.textCommand, ::copyLabelToClipboard)
        bindCommand(presentationModel.trackingPm.trackNumberCommand, ::openTrackingScreen)
        bindCommand(presentationModel.trackingPm.okCommand, ::dismissOnUnit)
    }

    // Bonuses PM commands. Copy tracking copies text, the tracking link opens tracking details, ok
    // dismisses the sheet, and send parcel opens the send-package screen.
    private fun bonusesStreams() {
        bindCommand(presentationModel.bonusesPm.copyTrackingCommand, ::copyLabelFromBonuses)
        bindCommand(presentationModel.bonusesPm.trackingLinkCommand, ::openTrackingFromBonuses)
        bindCommand(presentationModel.bonusesPm.okCommand, ::dismissOnBonusesEvent)
        bindCommand(presentationModel.bonusesPm.sendParcelCommand, ::openSendPackageScreen)
    }

    // Abox PM commands. They open a web view url or post office details, or dismiss the sheet.
    private fun aboxStreams() {
        bindCommand(presentationModel.aboxPm.webViewUrlCommand, ::openWebViewUrl)
        bindCommand(presentationModel.aboxPm.postOfficeCommand, ::openPostOfficeDetailsFromAbox)
        bindCommand(presentationModel.aboxPm.okCommand, ::dismissOnAboxEvent)
    }

    // Booking PM commands. The dialog control shows the dialog built by createCancelAlertDialog
    // and gets the user's choice back. okCommand and copyAddressCommand use the handlers named
    // dismissOnTrackingEvent and copyLabelFromTracking. The error and date alert commands show a
    // toast and a snackbar.
    private fun bookingDialog() {
        bindCommand(presentationModel.bookingPm.officeNumberCommand, ::openPostOfficeDetailsFromBooking)
        bindCommand(presentationModel.bookingPm.bookingNumberCommand, ::openBookingInfoScreen)
        bindDialogControl(presentationModel.bookingPm.dialogControl, ::createCancelAlertDialog)
        bindCommand(presentationModel.bookingPm.okCommand, ::dismissOnTrackingEvent)
        bindCommand(presentationModel.bookingPm.errorCommand, ::showUnknownErrorToast)
        bindCommand(presentationModel.bookingPm.copyAddressCommand, ::copyLabelFromTracking)
        bindCommand(presentationModel.bookingPm.bookingDateAlertCommand, ::showSnackbarMessage)
    }

    // Routes a state to its renderer. Loading and error are matched by equality, the four content
    // kinds by type. Because this when is the function's expression body and has no else, the
    // compiler requires a branch for every state subtype: a new subtype will not compile until it
    // is handled here.
    private fun CalendarEventDetailsBottomSheetPm.handleStateUi(
        ui: CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUi,
    ) = when (ui) {
        // Only shows the progress bar. Each content renderer hides it again as its first step.
        CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiLoading -> binding.showLoading()
        // An error state closes the sheet instead of drawing anything.
        CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiError -> onError()
        is CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentTracking -> state(ui, trackingPm)
        is CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentBooking -> state(ui, this.bookingPm)
        is CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentAbox -> state(ui, aboxPm)
        is CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentBonuses -> state(ui, bonusesPm)
    }

    // Every other view keeps whatever it showed before, so content from a previous state stays as
    // it was drawn.
    private fun CalendarEventDetailsBottomSheetBinding.showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    // Dismisses the sheet, since there is no error view to show.
    private fun onError() {
        dismiss()
    }

    // Bridges from the PM-receiver dispatcher to the binding-receiver renderer. The four state
    // overloads are chosen by the static type of ui.
    private fun state(ui: CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentTracking, pm: CalendarEventDetailsTrackingPm) {
        binding.state(ui, pm)
    }

    // Draws a tracking event. It resets the shared rows, sets the badge, subtitle, time, icon and
    // title line limit, then picks a layout by type. The courier, postman and partner states
    // listed below get a clickable title and one of two helper layouts, while the returned-parcel
    // and arrived states are drawn inline. For any type matched by neither when, only the common
    // fields are set and the title text is left as it was.
    private fun CalendarEventDetailsBottomSheetBinding.state(
        tracking: CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentTracking,
        pm: CalendarEventDetailsTrackingPm
    ) {
        // Hidden first because the loading state may have shown it.
        progressBar.visibility = View.GONE

        // hide info1 - info3, info5 and action buttons by default in any ui case
        info1.visibility = View.GONE
        info2.visibility = View.GONE
        info3.visibility = View.GONE
        // Unlike the other rows, info4 is driven by data here rather than hidden. It is gone
        // exactly when the state has no info4, and its text is that info's title.
        info4.isGone = tracking.info4 == null
        info4.setText(tracking.info4?.title)
        info5.visibility = View.GONE
        actionButton1.visibility = View.GONE
        actionButton2.visibility = View.GONE

        // badge
        if (tracking.iconBadge != null) {
            // iconBadge is a drawable resource id. setImageResource needs a non-null value, and
            // the null check above smart-casts it.
            iconBadge.visibility = View.VISIBLE
            iconBadge.setImageResource(tracking.iconBadge)
        } else {
            // clear the previous badge image
            iconBadge.setImageDrawable(null)
            iconBadge.visibility = View.GONE
        }

        // subtitle
        if (tracking.subtitle != null) {
            // The subtitle's text and maxLines are applied only when it is shown. A hidden
            // subtitle keeps its earlier text, unseen while it is gone.
            subtitle.visibility = View.VISIBLE
            subtitle.text = tracking.subtitle
            subtitle.maxLines = tracking.subtitleMaxLines
        } else {
            subtitle.visibility = View.GONE
        }

        // title, time, icons, icon background
        time.text = tracking.time
        // The icon and its background are resource ids set for every tracking type, so each
        // tracking state must carry both.
        icon.setImageResource(tracking.icon)
        iconBackground.setBackgroundResource(tracking.iconBackground)
        // titleMaxLines is applied for every type, including those whose title text this method
        // leaves untouched.
        title.maxLines = tracking.titleMaxLines
        // The twenty types in this first when are exactly the ones the second when sends to
        // bindTrackingWithInfos or bindTrackingWithButtonOnly, and those helpers set no title. A
        // type added to one list must also be added to the other, or its title text is never set.
        when (tracking.type) {
            // clickable titles
            CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_WAIT_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_PAY_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_PAYMENT_VERIFICATION,
            CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_PREPARING_FOR_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_PREPARING_FOR_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_PAY_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_PAYMENT_VERIFICATION,
            CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_WAITING_COURIER,
            CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_COURIER_BRING_PARCEL,
            CalendarEventEventUiStateType.TRACKING_OMS_PICKER_SEARCH,
            CalendarEventEventUiStateType.TRACKING_OMS_PICKER_COURIER_ON_WAY,
            CalendarEventEventUiStateType.TRACKING_OMS_PICKER_PARCEL_IN_BRANCH,
            CalendarEventEventUiStateType.TRACKING_OMS_PICKER_NEED_PAY,
            CalendarEventEventUiStateType.TRACKING_OMS_PICKER_PAYMENT_VERIFICATION,
            CalendarEventEventUiStateType.TRACKING_CURIER_PREPARING_FOR_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_CURIER_WAIT_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_POSTMAN_WAIT_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_POSTMAN_PAY_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_POSTMAN_PREPARING_FOR_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_POSTMAN_PAYMENT_VERIFICATION -> {
                // Builds the title as a SpannedString with one span colored common_xenon. A tap on
                // the span reaches onTrackingSecondaryLinkClick, which sends trackNumberAction.
                title.setClickableText(
                    SpannedString(tracking.title),
                    createClickableSpan(
                        { onTrackingSecondaryLinkClick(pm, it) },
                        ContextCompat.getColor(root.context, R.color.common_xenon)
                    )
                )
            }
            else -> {}
        }

        // ui state
        when (tracking.type) {
            // This second when picks the row layout. These seven types show info2, info3 and the
            // primary button, while the thirteen after them show only the button.
            CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_PREPARING_FOR_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_WAIT_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_PREPARING_FOR_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_CURIER_PREPARING_FOR_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_CURIER_WAIT_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_POSTMAN_WAIT_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_POSTMAN_PREPARING_FOR_DELIVERY -> bindTrackingWithInfos(tracking, binding, pm)
            // Button-only types: every info row stays hidden from the reset, and only
            // actionButton1 appears.
            CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_PAY_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_OMS_POSTMAN_PAYMENT_VERIFICATION,
            CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_PAY_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_WAITING_COURIER,
            CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_COURIER_BRING_PARCEL,
            CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_PAYMENT_VERIFICATION,
            CalendarEventEventUiStateType.TRACKING_OMS_PICKER_SEARCH,
            CalendarEventEventUiStateType.TRACKING_OMS_PICKER_COURIER_ON_WAY,
            CalendarEventEventUiStateType.TRACKING_OMS_PICKER_PARCEL_IN_BRANCH,
            CalendarEventEventUiStateType.TRACKING_OMS_PICKER_NEED_PAY,
            CalendarEventEventUiStateType.TRACKING_OMS_PICKER_PAYMENT_VERIFICATION,
            CalendarEventEventUiStateType.TRACKING_POSTMAN_PAY_DELIVERY,
            CalendarEventEventUiStateType.TRACKING_POSTMAN_PAYMENT_VERIFICATION -> bindTrackingWithButtonOnly(tracking, binding, pm)
            // Returned parcel: a plain title, up to two rows with links and the primary button.
            // Each row appears only when its info is present. The span in info1 sends
            // branchNumberAction, the span in info2 sends trackNumberAction.
            CalendarEventEventUiStateType.TRACKING_HYPER_PARTNER_COURIER_RETURNS_PARCEL -> {
                title.text = tracking.title
                tracking.info1?.let {
                    info1.visibility = View.VISIBLE
                    // The link flag is set before the spanned subtitle in every branch that gives
                    // a cell clickable spans.
                    info1.setSubtitleHasLinks(true)
                    info1.setTitle(it.title)
                    info1.subtitle = SpannedString(it.subtitle).applyClickableSpans(
                        createClickableSpan({ view -> onTrackingInfoLinkClick(pm, view) }, ContextCompat.getColor(root.context, R.color.common_xenon))
                    )
                }
                tracking.info2?.let {
                    info2.visibility = View.VISIBLE
                    info2.setSubtitleHasLinks(true)
                    info2.setTitle(it.title)
                    info2.subtitle = SpannedString(it.subtitle).applyClickableSpans(
                        createClickableSpan({ view -> onTrackingSecondInfoLinkClick(pm, view) }, ContextCompat.getColor(root.context, R.color.common_xenon))
                    )
                }

                // The main button sends primaryButtonAction, as the buttons of both helper layouts
                // do.
                actionButton1.setOnClickListener { onTrackingMainButtonClick(pm, it) }
                actionButton1.visibility = View.VISIBLE
                actionButton1.setLabel(tracking.actionButton1Title)
            }
            // Arrived: a clickable title whose span sends branchNumberAction, up to three rows and
            // up to two buttons.
            CalendarEventEventUiStateType.TRACKING_ARRIVED -> {
                title.setClickableText(
                    SpannedString(tracking.title),
                    createClickableSpan(
                        { onTrackingTitleClick(pm, it) },
                        ContextCompat.getColor(root.context, R.color.common_xenon)
                    )
                )

                // info1 has two targets. The span inside its subtitle sends trackNumberAction, and
                // a tap anywhere else on the cell sends primaryTextAction. Its end drawable is
                // required, because icon!! throws if the info has none.
                tracking.info1?.let {
                    info1.visibility = View.VISIBLE
                    info1.setSubtitleHasLinks(true)
                    info1.setTitle(it.title)
                    info1.subtitle = SpannedString(it.subtitle).applyClickableSpans(
                        createClickableSpan({ view -> onTrackingInfoPostOfficeLinkClick(pm, view) }, ContextCompat.getColor(root.context, R.color.common_xenon))
                    )
                    info1.setDrawableEnd(it.icon!!)
                    info1.setOnClickListener { view -> onTrackingInfoActionClick(pm, view) }
                }

                // info2 shows a plain subtitle and sends secondaryTextAction when tapped. Its icon
                // must be non-null too.
                tracking.info2?.let {
                    info2.visibility = View.VISIBLE
                    info2.setTitle(it.title)
                    info2.subtitle = it.subtitle
                    info2.setDrawableEnd(it.icon!!)
                    info2.setOnClickListener { view -> onTrackingSecondInfoActionClick(pm, view) }
                }

                // info3 has no click listener, and its end drawable is cleared so it carries no
                // icon from an earlier state.
                tracking.info3?.let {
                    info3.visibility = View.VISIBLE
                    info3.setTitle(it.title)
                    info3.subtitle = it.subtitle
                    info3.setDrawableEnd(null)
                }

                // Both listeners are installed even if a button stays hidden. A view that is GONE
                // receives no taps.
                actionButton1.setOnClickListener { onTrackingPrimaryButtonClick(pm, it) }
                actionButton2.setOnClickListener { onTrackingSecondaryButtonClick(pm, it) }

                // With no button titles at all, the primary button is shown with a fixed string
                // resource. Otherwise each button appears only for a non-null title. For example,
                // actionButton1Title = null and actionButton2Title = "X" shows only actionButton2,
                // while button1 stays gone from the reset.
                if (tracking.actionButton1Title == null && tracking.actionButton2Title == null) {
                    actionButton1.visibility = View.VISIBLE
                    actionButton1.setLabel(getString(R.string.feature_calendar_event_booking_action_button_title_2))
                } else {
                    tracking.actionButton1Title?.let { title ->
                        actionButton1.visibility = View.VISIBLE
                        actionButton1.setLabel(title)
                    }
                    tracking.actionButton2Title?.let { title ->
                        actionButton2.visibility = View.VISIBLE
                        actionButton2.text = title
                    }
                }
            }
            else -> {}
        }
    }

    // The click handlers below ignore the view and push Unit into one PM action each. Several
    // share an action: onTrackingButtonClick, onTrackingActionClick, onTrackingPrimaryButtonClick
    // and onTrackingMainButtonClick all send primaryButtonAction, so editing one of them leaves
    // the others unchanged.
    private fun onTrackingSecondaryLinkClick(pm: CalendarEventDetailsTrackingPm, view: View) {
        pm.trackNumberAction.acceptUnit()
    }

    // Installed on the primary button by bindTrackingWithButtonOnly.
    private fun onTrackingButtonClick(pm: CalendarEventDetailsTrackingPm, view: View) {
        pm.primaryButtonAction.acceptUnit()
    }

    // Installed on the primary button by bindTrackingWithInfos.
    private fun onTrackingActionClick(pm: CalendarEventDetailsTrackingPm, view: View) {
        pm.primaryButtonAction.acceptUnit()
    }

    // Sent from the arrived state's title span.
    private fun onTrackingTitleClick(pm: CalendarEventDetailsTrackingPm, view: View) {
        pm.branchNumberAction.acceptUnit()
    }

    // Tap on the whole info1 cell in the arrived state.
    private fun onTrackingInfoActionClick(pm: CalendarEventDetailsTrackingPm, view: View) {
        pm.primaryTextAction.acceptUnit()
    }

    // Sent from the span inside info1's subtitle in the arrived state. It sends trackNumberAction,
    // the same action as the clickable titles of the twenty listed types.
    private fun onTrackingInfoPostOfficeLinkClick(pm: CalendarEventDetailsTrackingPm, view: View) {
        pm.trackNumberAction.acceptUnit()
    }

    // Tap on the info2 cell in the arrived state.
    private fun onTrackingSecondInfoActionClick(pm: CalendarEventDetailsTrackingPm, view: View) {
        pm.secondaryTextAction.acceptUnit()
    }

    // Primary button of the arrived state.
    private fun onTrackingPrimaryButtonClick(pm: CalendarEventDetailsTrackingPm, view: View) {
        pm.primaryButtonAction.acceptUnit()
    }

    // Second button of the arrived state, and the only place that sends secondaryButtonAction.
    private fun onTrackingSecondaryButtonClick(pm: CalendarEventDetailsTrackingPm, view: View) {
        pm.secondaryButtonAction.acceptUnit()
    }

    // Span in info1's subtitle in the returned-parcel state.
    private fun onTrackingInfoLinkClick(pm: CalendarEventDetailsTrackingPm, view: View) {
        pm.branchNumberAction.acceptUnit()
    }

    // Span in info2's subtitle in the returned-parcel state.
    private fun onTrackingSecondInfoLinkClick(pm: CalendarEventDetailsTrackingPm, view: View) {
        pm.trackNumberAction.acceptUnit()
    }

    // Primary button of the returned-parcel state.
    private fun onTrackingMainButtonClick(pm: CalendarEventDetailsTrackingPm, view: View) {
        pm.primaryButtonAction.acceptUnit()
    }

    // Shows only the primary button with its title and wires it to primaryButtonAction. The info
    // rows stay as the renderer's reset left them.
    private fun bindTrackingWithButtonOnly(tracking: CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentTracking, binding: CalendarEventDetailsBottomSheetBinding, pm: CalendarEventDetailsTrackingPm) {
        binding.actionButton1.setOnClickListener { onTrackingButtonClick(pm, it) }
        binding.actionButton1.visibility = View.VISIBLE
        binding.actionButton1.setLabel(tracking.actionButton1Title)
    }

    // Shows info2 and info3 when they are present, plus the primary button; info1 stays hidden.
    // Both rows get plain subtitles, with no links, icons or listeners.
    private fun bindTrackingWithInfos(tracking: CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentTracking, binding: CalendarEventDetailsBottomSheetBinding, pm: CalendarEventDetailsTrackingPm) {
        tracking.info2?.let {
            binding.info2.visibility = View.VISIBLE
            binding.info2.setTitle(it.title)
            binding.info2.subtitle = it.subtitle
        }

        tracking.info3?.let {
            binding.info3.visibility = View.VISIBLE
            binding.info3.setTitle(it.title)
            binding.info3.subtitle = it.subtitle
        }

        binding.actionButton1.setOnClickListener { onTrackingActionClick(pm, it) }
        binding.actionButton1.visibility = View.VISIBLE
        binding.actionButton1.setLabel(tracking.actionButton1Title)
    }

    // Bridges to the booking renderer with the booking child PM.
    private fun state(ui: CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentBooking, pm: CalendarEventDetailsBookingPm) {
        binding.state(ui, pm)
    }

    // Draws a booking event. Unlike the other renderers, it hides every row, the badge and the
    // subtitle outright. It then always shows info1 as the address, info2 as the location and the
    // primary button, whatever else the data holds.
    private fun CalendarEventDetailsBottomSheetBinding.state(
        booking: CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentBooking,
        pm: CalendarEventDetailsBookingPm
    ) {
        progressBar.visibility = View.GONE

        iconBadge.visibility = View.GONE
        subtitle.visibility = View.GONE
        info1.visibility = View.GONE
        info2.visibility = View.GONE
        info3.visibility = View.GONE
        info4.visibility = View.GONE
        info5.visibility = View.GONE
        actionButton1.visibility = View.GONE
        actionButton2.visibility = View.GONE

        // icon, icon background, time
        icon.setImageResource(booking.icon)
        iconBackground.setBackgroundResource(booking.iconBackground)
        iconBadge.visibility = View.GONE
        time.text = booking.time

        // subtitle
        subtitle.isGone = true

        // The clickable-code variant passes two spans: the first sends bookingNumberClickAction,
        // the second officeNumberClickAction. Otherwise one span sends officeNumberClickAction.
        if (booking.isReservationCodeClickable) {
            title.setClickableText(
                SpannedString(booking.title),
                createClickableSpan(
                    { onBookingTitleLinkClick(pm, it) },
                    ContextCompat.getColor(root.context, R.color.common_xenon)
                ),
                createClickableSpan(
                    { onBookingSecondLinkClick(pm, it) },
                    ContextCompat.getColor(root.context, R.color.common_xenon)
                ))
        } else {
            title.setClickableText(
                SpannedString(booking.title),
                createClickableSpan(
                    { onBookingTitleClick(pm, it) },
                    ContextCompat.getColor(root.context, R.color.common_xenon)
                ))
        }
        title.maxLines = booking.titleMaxLines

        // getValue throws NoSuchElementException when a key is absent, so a booking state must
        // carry both the address and the location infos, each with a non-null icon. A tap on the
        // address row sends copyAddressAction.
        booking.infos.getValue(CalendarEventInfosType.BOOKING_INFO_ADDRESS).let {
            info1.visibility = View.VISIBLE
            info1.setTitle(it.title)
            info1.subtitle = it.subtitle
            info1.setDrawableEnd(it.icon!!)
            info1.setOnClickListener { view -> onBookingInfo1Click(pm, view) }
        }

        // A tap on the location row sends whenClickAction.
        booking.infos.getValue(CalendarEventInfosType.BOOKING_INFO_LOCATION).let {
            info2.visibility = View.VISIBLE
            info2.setTitle(it.title)
            info2.subtitle = it.subtitle
            info2.setDrawableEnd(it.icon!!)
            info2.setOnClickListener { view -> onBookingInfo2Click(pm, view) }
        }

        // The isActionButtonProgressBarActive flag is passed to setProgress on every redraw, so a
        // new state can switch the button's progress on or off. A tap sends actionButtonAction.
        actionButton1.visibility = View.VISIBLE
        actionButton1.setLabel(booking.buttonTitle)
        actionButton1.setProgress(booking.isActionButtonProgressBarActive)
        actionButton1.setOnClickListener { onBookingActionClick(pm, it) }
    }

    // The booking handlers ignore the view and push Unit into the booking PM.
    // officeNumberClickAction has two senders: the second title span and the single title span.
    private fun onBookingTitleLinkClick(pm: CalendarEventDetailsBookingPm, view: View) {
        pm.bookingNumberClickAction.acceptUnit()
    }

    private fun onBookingSecondLinkClick(pm: CalendarEventDetailsBookingPm, view: View) {
        pm.officeNumberClickAction.acceptUnit()
    }

    private fun onBookingTitleClick(pm: CalendarEventDetailsBookingPm, view: View) {
        pm.officeNumberClickAction.acceptUnit()
    }

    private fun onBookingInfo1Click(pm: CalendarEventDetailsBookingPm, view: View) {
        pm.copyAddressAction.acceptUnit()
    }

    private fun onBookingInfo2Click(pm: CalendarEventDetailsBookingPm, view: View) {
        pm.whenClickAction.acceptUnit()
    }

    private fun onBookingActionClick(pm: CalendarEventDetailsBookingPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    // Bridges to the abox renderer with the abox child PM.
    private fun state(ui: CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentAbox, pm: CalendarEventDetailsAboxPm) {
        binding.state(ui, pm)
    }

    // Draws an abox event. Rows are reset, then shown per type. In most branches a value cell
    // appears only when its info's isDisplay is true. Post office rows, hints, the promo
    // description, the acceptance period and the prolongation offer's cost are shown whenever
    // their branch runs.
    private fun CalendarEventDetailsBottomSheetBinding.state(
        abox: CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentAbox,
        pm: CalendarEventDetailsAboxPm
    ) {
        progressBar.visibility = View.GONE

        // hide info1 - info5 and actionButton2 by default in any ui case
        info1.visibility = View.GONE
        info2.visibility = View.GONE
        info3.visibility = View.GONE
        info4.visibility = View.GONE
        info5.visibility = View.GONE
        // Shown rather than hidden: every type listed in the when below gives this button a label
        // and a click listener.
        actionButton1.visibility = View.VISIBLE
        actionButton2.visibility = View.GONE

        // badge
        if (abox.iconBadge != null) {
            iconBadge.visibility = View.VISIBLE
            iconBadge.setImageResource(abox.iconBadge)
        } else {
            // clear the previous badge image
            iconBadge.setImageDrawable(null)
            iconBadge.visibility = View.GONE
        }

        // subtitle
        if (abox.subtitle != null) {
            subtitle.visibility = View.VISIBLE
            subtitle.text = abox.subtitle
            subtitle.maxLines = abox.subtitleMaxLines
        } else {
            subtitle.visibility = View.GONE
        }

        time.text = abox.time
        icon.setImageResource(abox.icon)
        iconBackground.setBackgroundResource(abox.iconBackground)
        title.maxLines = abox.titleMaxLines
        // The title is a link only when hasHeaderLink is true, with three exceptions.
        // ABOX_WAITING_ACCEPT_CONTRACT always links, and ABOX_CONTRACT_SIGNED,
        // ABOX_RPO_RECEIVING_ACCEPT and ABOX_PROMO never do. Every getValue below needs its key
        // present in abox.infos, or it throws.
        when (abox.type) {
            CalendarEventEventUiStateType.ABOX_PAYMENT_RENT_OFFER -> {
                if (abox.hasHeaderLink) {
                    title.setClickableText(
                        SpannedString(abox.title),
                        createClickableSpan(
                            { onAboxPaymentLinkClick(pm, it) },
                            ContextCompat.getColor(root.context, R.color.common_xenon)
                        ))
                } else {
                    title.text = abox.title
                }
                // Example: rent cost with isDisplay = true, deadline false and box number true
                // makes info1 and info3 visible, while info2 stays gone from the reset. A gone
                // view takes no space, so no gap is left.
                abox.infos.getValue(CalendarEventInfosType.ABOX_PAYMENT_RENT_OFFER_INFO_RENT_COST).let {
                    if (it.isDisplay) {
                        info1.visibility = View.VISIBLE
                        info1.setTitle(it.title)
                        info1.subtitle = it.subtitle
                        info1.setDrawableEnd(null)
                    }
                }

                abox.infos.getValue(CalendarEventInfosType.ABOX_PAYMENT_RENT_OFFER_INFO_DEADLINE_DATE).let {
                    if (it.isDisplay) {
                        info2.visibility = View.VISIBLE
                        info2.setTitle(it.title)
                        info2.subtitle = it.subtitle
                        info2.setDrawableEnd(null)
                    }
                }

                abox.infos.getValue(CalendarEventInfosType.ABOX_PAYMENT_RENT_OFFER_INFO_BOX_NUMBER).let {
                    if (it.isDisplay) {
                        info3.visibility = View.VISIBLE
                        info3.setTitle(it.title)
                        info3.subtitle = it.subtitle
                        info3.setDrawableEnd(null)
                    }
                }
                // Title link to linkAction and button to actionButtonAction: the pattern shared by
                // most abox types.
                actionButton1.setLabel(abox.actionButtonTitle)
                actionButton1.setOnClickListener { onAboxPaymentActionClick(pm, it) }
            }

            CalendarEventEventUiStateType.ABOX_WAITING_RENT_OFFER -> {
                if (abox.hasHeaderLink) {
                    title.setClickableText(
                        SpannedString(abox.title),
                        createClickableSpan(
                            { onAboxWaitingOfferLinkClick(pm, it) },
                            ContextCompat.getColor(root.context, R.color.common_xenon)
                        ))
                } else {
                    title.text = abox.title
                }
                abox.infos.getValue(CalendarEventInfosType.ABOX_WAITING_RENT_OFFER_INFO_RENT_COST).let {
                    if (it.isDisplay) {
                        info1.visibility = View.VISIBLE
                        info1.setTitle(it.title)
                        info1.subtitle = it.subtitle
                        info1.setDrawableEnd(null)
                    }
                }

                abox.infos.getValue(CalendarEventInfosType.ABOX_WAITING_RENT_OFFER_INFO_DEADLINE_DATE).let {
                    if (it.isDisplay) {
                        info2.visibility = View.VISIBLE
                        info2.setTitle(it.title)
                        info2.subtitle = it.subtitle
                        info2.setDrawableEnd(null)
                    }
                }

                abox.infos.getValue(CalendarEventInfosType.ABOX_WAITING_RENT_OFFER_INFO_BOX_NUMBER).let {
                    if (it.isDisplay) {
                        info3.visibility = View.VISIBLE
                        info3.setTitle(it.title)
                        info3.subtitle = it.subtitle
                        info3.setDrawableEnd(null)
                    }
                }
                actionButton1.setLabel(abox.actionButtonTitle)
                actionButton1.setOnClickListener { onAboxWaitingOfferActionClick(pm, it) }
            }

            CalendarEventEventUiStateType.ABOX_RENT_NOT_PAID_OFFER -> {
                if (abox.hasHeaderLink) {
                    title.setClickableText(
                        SpannedString(abox.title),
                        createClickableSpan(
                            { onAboxNotPaidLinkClick(pm, it) },
                            ContextCompat.getColor(root.context, R.color.common_xenon)
                        ))
                } else {
                    title.text = abox.title
                }
                abox.infos.getValue(CalendarEventInfosType.ABOX_RENT_NOT_PAID_OFFER_INFO_BOX_NUMBER).let {
                    if (it.isDisplay) {
                        info1.visibility = View.VISIBLE
                        info1.setTitle(it.title)
                        info1.subtitle = it.subtitle
                        info1.setDrawableEnd(null)
                    }
                }

                // The hint goes into info4 as plain text taken from the info's title. The info's
                // subtitle is not used.
                abox.infos.getValue(CalendarEventInfosType.ABOX_RENT_NOT_PAID_OFFER_INFO_HINT).let {
                    info4.visibility = View.VISIBLE
                    info4.text = it.title
                }
                actionButton1.setLabel(abox.actionButtonTitle)
                actionButton1.setOnClickListener { onAboxNotPaidActionClick(pm, it) }
            }

            // This type's title always carries a link, and it sends postOfficeLinkAction rather
            // than linkAction.
            CalendarEventEventUiStateType.ABOX_WAITING_ACCEPT_CONTRACT -> {
                title.setClickableText(
                    SpannedString(abox.title),
                    createClickableSpan(
                        { onAboxAcceptContractLinkClick(pm, it) },
                        ContextCompat.getColor(root.context, R.color.common_xenon)
                    ))
                abox.infos.getValue(CalendarEventInfosType.ABOX_WAITING_ACCEPT_CONTRACT_INFO_BOX_NUMBER).let {
                    if (it.isDisplay) {
                        info1.visibility = View.VISIBLE
                        info1.setTitle(it.title)
                        info1.subtitle = it.subtitle
                        info1.setDrawableEnd(null)
                    }
                }

                abox.infos.getValue(CalendarEventInfosType.ABOX_WAITING_ACCEPT_CONTRACT_INFO_HINT).let {
                    info4.visibility = View.VISIBLE
                    info4.text = it.title
                }
                actionButton1.setLabel(abox.actionButtonTitle)
                actionButton1.setOnClickListener { onAboxAcceptContractActionClick(pm, it) }
            }

            CalendarEventEventUiStateType.ABOX_CONTRACT_SIGNED -> {
                title.text = abox.title
                // The post office row is shown without checking isDisplay, with a link in its
                // subtitle that sends postOfficeLinkAction.
                abox.infos.getValue(CalendarEventInfosType.ABOX_CONTRACT_SIGNED_INFO_POST_OFFICE_NUMBER).let { info ->
                    info1.visibility = View.VISIBLE
                    info1.setSubtitleHasLinks(true)
                    info1.setTitle(info.title)
                    info1.subtitle = SpannedString(info.subtitle).applyClickableSpans(
                        createClickableSpan(
                            { onAboxSignedPostOfficeLinkClick(pm, it) },
                            ContextCompat.getColor(root.context, R.color.common_xenon)
                        )
                    )
                    info1.setDrawableEnd(null)
                }

                abox.infos.getValue(CalendarEventInfosType.ABOX_CONTRACT_SIGNED_INFO_BOX_NUMBER).let {
                    if (it.isDisplay) {
                        info2.visibility = View.VISIBLE
                        info2.setTitle(it.title)
                        info2.subtitle = it.subtitle
                        info2.setDrawableEnd(null)
                    }
                }

                actionButton1.setLabel(abox.actionButtonTitle)
                actionButton1.setOnClickListener { onAboxSignedActionClick(pm, it) }
            }

            // Rent in progress: an optional title link, an unconditional post office row with a
            // link, and a box number row gated by isDisplay.
            CalendarEventEventUiStateType.ABOX_RENT_IN_PROGRESS -> {
                if (abox.hasHeaderLink) {
                    title.setClickableText(
                        SpannedString(abox.title),
                        createClickableSpan(
                            { onAboxRentInProgressLinkClick(pm, it) },
                            ContextCompat.getColor(root.context, R.color.common_xenon)
                        ))
                } else {
                    title.text = abox.title
                }
                abox.infos.getValue(CalendarEventInfosType.ABOX_RENT_IN_PROGRESS_INFO_POST_OFFICE_NUMBER).let { info ->
                    info1.visibility = View.VISIBLE
                    info1.setSubtitleHasLinks(true)
                    info1.setTitle(info.title)
                    info1.subtitle = SpannedString(info.subtitle).applyClickableSpans(
                        createClickableSpan(
                            { onAboxRentInProgressPostOfficeLinkClick(pm, it) },
                            ContextCompat.getColor(root.context, R.color.common_xenon)
                        )
                    )
                    info1.setDrawableEnd(null)
                }
                abox.infos.getValue(CalendarEventInfosType.ABOX_RENT_IN_PROGRESS_INFO_BOX_NUMBER).let {
                    if (it.isDisplay) {
                        info2.visibility = View.VISIBLE
                        info2.setTitle(it.title)
                        info2.subtitle = it.subtitle
                        info2.setDrawableEnd(null)
                    }
                }
                actionButton1.setLabel(abox.actionButtonTitle)
                actionButton1.setOnClickListener { onAboxRentInProgressActionClick(pm, it) }
            }

            // Receiving accept: a plain title, a post office row with a link and an acceptance
            // period row, both always shown, then a box number row only when isDisplay is true.
            CalendarEventEventUiStateType.ABOX_RPO_RECEIVING_ACCEPT -> {
                title.text = abox.title
                abox.infos.getValue(CalendarEventInfosType.ABOX_RPO_RECEIVING_ACCEPT_INFO_POST_OFFICE_NUMBER).let { info ->
                    info1.visibility = View.VISIBLE
                    info1.setSubtitleHasLinks(true)
                    info1.setTitle(info.title)
                    info1.subtitle = SpannedString(info.subtitle).applyClickableSpans(
                        createClickableSpan(
                            { onAboxRpoPostOfficeLinkClick(pm, it) },
                            ContextCompat.getColor(root.context, R.color.common_xenon)
                        )
                    )
                    info1.setDrawableEnd(null)
                }

                abox.infos.getValue(CalendarEventInfosType.ABOX_RPO_RECEIVING_ACCEPT_INFO_ACCEPT_PERIOD).let {
                    info2.visibility = View.VISIBLE
                    info2.setTitle(it.title)
                    info2.subtitle = it.subtitle
                    info2.setDrawableEnd(null)
                }

                abox.infos.getValue(CalendarEventInfosType.ABOX_RPO_RECEIVING_ACCEPT_INFO_BOX_NUMBER).let {
                    if (it.isDisplay) {
                        info3.visibility = View.VISIBLE
                        info3.setTitle(it.title)
                        info3.subtitle = it.subtitle
                        info3.setDrawableEnd(null)
                    }
                }
                actionButton1.setLabel(abox.actionButtonTitle)
                actionButton1.setOnClickListener { onAboxRpoActionClick(pm, it) }
            }

            CalendarEventEventUiStateType.ABOX_RENT_PROLONGATION_OFFER -> {
                if (abox.hasHeaderLink) {
                    title.setClickableText(
                        SpannedString(abox.title),
                        createClickableSpan(
                            { onAboxProlongationOfferLinkClick(pm, it) },
                            ContextCompat.getColor(root.context, R.color.common_xenon)
                        ))
                } else {
                    title.text = abox.title
                }
                // The cost always goes into the separate info5 block rather than a value cell,
                // with its two texts set directly on info5Subtitle and info5Title.
                abox.infos.getValue(CalendarEventInfosType.ABOX_RENT_PROLONGATION_OFFER_INFO_RENT_COST).let { cost ->
                    info5.visibility = View.VISIBLE
                    info5Subtitle.text = cost.title
                    info5Title.text = cost.subtitle
                }

                // strike through amount of discount
                abox.amountOfDiscount?.let {
                    // StrikethroughSpan from 0 to the string's length with
                    // SPAN_EXCLUSIVE_EXCLUSIVE covers the whole amount. For example, a 5-character
                    // amount is struck over 0..5.
                    val spannable = SpannableString(it)
                    spannable.setSpan(StrikethroughSpan(), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    info5Hint.text = spannable
                }
                // The box number uses info1 here because info5 holds the cost.
                abox.infos.getValue(CalendarEventInfosType.ABOX_RENT_PROLONGATION_OFFER_INFO_BOX_NUMBER).let {
                    if (it.isDisplay) {
                        info1.visibility = View.VISIBLE
                        info1.setTitle(it.title)
                        info1.subtitle = it.subtitle
                        info1.setDrawableEnd(null)
                    }
                }
                actionButton1.setLabel(abox.actionButtonTitle)
                actionButton1.setOnClickListener { onAboxProlongationOfferActionClick(pm, it) }
            }

            CalendarEventEventUiStateType.ABOX_RENT_PROLONGATION -> {
                if (abox.hasHeaderLink) {
                    title.setClickableText(
                        SpannedString(abox.title),
                        createClickableSpan(
                            { onAboxProlongationLinkClick(pm, it) },
                            ContextCompat.getColor(root.context, R.color.common_xenon)
                        ))
                } else {
                    title.text = abox.title
                }
                // Prolongation: rent cost in info1 and box number in info2, each shown only when
                // isDisplay is true.
                abox.infos.getValue(CalendarEventInfosType.ABOX_RENT_PROLONGATION_INFO_RENT_COST).let {
                    if (it.isDisplay) {
                        info1.visibility = View.VISIBLE
                        info1.setTitle(it.title)
                        info1.subtitle = it.subtitle
                        info1.setDrawableEnd(null)
                    }
                }
                abox.infos.getValue(CalendarEventInfosType.ABOX_RENT_PROLONGATION_INFO_BOX_NUMBER).let {
                    if (it.isDisplay) {
                        info2.visibility = View.VISIBLE
                        info2.setTitle(it.title)
                        info2.subtitle = it.subtitle
                        info2.setDrawableEnd(null)
                    }
                }
                actionButton1.setLabel(abox.actionButtonTitle)
                actionButton1.setOnClickListener { onAboxProlongationActionClick(pm, it) }
            }

            CalendarEventEventUiStateType.ABOX_NEW_RENT_PERIOD -> {
                if (abox.hasHeaderLink) {
                    title.setClickableText(
                        SpannedString(abox.title),
                        createClickableSpan(
                            { onAboxNewPeriodLinkClick(pm, it) },
                            ContextCompat.getColor(root.context, R.color.common_xenon)
                        ))
                } else {
                    title.text = abox.title
                }

                // New rent period: the period goes in info1 and the box number in info2, each
                // gated by isDisplay.
                abox.infos.getValue(CalendarEventInfosType.ABOX_NEW_RENT_PERIOD_INFO_RENT_PERIOD).let {
                    if (it.isDisplay) {
                        info1.visibility = View.VISIBLE
                        info1.setTitle(it.title)
                        info1.subtitle = it.subtitle
                        info1.setDrawableEnd(null)
                    }
                }

                abox.infos.getValue(CalendarEventInfosType.ABOX_NEW_RENT_PERIOD_INFO_BOX_NUMBER).let {
                    if (it.isDisplay) {
                        info2.visibility = View.VISIBLE
                        info2.setTitle(it.title)
                        info2.subtitle = it.subtitle
                        info2.setDrawableEnd(null)
                    }
                }
                actionButton1.setLabel(abox.actionButtonTitle)
                actionButton1.setOnClickListener { onAboxNewPeriodActionClick(pm, it) }
            }

            CalendarEventEventUiStateType.ABOX_RENT_REFUSAL -> {
                if (abox.hasHeaderLink) {
                    title.setClickableText(
                        SpannedString(abox.title),
                        createClickableSpan(
                            { onAboxRefusalLinkClick(pm, it) },
                            ContextCompat.getColor(root.context, R.color.common_xenon)
                        ))
                } else {
                    title.text = abox.title
                }

                // Refusal: the box number in info1 gated by isDisplay, and the hint in info4
                // always shown.
                abox.infos.getValue(CalendarEventInfosType.ABOX_RENT_REFUSAL_INFO_BOX_NUMBER).let {
                    if (it.isDisplay) {
                        info1.visibility = View.VISIBLE
                        info1.setTitle(it.title)
                        info1.subtitle = it.subtitle
                        info1.setDrawableEnd(null)
                    }
                }

                abox.infos.getValue(CalendarEventInfosType.ABOX_RENT_REFUSAL_INFO_HINT).let { info ->
                    info4.visibility = View.VISIBLE
                    info4.text = info.title
                }
                actionButton1.setLabel(abox.actionButtonTitle)
                actionButton1.setOnClickListener { onAboxRefusalActionClick(pm, it) }
            }

            // Promo: a plain title, the description in info4 and the primary button, with no value
            // cells.
            CalendarEventEventUiStateType.ABOX_PROMO -> {
                title.text = abox.title
                abox.infos.getValue(CalendarEventInfosType.ABOX_PROMO_INFO_EVENT_DESCRIPTION).let { info ->
                    info4.visibility = View.VISIBLE
                    info4.text = info.title
                }
                actionButton1.setLabel(abox.actionButtonTitle)
                actionButton1.setOnClickListener { onAboxPromoActionClick(pm, it) }
            }
            else -> {}
        }
    }

    // The abox handlers push Unit into one of three actions: linkAction for title links,
    // postOfficeLinkAction for post office links and the contract title, and actionButtonAction
    // for every primary button.
    private fun onAboxPaymentLinkClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.linkAction.acceptUnit()
    }

    private fun onAboxPaymentActionClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    private fun onAboxWaitingOfferLinkClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.linkAction.acceptUnit()
    }

    private fun onAboxWaitingOfferActionClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    private fun onAboxNotPaidLinkClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.linkAction.acceptUnit()
    }

    private fun onAboxNotPaidActionClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    // Used by the ABOX_WAITING_ACCEPT_CONTRACT title, not by a post office row.
    private fun onAboxAcceptContractLinkClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.postOfficeLinkAction.acceptUnit()
    }

    private fun onAboxAcceptContractActionClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    private fun onAboxSignedPostOfficeLinkClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.postOfficeLinkAction.acceptUnit()
    }

    private fun onAboxSignedActionClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    private fun onAboxRentInProgressLinkClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.linkAction.acceptUnit()
    }

    private fun onAboxRentInProgressPostOfficeLinkClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.postOfficeLinkAction.acceptUnit()
    }

    private fun onAboxRentInProgressActionClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    private fun onAboxRpoPostOfficeLinkClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.postOfficeLinkAction.acceptUnit()
    }

    private fun onAboxRpoActionClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    private fun onAboxProlongationOfferLinkClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.linkAction.acceptUnit()
    }

    private fun onAboxProlongationOfferActionClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    private fun onAboxProlongationLinkClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.linkAction.acceptUnit()
    }

    private fun onAboxProlongationActionClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    private fun onAboxNewPeriodLinkClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.linkAction.acceptUnit()
    }

    private fun onAboxNewPeriodActionClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    private fun onAboxRefusalLinkClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.linkAction.acceptUnit()
    }

    private fun onAboxRefusalActionClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    private fun onAboxPromoActionClick(pm: CalendarEventDetailsAboxPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    // Bridges to the bonuses renderer with the bonuses child PM.
    private fun state(ui: CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentBonuses, pm: CalendarEventDetailsBonusesPm) {
        binding.state(ui, pm)
    }

    // Draws a bonus event. It resets rows and buttons, then each bonus type fills info1, info2 and
    // the primary button. Every getValue needs its key in bonuses.infos, and the barcode rows also
    // need a non-null icon.
    private fun CalendarEventDetailsBottomSheetBinding.state(
        bonuses: CalendarEventDetailsBottomSheetPm.CalendarEventDetailsStateUiContentBonuses,
        pm: CalendarEventDetailsBonusesPm
    ) {
        progressBar.visibility = View.GONE

        // hide info1-5 and action buttons by default in any ui case
        info1.visibility = View.GONE
        info2.visibility = View.GONE
        info3.visibility = View.GONE
        info4.visibility = View.GONE
        info5.visibility = View.GONE
        actionButton1.visibility = View.GONE
        actionButton2.visibility = View.GONE

        // badge
        if (bonuses.iconBadge != null) {
            iconBadge.visibility = View.VISIBLE
            iconBadge.setImageResource(bonuses.iconBadge)
        } else {
            // clear the previous badge image
            iconBadge.setImageDrawable(null)
            iconBadge.visibility = View.GONE
        }

        // subtitle
        if (bonuses.subtitle != null) {
            subtitle.visibility = View.VISIBLE
            subtitle.text = bonuses.subtitle
            subtitle.maxLines = bonuses.subtitleMaxLines
        } else {
            subtitle.visibility = View.GONE
        }

        // title, time, icons, icon background
        time.text = bonuses.time
        icon.setImageResource(bonuses.icon)
        iconBackground.setBackgroundResource(bonuses.iconBackground)
        title.maxLines = bonuses.titleMaxLines

        when (bonuses.type) {
            CalendarEventEventUiStateType.BONUS_INCREASED -> {
                title.text = bonuses.title
                // Barcode row: the span in its subtitle sends trackingLinkAction, and a tap on the
                // cell sends copyTrackingAction.
                bonuses.infos.getValue(CalendarEventInfosType.BONUS_INCREASED_INFO_BARCODE).let { info ->
                    info1.visibility = View.VISIBLE
                    info1.setSubtitleHasLinks(true)
                    info1.setTitle(info.title)
                    info1.subtitle = SpannedString(info.subtitle).applyClickableSpans(
                        createClickableSpan(
                            { onBonusIncreasedLinkClick(pm, it) },
                            ContextCompat.getColor(root.context, R.color.common_xenon)
                        )
                    )
                    info1.setDrawableEnd(info.icon!!)
                    info1.setOnClickListener { onBonusIncreasedInfoClick(pm, it) }
                }
                bonuses.infos.getValue(CalendarEventInfosType.BONUS_INCREASED_INFO_BONUS_AMOUNT).let { info ->
                    info2.visibility = View.VISIBLE
                    info2.setTitle(info.title)
                    info2.subtitle = info.subtitle

                    // The amount's subtitle is tinted common_jardin only while the fragment has a
                    // context. If context is null, the tint is skipped and the row is still shown.
                    context?.let { ContextCompat.getColorStateList(it, R.color.common_jardin) }?.let { info2.setSubtitleColor(it) }
                }
                actionButton1.visibility = View.VISIBLE
                actionButton1.setLabel(bonuses.actionButton1Title)
                actionButton1.setOnClickListener { onBonusIncreasedActionClick(pm, it) }
            }
            // Decreased: the same layout and actions as increased, with no tint on the amount row.
            CalendarEventEventUiStateType.BONUS_DECREASED -> {
                title.text = bonuses.title
                bonuses.infos.getValue(CalendarEventInfosType.BONUS_DECREASED_INFO_BARCODE).let { info ->
                    info1.visibility = View.VISIBLE
                    info1.setSubtitleHasLinks(true)
                    info1.setTitle(info.title)
                    info1.subtitle = SpannedString(info.subtitle).applyClickableSpans(
                        createClickableSpan(
                            { onBonusDecreasedLinkClick(pm, it) },
                            ContextCompat.getColor(root.context, R.color.common_xenon)
                        )
                    )
                    info1.setDrawableEnd(info.icon!!)
                    info1.setOnClickListener { onBonusDecreasedInfoClick(pm, it) }
                }
                bonuses.infos.getValue(CalendarEventInfosType.BONUS_DECREASED_INFO_BONUS_AMOUNT).let { info ->
                    info2.visibility = View.VISIBLE
                    info2.setTitle(info.title)
                    info2.subtitle = info.subtitle
                }
                actionButton1.visibility = View.VISIBLE
                actionButton1.setLabel(bonuses.actionButton1Title)
                actionButton1.setOnClickListener { onBonusDecreasedActionClick(pm, it) }
            }
            // Burned: two plain rows, amount and burn date, with no links or row listeners.
            CalendarEventEventUiStateType.BONUS_BURNED -> {
                title.text = bonuses.title
                bonuses.infos.getValue(CalendarEventInfosType.BONUS_BURNED_INFO_BONUS_AMOUNT).let { info ->
                    info1.visibility = View.VISIBLE
                    info1.setTitle(info.title)
                    info1.subtitle = info.subtitle
                }
                bonuses.infos.getValue(CalendarEventInfosType.BONUS_BURNED_INFO_BURN_DATE).let { info ->
                    info2.visibility = View.VISIBLE
                    info2.setTitle(info.title)
                    info2.subtitle = info.subtitle
                }
                actionButton1.visibility = View.VISIBLE
                // The label falls back to actionButton2Title when actionButton1Title is null. For
                // example, null and "Send" give button1 the label "Send".
                bonuses.actionButton1Title?.let { actionButton1.setLabel(it) } ?: actionButton1.setLabel(bonuses.actionButton2Title)
                actionButton1.setOnClickListener { onBonusBurnedActionClick(pm, it) }
            }
            else -> {}
        }
    }

    // Both barcode links send trackingLinkAction and both cell taps send copyTrackingAction. All
    // three bonus buttons send actionButtonAction.
    private fun onBonusIncreasedLinkClick(pm: CalendarEventDetailsBonusesPm, view: View) {
        pm.trackingLinkAction.acceptUnit()
    }

    private fun onBonusIncreasedInfoClick(pm: CalendarEventDetailsBonusesPm, view: View) {
        pm.copyTrackingAction.acceptUnit()
    }

    private fun onBonusIncreasedActionClick(pm: CalendarEventDetailsBonusesPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    private fun onBonusDecreasedLinkClick(pm: CalendarEventDetailsBonusesPm, view: View) {
        pm.trackingLinkAction.acceptUnit()
    }

    private fun onBonusDecreasedInfoClick(pm: CalendarEventDetailsBonusesPm, view: View) {
        pm.copyTrackingAction.acceptUnit()
    }

    private fun onBonusDecreasedActionClick(pm: CalendarEventDetailsBonusesPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    private fun onBonusBurnedActionClick(pm: CalendarEventDetailsBonusesPm, view: View) {
        pm.actionButtonAction.acceptUnit()
    }

    // Copies the text under COPY_TEXT_LABEL, then confirms with a long toast. The same steps
    // appear in copyLabelToClipboard and copyLabelFromTracking.
    private fun copyLabelFromBonuses(label: String) {
        AppUtils.copyToClipboard(context, COPY_TEXT_LABEL, label)
        Toast.makeText(context, getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG).show()
    }

    // requireActivity throws if the fragment is detached when the command arrives.
    private fun openTrackingFromBonuses(trackingNumber: String) {
        TrackingNavigator(requireActivity()).startTrackingDetails(trackingNumber)
    }

    private fun dismissOnBonusesEvent(unit: Unit) {
        dismiss()
    }

    // Opens the send-package screen through AppActivity, with a contract built from null.
    private fun openSendPackageScreen(unit: Unit) {
        startActivity(AppActivity.createIntent(requireContext(), SendPackageScreen.createContract(null)))
    }

    // Bound to the tracking PM's text command. It takes a nullable label and passes it on
    // unchanged.
    private fun copyLabelToClipboard(label: String?) {
        AppUtils.copyToClipboard(context, COPY_TEXT_LABEL, label)
        Toast.makeText(context, getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG).show()
    }

    // Bound to the tracking PM's track number command, and it opens the same tracking details as
    // openTrackingFromBonuses.
    private fun openTrackingScreen(trackingNumber: String) {
        TrackingNavigator(requireActivity()).startTrackingDetails(trackingNumber)
    }

    // Bound to the tracking PM's ok command.
    private fun dismissOnUnit(unit: Unit) {
        dismiss()
    }

    // Bound to bookingPm.okCommand.
    private fun dismissOnTrackingEvent(unit: Unit) {
        dismiss()
    }

    // Bound to bookingPm.copyAddressCommand.
    private fun copyLabelFromTracking(label: String) {
        AppUtils.copyToClipboard(context, COPY_TEXT_LABEL, label)
        Toast.makeText(context, getString(R.string.copied_to_clipboard), Toast.LENGTH_LONG).show()
    }

    // The branch url goes to PostOfficeDetailsActivity with false as the third argument. The
    // booking and abox openers build the same intent.
    private fun openPostOfficeDetailsFromTracking(branchUrl: String) {
        startActivity(PostOfficeDetailsActivity.newIntent(requireContext(), branchUrl, false))
    }

    private fun openPostOfficeDetailsFromBooking(branchUrl: String) {
        startActivity(PostOfficeDetailsActivity.newIntent(requireContext(), branchUrl, false))
    }

    // Builds the dialog shown through bookingPm.dialogControl. The positive button sends true and
    // the negative button sends false back through sendResult, which is how the PM learns the
    // choice. All texts come from CancelAlertData.
    private fun createCancelAlertDialog(
        data: CalendarEventDetailsBookingPm.CancelAlertData,
        dc: DialogControl<CalendarEventDetailsBookingPm.CancelAlertData, Boolean>
    ): Dialog =
        AlertDialog.Builder(context)
            .setTitle(data.title)
            .setMessage(data.message)
            .setCancelable(true)
            .setPositiveButton(data.positiveButtonTitle) { _, _ -> dc.sendResult(true) }
            .setNegativeButton(data.negativeButtonTitle) { _, _ -> dc.sendResult(false) }
            .create()

    // Opens the booking info screen for the entity carried by bookingNumberCommand, with null as
    // the last argument.
    private fun openBookingInfoScreen(bookingInfo: OpsBookingInfoEntity) {
        startActivity(
            PostOfficeBookingInfoScreen.createIntent(
                requireContext(),
                bookingInfo,
                null
            )
        )
    }

    // The url must be non-null, because !! throws otherwise.
    private fun openWebViewUrl(url: String?) {
        startActivity(WebViewActivity.createIntent(requireContext(), "", url!!))
    }

    // Bound to the abox PM's ok command.
    private fun dismissOnAboxEvent(unit: Unit) {
        dismiss()
    }

    // Bound to the abox PM's post office command.
    private fun openPostOfficeDetailsFromAbox(branchUrl: String) =
        startActivity(PostOfficeDetailsActivity.newIntent(requireContext(), branchUrl, false))

    // Anchors the snackbar to the sheet dialog's decor view, so it is drawn in the dialog's
    // window, which sits above the activity. If the dialog or its window is null, the safe-call
    // chain stops and nothing is shown.
    private fun showSnackbarMessage(text: String) {
        dialog?.window?.decorView
            ?.let { Snackbar.makeWithText(it, text, ru.welreza.mobileapp.widget.Snackbar.Style.DEFAULT) }
            ?.positionSnackbarBelowTop()
            ?.show()
    }

    // Bound to bookingPm.errorCommand, and shows a long toast with a fixed message.
    private fun showUnknownErrorToast(unit: Unit) =
        Toast.makeText(requireContext(), resources.getString(R.string.error_unknown_toast), Toast.LENGTH_LONG).show()

    // Moves the snackbar to the top of its parent with a 50 dp top margin, and returns it so
    // show() can follow. Margin and gravity are changed only when the view's layout params are
    // FrameLayout.LayoutParams.
    private fun Snackbar.positionSnackbarBelowTop() = apply {
        val params = this.view.layoutParams as? FrameLayout.LayoutParams
        val marginTopInDp = 50f
        // applyDimension multiplies dp by the display density, and toInt truncates. For example,
        // at density 2.75, 50 dp gives 137.5, stored as 137 px.
        val marginTopInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginTopInDp, resources.displayMetrics).toInt()
        params?.topMargin = marginTopInPx
        params?.gravity = Gravity.TOP
        this.view.layoutParams = (params)
        this.setDuration(1)
    }
}
