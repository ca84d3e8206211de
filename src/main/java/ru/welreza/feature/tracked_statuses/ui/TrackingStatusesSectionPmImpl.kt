/*
 * Builds the row list for a tracking status section from a stream of group histories and a
 * settings stream. A tap on a group arrives through action and toggles that group's id in
 * selectedGroups. Any change to settings, groups or selection then rebuilds the whole list. Each
 * group gives one header row, followed by its history rows when expanded. Dot and trail colors
 * carry over from each group to the next, and the companion helpers build the row text.
 */
package ru.welreza.feature.tracked_statuses.ui

import android.content.res.Resources

import io.reactivex.Observable

import ru.welreza.android.utils.DateTimeUtils
import ru.welreza.core.utils.WeightUtils
import ru.welreza.entities.settings.Settings
import ru.welreza.entities.ti.GroupHistory
import ru.welreza.entities.ti.TrackedItemHistory
import ru.welreza.feature.trackingstatuses.impl.R

internal class TrackingStatusesSectionPmImpl(
    private val groupHistoryObservable: Observable<List<GroupHistory>>,
    private val settingsObservable: Observable<Settings>,
    private val resources: Resources
) : TrackingStatusesSectionPm() {

    private val selectedGroups = State<Set<GroupId>>(emptySet())

    /**
     * A first tap on a group adds its id and a second tap removes it; a new set is published each
     * time rather than changing the current one.
     */
    override val action: Action<GroupId> = Action<GroupId>().handledBy { observable ->
        observable.subscribe { expanded: GroupId ->
            val newSelectedGroups = selectedGroups.value.toMutableSet()
            if (newSelectedGroups.contains(expanded)) {
                newSelectedGroups.remove(expanded)
            } else {
                newSelectedGroups.add(expanded)
            }
            selectedGroups.acceptValue(newSelectedGroups)
        }
    }

    private val groups = groupHistoryObservable.toState { it }

    private val isRemoteStatusCheckEnabled = settingsObservable.toState(false) { it.isGroupHistoryEnabled }

    /**
     * The emitted value is ignored; the latest value of each of the three sources is read instead.
     */
    override val state: State<UiData> = Observable.merge(
        isRemoteStatusCheckEnabled.observable,
        groups.observable,
        selectedGroups.observable
    ).toState { _ ->
        val theGroups = groups.valueOrNull
        // A false or not yet known setting, or groups that have not arrived, both give an empty
        // UiData.
        if (isRemoteStatusCheckEnabled.valueOrNull == true && theGroups != null) {
            val items = ArrayList<Any>()
            val theSelectedGroups = selectedGroups.value
            // Pairs each group with the one after it, the last group getting null, so each step
            // can look ahead.
            val groupsWithNext = theGroups.mapIndexed { index, group ->
                group to theGroups.getOrNull(index + 1)
            }
            // Dot color: none for the first group, grey for future groups,
            // otherwise the status color of the previous group.
            var dotColorRes: Int? = null
            groupsWithNext.forEachIndexed { index, (group, next) ->
                val groupId = GroupId(
                    code = group.code,
                    direction = group.direction
                )
                val expandable = group.originTrackingHistoryItems.isNotEmpty()
                // A selected group with no history items stays collapsed.
                val expanded = theSelectedGroups.contains(groupId) && expandable
                val defaultColor = NewStatusIconHelper.getStatusColor(group)
                // Marks the last non-feature group, one followed by a feature group or by nothing;
                // for non-feature A, B then feature C, only B is struck through.
                val strikethrough = (!group.isFeature && (next == null || next.isFeature))
                // In that example A gets no dot, B gets A's status color from the assignment at
                // the loop's end, and C gets steel.
                if (index == 0) {
                    dotColorRes = null
                } else if (group.isFeature) {
                    dotColorRes = R.color.grayscale_steel
                }
                // Trail below the header: steel after a collapsed struck-through group that has
                // later groups, none after the collapsed last group, otherwise the group's own
                // status color.
                val itemDotColorRes = when {
                    strikethrough && next != null && !expanded -> R.color.grayscale_steel
                    !expanded && next == null -> null
                    else -> defaultColor
                }
                items.add(
                    GroupTrackingStatusDelegate.Data(
                        id = groupId,
                        title = group.title,
                        subtitle = buildGroupSubtitle(resources, group),
                        imageRes = NewStatusIconHelper.getHistoryIconRes(group),
                        imageTintRes = NewStatusIconHelper.getHistoryTextColor(group),
                        imageBackgroundTintRes = NewStatusIconHelper.getHistoryBackgroundColor(group),
                        itemDotColorRes = dotColorRes,
                        trailColorRes = itemDotColorRes,
                        expandable = expandable,
                        expanded = expanded,
                        strikethrough = strikethrough
                    )
                )
                // Only the last history row takes the group's strikethrough, and the last row of
                // the last group draws no trail.
                if (expanded) {
                    val lastIndex = group.originTrackingHistoryItems.lastIndex
                    items.addAll(
                        group.originTrackingHistoryItems.mapIndexed { itemIndex, historyItem ->
                            val isLast = itemIndex == lastIndex
                            val itemStrikethrough = isLast && strikethrough
                            TrackingStatusDelegate.Data(
                                operationDate = buildWeightLabel(resources, historyItem),
                                operationAddress = buildItemSubtitle(resources, historyItem),
                                itemDotColorRes = defaultColor,
                                trailColorRes = when {
                                    isLast && next == null -> null
                                    itemStrikethrough -> R.color.grayscale_steel
                                    else -> defaultColor
                                },
                                strikethrough = itemStrikethrough
                            )
                        }
                    )
                }
                // Becomes the next group's dot color unless that group is first or a feature
                // group.
                dotColorRes = defaultColor
            }
            UiData(items.toList())
        } else {
            UiData(emptyList())
        }
    }

    private companion object {

        fun buildWeightLabel(
            resources: Resources,
            item: TrackedItemHistory
        ): String {
            val description = item.getOperationDescription(null)
            // A mass of zero or below counts as absent, so no weight text is shown.
            var kg = item.itemMass.let {
                if (it <= 0) {
                    return@let null
                }
                return@let it
            }
            val weight = kg?.let {
                WeightUtils.format3(valueInGrams = it, resources = resources)
            }
                ?.let { "($it)" }
            // Absent parts are dropped; a positive mass appends the formatted weight in
            // parentheses after the description.
            return listOfNotNull(description, weight).joinToString(" ")
        }

        fun buildItemSubtitle(
            resources: Resources,
            historyItem: TrackedItemHistory
        ): String {
            val operationDateTime = historyItem.operationDate
            val dateTimeString = operationDateTime?.let { date ->
                resources.getString(
                    R.string.format_datetime,
                    DateTimeUtils.formatLocal(date, "d MMMM yyyy"),
                    DateTimeUtils.formatLocal(date, "H:mm")
                )
            }
            // If both date and address are null the result is an empty string.
            return listOfNotNull(dateTimeString, historyItem.operationAddress).joinToString(" · ")
        }

        fun buildGroupSubtitle(resources: Resources, group: GroupHistory): String? {
            // Feature groups show an estimated date only for READY_FOR_DELIVERY with a date; other
            // groups show their latest item's date and address, or null when neither exists.
            return if (group.isFeature) {
                if (group.date == null ||
                    group.code != GroupHistory.GroupCode.READY_FOR_DELIVERY
                ) {
                    null
                } else {
                    resources.getString(
                        R.string.format_estimated_date,
                        DateTimeUtils.formatLocal(group.date!!, "d MMMM yyyy")
                    )
                }
            } else {
                val latestItem = group.originTrackingHistoryItems.lastOrNull()
                val dateTimeString = latestItem?.operationDate?.let { dateTime ->
                    resources.getString(R.string.format_date, DateTimeUtils.formatLocal(dateTime, "d MMMM yyyy"))
                }
                listOfNotNull(dateTimeString, latestItem?.operationAddress)
                    .joinToString(" · ")
                    .takeIf { it.isNotEmpty() }
            }
        }
    }

}
