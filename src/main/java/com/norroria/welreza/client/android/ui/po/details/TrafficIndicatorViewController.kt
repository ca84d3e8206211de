/*
 * Drives a per-hour traffic chart for one weekday, with a popup for choosing the day and taps on
 * the chart for choosing the hour. Incoming day data goes through updateTraffic, which stores it,
 * builds a TrafficIndicatorVm of 24 hourly entries for the selected day and either shows it or
 * shows a placeholder chart with an explanatory text. The selected day, selected hour, stored data
 * and hidden flag are shared state that the popup, the tap listener and state restore all feed
 * back through updateTraffic with forceSetup set. That state is written into the Bundle on save
 * and read back on restore.
 */
package com.norroria.welreza.client.android.ui.po.details

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.po.details.traffic_indicator.TrafficIndicatorView
import com.norroria.welreza.client.android.ui.po.details.traffic_indicator.TrafficIndicatorView.Companion.LoadingInfoVm
import com.norroria.welreza.client.android.ui.po.details.traffic_indicator.TrafficIndicatorView.Companion.TrafficIndicatorVm
import java.text.DecimalFormat
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import ru.welreza.android.domain.model.po.PostOfficeLoadingLevel
import ru.welreza.android.utils.extensions.makeGone
import ru.welreza.android.utils.extensions.setTextOrHide
import ru.welreza.android.utils.extensions.setVisibleOrGone
import ru.welreza.entities.po.HourTrafficEntity
import ru.welreza.entities.po.TrafficInfoEntity

