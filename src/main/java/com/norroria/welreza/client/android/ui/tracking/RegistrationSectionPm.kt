/*
 * Decides whether the registration section or the tracking content is shown, from the cached
 * user's registration flag, a hide-tracking service result and a local hide flag. Each bind fires
 * loadAction, which refetches the user and recomputes uiState. Screen-opened actions are throttled
 * both into a command and into an analytics event.
 */
package com.norroria.welreza.client.android.ui.tracking

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.ti.HideTrackingService
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.core.rx.throttleFirstMillis

class RegistrationSectionPm(
    private val analyticsManager: AnalyticsManager,
    hideTrackingService: HideTrackingService,
    cachedUser: GetCachedUser
) : SugaredPresentationModel() {

    val loadAction = PresentationModel.Action<Unit>()
    val screenOpenedAction = PresentationModel.Action<Unit>()
    val hideTrackingAction = handledBy(PresentationModel.Action<Unit>()) { it.bindHideTracking() }

    /**
     * switchMap drops the previous user stream on each new load; auth is needed when the user is
     * not registered.
     */
    private val needAuthState = loadAction.observable
        .switchMap { cachedUser.createObservable() }
        .toState(true) { userInfo -> !userInfo.isRegistered }
    private val hideTrackingState = PresentationModel.State(false)

    /**
     * An item from any of the three sources queries hideTrackingService again. The section shows
     * if the service yields true, or if tracking was hidden locally while auth is needed: service
     * false, hideTrackingState true and needAuth true give isVisible true and isTrackingVisible
     * false. distinctUntilChanged compares the data class and skips equal repeats.
     */
    val uiState = Observable.merge(loadAction.observable, hideTrackingState.observable, needAuthState.observable)
        .flatMapSingle { hideTrackingService.hideTracking() }
        .map { isNeedAuth ->
            ((isNeedAuth as Boolean) || (hideTrackingState.value && needAuthState.value)).let {
                UiData(
                    isVisible = it,
                    isTrackingVisible = !it
                )
            }
        }
        .distinctUntilChanged()
        .toState { it }

    val screenOpenedCommand = screenOpenedAction.observable.throttleFirstMillis().toCommand()

    val loadCommand = loadAction.observable.toCommand()

    override fun performBind() {
        super.performBind()
        // Fires on every bind, so the user and uiState are reloaded each time the view binds.
        acceptUnit(loadAction)
    }

    override fun performCreate() {
        super.performCreate()
        logScreenOpened()
    }

    private fun Observable<Unit>.bindHideTracking(): Disposable {
        return subscribe {
            acceptValue(hideTrackingState, true)
        }
    }

    private fun logScreenOpened()  {
        // Subscribed once at creation and kept until destroy, so each throttled screen-opened
        // action reports one timed event.
        untilDestroy(screenOpenedAction.observable.throttleFirstMillis()) {
            analyticsManager.reportTimedEvent(
                "Экран списка отправлений", "Войти", "тап"
            )
        }
    }

    data class UiData(
        val isVisible: Boolean,
        val isTrackingVisible: Boolean
    )
}
