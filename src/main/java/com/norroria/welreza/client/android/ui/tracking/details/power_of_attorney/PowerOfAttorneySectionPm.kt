/*
 * Holds the state for the power-of-attorney section of a tracked item's details. Item updates set
 * pricePendingState, which is combined with fetched settings to decide epoaAvailableState. The
 * base control's account, list and enabled states are merged into powerOfAttorneyDataState, and
 * both of these states feed dataState for the delegate. performCreate subscribes every chain and
 * then fires loadAction, whose loads wait until the section is available. Clicks are throttled,
 * routed to base-control actions and reported to analytics.
 */
package com.norroria.welreza.client.android.ui.tracking.details.power_of_attorney

import com.norroria.welreza.client.android.ui.BasePowerOfAttorneyControl
import com.norroria.welreza.client.android.ui.tracking.viewmodel.DetailedTrackedItemViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.core.rx.throttleUi
import ru.welreza.entities.settings.Settings

class PowerOfAttorneySectionPm(
    itemObservable: Observable<DetailedTrackedItemViewModel>,
    userInfoObservable: Observable<UserInfo>,
    powerOfAttorneyRepository: ElectronicPowerOfAttorneyRepository,
    private val getUserInfo: GetUserInfo,
    private val settingsRepository: SettingsRepository,
    private val locationAnalytics: String,
    private val analyticsManager: AnalyticsManager,
    networkStateManager: NetworkStateManager,
) : BasePowerOfAttorneyControl(userInfoObservable, powerOfAttorneyRepository, networkStateManager) {

    private val itemState = itemObservable.toState { it }

    val pricePendingAction = Action<Boolean>()

    val loadAction = Action<Unit>()

    val refreshUserInfoAction = Action<Unit>()
    val userInfoCommand = Command<UserInfo>()

    val pepCommand = Command<Unit>()

    val errorCommand = Command<Throwable>()

    /**
     * Clicks go through throttleUi(3000) before reaching the base control's tertiary URL action.
     * observeClicks separately logs each click.
     */
    val trustedPersonsAction = Action<Unit>().handledBy {
        it.throttleUi(3000).subscribe { getOpenTertiaryUrlAction().acceptUnit() }
    }

    // Routes the click depending on whether PEP and the power of attorney are active
    val giveOfAnotherAction = Action<Unit>().handledBy {
        it.throttleUi(3000)
            .subscribe {
                // With no data yet the click does nothing. PEP is checked first, so PEP inactive
                // with the power of attorney active still goes to the network check.
                dataState.valueOrNull?.data?.let {
                    when {
                        !it.isPepActive -> getCheckNetworkAction().acceptUnit()
                        !it.isPowerOfAttorneyActive -> getOpenPrimaryUrlAction().acceptUnit()
                        else -> getSettingsAction().acceptUnit()
                    }
                }
            }
    }

    private val pricePendingState = State(false)

    val epoaAvailableState = State(false)

    val powerOfAttorneyDataState = State<PowerOfAttorneyDelegate.PowerOfAttorneyData>()

    /**
     * Either state emitting triggers a rebuild. The mapper ignores the emitted value and reads
     * both current values, so data is null until powerOfAttorneyDataState has a value.
     */
    val dataState: State<PowerOfAttorneyDelegate.Data> = Observable.merge(
        epoaAvailableState.observable,
        powerOfAttorneyDataState.observable,
    ).toState {
        PowerOfAttorneyDelegate.Data(
            isVisible = epoaAvailableState.value,
            data = powerOfAttorneyDataState.valueOrNull,
        )
    }

    override fun performCreate() {
        super.performCreate()
        itemState.observable
            .untilDestroy {
                // A null pricePending counts as false.
                pricePendingAction.acceptValue(it.pricePending ?: false)
            }
        pricePendingAction.observable.untilDestroy { pricePendingState.acceptValue(it) }
        // The second argument is the price-pending flag. With the settings flag enabled and
        // pricePending true, the section becomes available; either one false makes it unavailable.
        Observable.combineLatest(
            settingsRepository.fetchSettings().toObservable(),
            pricePendingState.observable,
            BiFunction<Settings, Boolean, Boolean> { settings, isEpoaAvailable ->
                settings.isElectronicPowerOfAttorneyEnabled && isEpoaAvailable
            },
        )
            .untilDestroy { epoaAvailableState.acceptValue(it) }
        // Each user-info emission stores its isPepActive flag in the account state.
        getUserInfo.createObservable().untilDestroy { getAccountState().acceptValue(it.isPepActive) }

        // Each load waits for the first true from epoaAvailableState and then fires the three
        // loads once. A newer loadAction replaces a pending wait, and if availability never turns
        // true nothing loads.
        loadAction.observable
            .switchMapMaybe { epoaAvailableState.observable.filter { it }.firstElement() }
            .untilDestroy {
                getSettingsActionProtected().acceptUnit()
                getListAction().acceptUnit()
                getEnabledAction().acceptUnit()
            }

        // Every refreshed user info goes to userInfoCommand, but pepCommand fires only when PEP is
        // active. An error goes to errorCommand, and retry() then resubscribes, so a failure never
        // ends this chain.
        refreshUserInfoAction.observable
            .switchMap { getUserInfo.observeUserInfo() }
            .doOnNext { userInfoCommand.acceptValue(it) }
            .filter { it.isPepActive }
            .doOnError { errorCommand.acceptValue(it) }
            .retry()
            .untilDestroy { pepCommand.acceptUnit() }

        // A missing account value counts as false, and a missing list gives null trusted persons.
        Observable.merge(getAccountState().observable, getListState().observable, getEnabledState().observable)
            .untilDestroy {
                powerOfAttorneyDataState.acceptValue(
                    PowerOfAttorneyDelegate.PowerOfAttorneyData(
                        isPepActive = getAccountState().valueOrNull ?: false,
                        isPowerOfAttorneyActive = getEnabledState().value,
                        trustedPersons = getListState().valueOrNull
                    )
                )
            }

        // This is fired only after the load chain above is subscribed, so that chain receives it.
        loadAction.acceptUnit()

        observeClicks()
    }

    /**
     * Analytics gets its own throttled subscriptions, separate from the routing set up in
     * handledBy.
     */
    private fun observeClicks() {
        trustedPersonsAction.observable
            .throttleFirstMillis()
            .untilDestroy { analyticsManager.reportTimedEvent(locationAnalytics, "кнопка \"Доверенные лица\"", "тап") }
        giveOfAnotherAction.observable
            .throttleFirstMillis()
            .untilDestroy { analyticsManager.reportTimedEvent(locationAnalytics, "кнопка \"Выдать другому\"", "тап") }
    }

    companion object
}