class TrafficIndicatorViewController(
    private val rootWidgetView: View,
    private val vTrafficIndicator: TrafficIndicatorView,
    private val tvTrafficDay: AppCompatTextView,
    private val tvTrafficEmptyDescription: TextView
) {

    private var daysTraffic: List<TrafficInfoEntity> = emptyList()

    /**
     * Holds 1-based day-of-week numbers, the same numbering nextSelectedDay produces; null input
     * to updateTraffic keeps the previous set.
     */
    private var nonWorkingDays: Set<Int?> = emptySet()

    /**
     * Index into weekDayNames, where today is todayIndex; null until the first build picks today.
     */
    private var selectedDay: Int? = null

    /**
     * Hour of day (0..23) whose bubble is highlighted; null lets buildTrafficVm default to the
     * current hour when today is selected.
     */
    private var selectedHour: Int? = null

    private var hidden: Boolean = false

    private val weekDayNames: List<String> by lazy {
        loadWeekDayNames()
    }

    private val dayPopup by lazy {
        createDayPopup()
    }

    private val placeholderVm: TrafficIndicatorVm by lazy {
        createPlaceholderVm()
    }

    private val hourLabels: List<String> by lazy {
        createHourLabels()
    }

    /**
     * Reading dayPopup here builds the popup and loads the day names from resources at
     * construction time.
     */
    init {
        vTrafficIndicator.setOnTapZoneListener(this::onTapZoneSelected)
        dayPopup.anchorView = tvTrafficDay
        tvTrafficDay.setOnClickListener(this::onDayTextClick)
    }

    /** No hour of the shown day has traffic data. */
    private fun TrafficIndicatorVm.isTrafficEmpty(): Boolean = loadingInfoList.all { it.isEmpty }

    private fun hideEmptyDescription() {
        tvTrafficEmptyDescription.makeGone()
    }

    /**
     * Produces "00:00" through "23:00"; for example, hour 7 formats as "07:00".
     */
    private fun createHourLabels(): List<String> {
        val formatter = DecimalFormat("00")
        return (0 until 24).map { hour -> "${formatter.format(hour)}:00" }
    }

    /**
     * Labels every sixth hour: indices 0, 6, 12 and 18.
     */
    private fun isLabelStep(index: Int): Boolean {
        return index % 6 == 0
    }

    private fun createDayPopup(): ListPopupWindow {
        return ListPopupWindow(context)
            .apply {
                setAdapter(
                    ArrayAdapter(
                        context,
                        android.R.layout.simple_spinner_item,
                        weekDayNames
                    )
                )
                setOnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                    onDayPopupItemSelected(
                        this,
                        parent,
                        view,
                        position,
                        id
                    )
                }
            }
    }

    private fun onDayPopupItemSelected(
        popup: ListPopupWindow,
        parent: AdapterView<*>?, view: View?, position: Int, id: Long
    ) {
        selectDay(position)
        popup.dismiss()
    }

    private val isTodaySelected: Boolean
        get() {
            val selectedIndex = selectedDay
            val todayIndex = todayIndex
            return selectedIndex != null && selectedIndex == todayIndex
        }

    /**
     * The hour choice is kept only for today; any other day starts with no highlighted hour.
     * Passing forceSetup true makes updateTraffic redraw even though the data has not changed.
     */
    private fun selectDay(index: Int) {
        selectedDay = index
        if (!isTodaySelected) selectedHour = null
        tvTrafficDay.text = weekDayNames.getOrNull(index).orEmpty()
        updateTraffic(daysTraffic, nonWorkingDays, null, true, hidden)
    }

    fun updateTraffic(
        daysTraffic: List<TrafficInfoEntity>,
        nonWorkingDays: Set<Int?>?,
        hourTraffic: HourTrafficEntity? = null,
        forceSetup: Boolean = false,
        isHidden: Boolean
    ) {
        rootWidgetView.setVisibleOrGone(!isHidden)
        hidden = isHidden
        // When hidden, this returns after hiding the root. Otherwise it skips redundant work only
        // when both inputs match the stored ones, nothing forces a rebuild and a day has already
        // been chosen.
        if (isHidden || daysTraffic == this.daysTraffic && nonWorkingDays == this.nonWorkingDays && !forceSetup && selectedDay != null) {
            return
        }
        this.daysTraffic = daysTraffic
        if (nonWorkingDays != null) this.nonWorkingDays = nonWorkingDays

        // On the first call this may re-enter updateTraffic through selectDay, because selectedDay
        // is still null. The nested call draws once, and this call then continues and draws again.
        val trafficVm = buildTrafficVm(daysTraffic, hourTraffic)
        // Both branches replace the chart with the all-empty placeholder and show a text instead
        // of the data.
        if (nonWorkingDays != null && nonWorkingDays.isNotEmpty() && isWorkingDay(nextSelectedDay)) {
            showNotWorkingDayMessage()
            vTrafficIndicator.setLoadingInfo(placeholderVm)
            return
        } else if (trafficVm.isTrafficEmpty()) {
            showNoDataMessage()
            vTrafficIndicator.setLoadingInfo(placeholderVm)
            return
        }
        hideEmptyDescription()
        vTrafficIndicator.setLoadingInfo(trafficVm)
    }

    private fun showNoDataMessage() {
        tvTrafficEmptyDescription.setTextOrHide(context.getString(R.string.ops_no_data_day_description))
    }

    private fun showNotWorkingDayMessage() {
        tvTrafficEmptyDescription.setTextOrHide(context.getString(R.string.ops_not_working_day_description))
    }

    /**
     * The tapped zone index is used directly as the selected hour.
     */
    private fun onTapZoneSelected(area: Int) {
        selectedHour = area
        updateTraffic(daysTraffic, nonWorkingDays, null, true, hidden)
    }

    private fun onDayTextClick(view: View) {
        dayPopup.show()
    }

    /**
     * Overwrites only the entry whose hour equals the current clock hour, leaving the other hours
     * of the day untouched.
     */
    private fun TrafficInfoEntity.applyHourTraffic(currentHourTraffic: Int): TrafficInfoEntity {
        val updatedHours = hoursLoad.map { hourTraffic ->
            if (hourTraffic.hour == currentHour) hourTraffic.copy(loadPercent = currentHourTraffic)
            else hourTraffic
        }
        return copy(hoursLoad = updatedHours)
    }

    private val currentHour: Int
        get() = LocalTime().hourOfDay

    private fun isWorkingDay(dayIndex: Int?): Boolean {
        return !nonWorkingDays.contains(dayIndex)
    }

    private fun loadWeekDayNames(): List<String> {
        val resources = context.resources
        return resources.getStringArray(R.array.week_day_names).map(String::trim)
    }

    /**
     * Every bar gets load -1, which createLoadingInfo marks as empty. Text shows in the bubbles at
     * the label steps and at the last hour, and no bubble position is set.
     */
    private fun createPlaceholderVm(): TrafficIndicatorVm {
        val loadingData = hourLabels.mapIndexed { i, hourLabel ->
            val isLabelStep = isLabelStep(i)
            createLoadingInfo(
                loadPercent = -1f,
                isLabelStep,
                hourLabel,
                showTextInBubble = isLabelStep || i == hourLabels.size - 1
            )
        }
        return TrafficIndicatorVm(loadingData, bubblePosition = null)
    }

    private val context: Context
        get() = rootWidgetView.context

    /**
     * Joda ISO day of week: 1 for Monday through 7 for Sunday, so todayIndex runs 0..6.
     */
    private val today: Int
        get() = LocalDate.now().dayOfWeek

    private val todayIndex: Int
        get() = today - 1

    private fun getLevelFraction(level: PostOfficeLoadingLevel): Float {
        return when (level) {
            PostOfficeLoadingLevel.HIGH -> 1f
            PostOfficeLoadingLevel.MIDDLE -> .7f
            PostOfficeLoadingLevel.LOW -> .3f
            else -> .1f
        }
    }

    /**
     * Each of the four levels maps to its own color resource, and this when has no else branch.
     */
    private fun getLevelColor(level: PostOfficeLoadingLevel): Int {
        return ContextCompat.getColor(
            context,
            when (level) {
                PostOfficeLoadingLevel.HIGH -> R.color.common_cabernet
                PostOfficeLoadingLevel.MIDDLE -> R.color.common_mandarin
                PostOfficeLoadingLevel.LOW -> R.color.common_citron
                PostOfficeLoadingLevel.UNKNOWN -> R.color.grayscale_divider
            }
        )
    }

    private fun createLoadingInfo(
        loadPercent: Float,
        showTextInGraph: Boolean,
        textInBubble: String,
        showTextInBubble: Boolean
    ): LoadingInfoVm {
        // The fraction is scaled back to a percentage before classification; for example, 0.45f
        // becomes 45.
        val level = PostOfficeLoadingLevel.fromPercentage((loadPercent * 100).toInt())
        val emptyLayerFraction = getLevelFraction(level)
        val emptyLayerColor = getLevelColor(level)
        // Despite its name, this holds a resolved color int, set only for UNKNOWN and null
        // otherwise.
        val fullLayerDrawableId =
            if (level == PostOfficeLoadingLevel.UNKNOWN) ContextCompat.getColor(context, R.color.grayscale_plastique)
            else null
        // The last argument marks the entry as empty; any value at or below zero counts, including
        // the -0.01 used for hours without data.
        return LoadingInfoVm(
            emptyLayerFraction, emptyLayerColor, textInBubble, showTextInGraph,
            showTextInBubble, fullLayerDrawableId, loadPercent <= 0
        )
    }

    private fun buildTrafficVm(
        daysTraffic: List<TrafficInfoEntity>?,
        currentHourTraffic: HourTrafficEntity?
    ): TrafficIndicatorVm {
        // selectDay rebuilds through updateTraffic, so by the time this returns selectedDay is set
        // and the nested build does not recurse again.
        if (selectedDay == null) selectDay(todayIndex)
        if (selectedHour == null && isTodaySelected) selectedHour = currentHour
        var trafficForSelectedDay = daysTraffic
        // The live value for the current hour is merged only into today's entry and only while
        // today is selected. Writing the result back to the field keeps that value for later
        // redraws, which pass null hour traffic.
        if (isTodaySelected && currentHourTraffic != null) {
            trafficForSelectedDay = daysTraffic?.map { dayTraffic ->
                if (dayTraffic.dayOfWeek == today) {
                    dayTraffic.applyHourTraffic(currentHourTraffic.loadPercent)
                } else {
                    dayTraffic
                }
            }
            this.daysTraffic = trafficForSelectedDay.orEmpty()
        }
        // Day entries are 1-based, so selected index 2 matches dayOfWeek 3. With no match, an
        // entry with no hours is used, which makes every bar empty.
        val trafficForSelectedDayFinal = trafficForSelectedDay?.find { dayTraffic ->
            dayTraffic.dayOfWeek == (selectedDay ?: 0) + 1
        } ?: TrafficInfoEntity(todayIndex, emptyList())
        // A missing hour becomes -1 / 100f = -0.01, so it is drawn as empty. A load of 45 becomes
        // 0.45.
        val loadingData = hourLabels.mapIndexed { index, hourLabel ->
            val hourTraffic =
                trafficForSelectedDayFinal.hoursLoad.find { hourTraffic -> hourTraffic.hour == index }
            val isLabelStep = isLabelStep(index)
            createLoadingInfo(
                loadPercent = (hourTraffic?.loadPercent ?: -1) / 100f,
                isLabelStep,
                hourLabel,
                isLabelStep || index == hourLabels.size - 1 || index == selectedHour
            )
        }
        return TrafficIndicatorVm(loadingData, selectedHour)
    }

    // Day-of-week number (1-based) of the selected day; 0 when nothing is selected
    private val nextSelectedDay: Int
        get() = (selectedDay ?: -1) + 1

    /**
     * Fields are assigned before selectDay, so the forced rebuild it triggers uses the restored
     * data and hidden flag. Removing the key keeps a later restore from the same Bundle from
     * repeating this. With no saved day, index 0 is selected.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle) {
        (savedInstanceState.getSerializable(TAG) as? State)?.apply {
            savedInstanceState.remove(TAG)
            nonWorkingDays = workingDaysIds
            this@TrafficIndicatorViewController.daysTraffic = this.daysTraffic
            selectedHour = selectedBubblePosition
            hidden = isHide
            selectDay(selectedDayIndex ?: 0)
        }
    }

    /**
     * Argument order follows the State constructor: hidden flag, day set, day data, selected day,
     * then selected hour.
     */
    fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(
            TAG, State(
                hidden, nonWorkingDays, daysTraffic, selectedDay, selectedHour
            )
        )
    }

    companion object {

        private val TAG = TrafficIndicatorViewController::class.java.simpleName
    }


}
