/*
 * Builds the advertising list for the notification center, taking the carousel and screen code
 * from the selected notification tab. The selected tab, the advertising settings and the external
 * ads each feed one merged stream. Any emission from them rebuilds the list from the current
 * values of all three, and only a list that differs from the previous one reaches state.
 */
package ru.welreza.feature.mobileads.ui

import io.reactivex.Observable
import kotlin.jvm.optionals.getOrNull
import ru.welreza.entities.notificationcenter.NotificationType
import ru.welreza.entities.settings.Settings
import ru.welreza.feature.mobileads.impl.R

internal class NotificationCenterPm(
    selectedNotificationType: Observable<java.util.Optional<NotificationType>>,
    settingsObservable: Observable<Settings>,
) : BaseMobileAdsSectionPm(settingsObservable) {

    /**
     * Tab selection as a state, given an empty Optional as its starting argument, which
     * buildNotificationItems reads as no tab.
     */
    private val notificationTypeState: State<java.util.Optional<NotificationType>> =
        selectedNotificationType.toState(java.util.Optional.empty()) { it }

    /**
     * The emitted value is discarded because only the fact that a source changed matters: the list
     * is rebuilt from the states' current values.
     */
    private val itemsState: State<List<MobileAdsSectionPm.UiData>> = Observable.merge(
        notificationTypeState.observable,
        uiDataState.observable,
        adsState.observable,
    ).map { buildNotificationItems() }.distinctUntilChanged().toState { it }

    // Picks the carousel and screen code of the selected notification tab; no tab means the common screen
    private fun buildNotificationItems(): List<MobileAdsSectionPm.UiData> {
        val advertising = uiDataState.valueOrNull?.getOrNull()?.android
        val type = notificationTypeState.value.getOrNull()
        // Each tab maps to its own pair of carousel and screen code, and both halves are null when
        // the settings hold no android section.
        val (carousel, screenCode) = when (type) {
            NotificationType.TRACKING ->
                advertising?.notificationTrackingCarousel to advertising?.notificationTrackingCode
            NotificationType.RECEIPT ->
                advertising?.notificationReceiptsCarousel to advertising?.notificationReceiptsCode
            NotificationType.POSTOMAT ->
                advertising?.notificationPostomatCarousel to advertising?.notificationPostomatCode
            NotificationType.CODE ->
                advertising?.notificationCodesCarousel to advertising?.notificationCodesCode
            NotificationType.EZP ->
                advertising?.notificationGospochtaCarousel to advertising?.notificationGospochtaCode
            NotificationType.OFFER ->
                advertising?.notificationSuggestionsCarousel to advertising?.notificationSuggestionsCode
            null ->
                advertising?.notificationCarousel to advertising?.notificationScreenCode
        }
        return buildUiData(
            carouselAds = carousel,
            carouselIntervalSec = uiDataState.valueOrNull?.getOrNull()?.interval,
            yandexAds = adsState.valueOrNull,
            screenCode = screenCode,
            topPaddingId = R.dimen.spacebar_16dp,
        )
    }

    override val state: State<List<MobileAdsSectionPm.UiData>> = itemsState
}
