/*
 * Shows a scrolling list of calendar events driven by CalendarEventsPm. The recycler view joins
 * three adapters in a fixed order: a single header cell, the event list and an optional error
 * cell. Each uiData state from the presentation model updates all three, along with the
 * empty-state view and the refresh spinner. User input such as taps, pull-to-refresh, filter
 * chips, reaching the list bottom and items scrolling into view goes to presentation model
 * actions, while its commands open a details sheet, other activities or sign-in. The sign-in
 * result returns through onActivityResult under request code 1001 and becomes userInfoAction or
 * retryAction.
 */
package com.norroria.welreza.client.android.ui.calendarevent

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.databinding.FragmentCalandarEventsBinding
import com.norroria.welreza.client.android.ui.AppActivity
import com.norroria.welreza.client.android.ui.auth.signin.SignInActivity
import com.norroria.welreza.client.android.ui.base.ScreenContract
import com.norroria.welreza.client.android.ui.home.CalendarEventDetailsBottomSheet
import com.norroria.welreza.client.android.ui.sendpackage.base.Screen
import com.norroria.welreza.client.android.ui.sendpackage.send.wayselect.SendPackageScreen
import com.norroria.welreza.client.android.ui.shared.decoration.SpacingItemDecoration
import com.norroria.welreza.client.android.ui.tracking.details.TrackedItemDetailsActivity
import com.norroria.welreza.client.android.ui.tracking.details.sections.EmptyItemViewHolderDelegate
import com.norroria.welreza.client.android.ui.webview.WebViewActivity
import java.util.Optional
import org.joda.time.LocalDate
import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.entities.events.calendar.CalendarEventType
import ru.welreza.mobileapp.widget.adapterdelegates.ListDelegationAdapter
import ru.welreza.mobileapp.widget.adapterdelegates.SingleAdapter

