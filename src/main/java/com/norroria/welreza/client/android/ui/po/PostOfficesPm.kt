/*
 * Presentation model for the post-offices screen: the current PostOfficesData starts as the
 * constructor value and is replaced by each dataAction input. Throttled clicks are routed by that
 * data: with a non-null takeFromOtherOfficeLocation they become a PostOfficeInfo flagged as
 * another-office selection, otherwise the click info passes through unchanged. Data pushed with a
 * confirmed other-office choice emits ChangedPostOfficeInfo. Once refresh has fired, each refresh
 * or data change re-emits the latest data.
 */
package com.norroria.welreza.client.android.ui.po

import android.location.Location
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.feature.mobileads.MobileAdsFeatureInjector
import ru.welreza.feature.mobileads.ui.MobileAdsSectionPm

class PostOfficesPm(
    postOffices: PostOfficesData,
    settingsRepository: SettingsRepository,
    mobileAdsFeatureInjector: MobileAdsFeatureInjector,
) : ScreenPresentationModel() {

    /**
     * Settings are loaded once and kept as state only so the ads section below can observe them.
     */
    private val settingsState = settingsRepository.fetchSettings().toObservable()
        .toState { settings -> settings }

    val mobileAdsSection: MobileAdsSectionPm = mobileAdsFeatureInjector.createPostOfficesSection(
        this,
        settingsState.observable
    )

    val clickAction = Action<PostOfficeClickInfo>()
    val refreshAction = Action<Unit>()
    val dataAction = Action<PostOfficesData>()

    private val dataState = dataAction.observable.toState(postOffices) { it }
    /**
     * Both click commands read the same state, so exactly one of them receives any given click;
     * for example, when the location is non-null, a click on code X yields PostOfficeInfo(X, flag,
     * true).
     */
    val selectedOfficeCommand = clickAction.observable
        .throttleUi()
        .filter { dataState.valueOrNull?.takeFromOtherOfficeLocation != null }
        .toCommand { info -> PostOfficeInfo(info.postalCode, info.isPochtomat, true) }
    val deselectedClickCommand = clickAction.observable
        .throttleUi()
        .filter { dataState.valueOrNull?.takeFromOtherOfficeLocation == null }
        .toCommand { info -> PostOfficeClickInfo(info.postalCode, info.isPochtomat) }

    data class ChangedPostOfficeInfo(
        val postalCode: String?,
        val address: String?
    )

    /**
     * Emits only when the choice is confirmed and both index and address are non-null, so the
     * command never carries a half-filled result.
     */
    val changedOfficeCommand = dataAction.observable
        .filter { dataState.hasValue() && dataState.value.run { isConfirmedSelectedOtherOps && indexSelectedOtherOps != null && addressSelectedOtherOps != null } }
        .toCommand { ChangedPostOfficeInfo(dataState.value.indexSelectedOtherOps, dataState.value.addressSelectedOtherOps) }

    /**
     * combineLatest stays silent until refreshAction fires once; after that, a new refresh or new
     * data each re-emits the latest PostOfficesData.
     */
    val locationUpdateCommand = Observable.combineLatest(
        refreshAction.observable,
        dataState.observable,
        BiFunction { _: Unit, location: PostOfficesData -> location }
    ).toCommand { data -> data }

    data class PostOfficeClickInfo(
        val postalCode: String,
        val isPochtomat: Boolean
    )

    data class PostOfficeInfo(
        val postalCode: String,
        val isPochtamat: Boolean,
        val isOtherPostOfficeSelected: Boolean
    )

    data class PostOfficesData(
        val takeFromOtherOfficeLocation: Location?,
        val indexSelectedOtherOps: String?,
        val addressSelectedOtherOps: String?,
        val isConfirmedSelectedOtherOps: Boolean
    )
}