internal class CalendarEventsScreen :
    Screen<CalendarEventsPm, FragmentCalandarEventsBinding>() {

    /**
     * Returned by getAnalyticsId; only this declaration gives it a value.
     */
    private var analyticsId = 0

    /**
     * Holds at most one item; onViewCreated sets Unit here so one empty cell sits above the
     * events.
     */
    private val headerAdapter = SingleAdapter(EmptyItemViewHolderDelegate())

    /**
     * Both callbacks receive the position reported by EventDelegate rather than the event, so the
     * presentation model resolves the event by index.
     */
    private val eventsAdapter = ListDelegationAdapter<CalendarEventsPm.UiData.Event>(
        EventDelegate(
            onItemClick = { position -> runActionWith(presentationModel.eventCellAction, position) },
            onActionClick = {
                    position -> runActionWith(presentationModel.actionButtonAction, position) }
        )
    )

    /**
     * Visible after the events only while uiData.isLastItemError is true; its retry button runs
     * resetPageAction.
     */
    private val errorAdapter = SingleAdapter(
        EventCalendarErrorDelegate {
            runAction(presentationModel.resetPageAction)
        }
    )

    /**
     * Built on first access when onViewCreated assigns it; the argument order fixes the row order:
     * header, events, error.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(headerAdapter, eventsAdapter, errorAdapter)
    }

    /**
     * Acts as the bottom-of-list trigger.
     */
    private val paginationScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Direction 1 means downward, so this holds once the list has settled and cannot move
            // further down. Each later idle state at the bottom runs the action again.
            if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                runAction(presentationModel.filterResetAction)
            }
        }
    }

    /**
     * Passes the list of events that came into view to markViewedAction.
     */
    private val eventViewedScrollListener = EventViewedScrollListener { list ->
        runActionWith(presentationModel.markViewedAction, list)
    }

    /**
     * Connects the presentation model's state and one-shot commands to views and navigation.
     */
    override fun bindPresentationModel(pm: CalendarEventsPm) {
        bindState(pm.uiData) { data ->
            binding.refreshLayout.isRefreshing = data.isLoading
            eventsAdapter.submitList(data.items)
            // setItem(Unit) shows the error cell and setItem(null) removes it.
            errorAdapter.setItem(if (data.isLastItemError) Unit else null)
            // A non-null emptyMessage fills and shows the empty view with its icon, title,
            // subtitle and action text; null hides it.
            val emptyMessage = data.emptyMessage
            if (emptyMessage != null) {
                binding.emptyView.visibility = View.VISIBLE
                binding.emptyView.setIconResource(emptyMessage.iconRes)
                binding.emptyView.setTitle(emptyMessage.title)
                binding.emptyView.setSubtitle(emptyMessage.message)
                binding.emptyView.setActionText(emptyMessage.action)
            } else {
                binding.emptyView.visibility = View.GONE
            }
        }
        // attachCommand and retryCommand both close the host activity.
        bindCommand(pm.attachCommand) {
            activity?.finish()
        }
        bindCommand(pm.selectedEventCommand) { event ->
            CalendarEventDetailsBottomSheet.newInstance(event)
                .show(childFragmentManager, CalendarEventDetailsBottomSheet::class.java.name)
        }
        // The three boolean flags are forwarded unchanged to the details intent.
        bindCommand(pm.trackingLinkCommand) { fda ->
            startActivity(TrackedItemDetailsActivity.createDetailsIntent(requireContext(), fda, true, true, false))
        }
        bindCommand(pm.burnedBonusCommand) {
            AppActivity.start(requireContext(), SendPackageScreen.createContract(null))
        }
        bindCommand(pm.aboxActionCommand) { aboxAction ->
            startActivity(WebViewActivity.createIntent(requireContext(), "", aboxAction))
        }
        bindCommand(pm.userCommand) {
            // The answer comes back to onActivityResult under the same 1001 request code.
            startActivityForResult(SignInActivity.createIntent(requireContext(), null), 1001)
        }
        bindCommand(pm.retryCommand) { 
            activity?.finish()
        }
        
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentCalandarEventsBinding {
        return FragmentCalandarEventsBinding.inflate(inflater, parent, false)
    }

    override fun getAnalyticsId(): Int = analyticsId

    override fun createPresentationModel(): CalendarEventsPm {
        return CalendarEventsPm(
            presentationComponent.calendarEventRepository(),
            presentationComponent.stringProvider(),
            presentationComponent.aBoxEventsService(),
            presentationComponent.analyticsManager(),
            presentationComponent.settingsRepository(),
            presentationComponent.getCachedUser()
        )
    }

    /**
     * For request 1001 the resultCode is ignored; only whether data carries user info decides
     * between userInfoAction and retryAction. Other request codes go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1001) {
            val userInfo = SignInActivity.getUserInfoExtra(data)
            if (userInfo != null) {
                runActionWith(presentationModel.userInfoAction, userInfo)
            } else {
                runAction(presentationModel.retryAction)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestInsetsUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on first creation, so a screen restored from saved state does not ask for the
        // user again.
        if (savedInstanceState == null) {
            runAction(presentationModel.refreshUserAction)
        }
        binding.toolbar.setNavigationOnClickListener {
            handleBackPress()
        }
        binding.refreshLayout.setColorSchemeResources(R.color.common_xenon, R.color.grayscale_blanc)
        // The spinner stops when a later uiData arrives with isLoading false.
        binding.refreshLayout.setOnRefreshListener {
            runAction(presentationModel.filteredUserAction)
        }
        binding.emptyView.setOnActionClickListener {
            runAction(presentationModel.resetPageAction)
        }
        binding.recyclerView.adapter = concatAdapter
        // The same gap is applied above and below every item.
        val verticalSpace = resources.getDimensionPixelSize(R.dimen.spacebar_8dp)
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(0, verticalSpace, 0, verticalSpace)
        )
        // Draws a date header before the first item and before any item whose creationDate falls
        // on a different day from the previous item. Example: items dated the 5th, 5th and 4th get
        // headers before the first and third only. Both lambdas cast items to Event.
        binding.recyclerView.addItemDecoration(
            TextHeaderItemDecorator<CalendarEventsPm.UiData.Event>(
                binding.recyclerView,
                hasHeader = { itemBefore, itemAt ->
                    when {
                        itemAt == null -> false
                        itemBefore == null -> true
                        else -> !DateTimeUtils.isSameDay((itemBefore as CalendarEventsPm.UiData.Event).creationDate, (itemAt as CalendarEventsPm.UiData.Event).creationDate)
                    }
                },
                getHeaderText = { header ->
                    if (header == null) {
                        ""
                    } else {
                        // The header's day is turned into text by formatEventDate.
                        formatEventDate(LocalDate.fromDateFields((header as CalendarEventsPm.UiData.Event).creationDate))
                    }
                }
            )
        )
        binding.recyclerView.addOnScrollListener(paginationScrollListener)
        binding.recyclerView.addOnScrollListener(eventViewedScrollListener)
        // Only the first checked chip id counts. An unknown id or no checked chip sends
        // Optional.empty, which removes the type filter.
        binding.filterChips.setOnCheckedStateChangeListener { _, checkedIds ->
            val type = when (checkedIds.firstOrNull()) {
                R.id.bonusesChip -> CalendarEventType.BONUS
                R.id.trackingChip -> CalendarEventType.TRACKING
                R.id.opsBookingChip -> CalendarEventType.BOOKING
                R.id.aboxChip -> CalendarEventType.ABOX
                else -> null
            }
            runActionWith(presentationModel.typeFilterAction, Optional.ofNullable(type))
        }
        // Fills the header adapter once the view exists.
        headerAdapter.setItem(Unit)
    }

    /**
     * Returns the localized "today" string for the current day. Other dates in the current year
     * use the "d MMMM" pattern, such as "5 March". Dates in any other year add the year, as in "5
     * March 2021".
     */
    private fun formatEventDate(date: LocalDate): String {
        val localDate = date.toDate()
        return when {
            DateTimeUtils.isToday(localDate) -> requireContext().getString(R.string.today)
            DateTimeUtils.currentDateTime().year == date.year -> {
                DateTimeUtils.formatLocal(date, "d MMMM")
            }
            else -> DateTimeUtils.formatLocal(date, "d MMMM yyyy")
        }
    }

    companion object {
        /**
         * Describes this screen for navigation by its class.
         */
        fun contract() = ScreenContract(CalendarEventsScreen::class.java)
    }
    
}
