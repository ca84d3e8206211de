/*
 * Drives a screen that offers up to three optional services to the signed-in user and reports the
 * user's choice back as a cancel or success result. The cached user stream decides which services
 * are shown, and a loading flag is merged with it into one UI state. Three check controls, all
 * initially checked, hold the user's selections. Close and connect-later taps emit cancel at once,
 * while connect starts one request per shown and checked service and emits success once they all
 * complete. Screen-open and button taps are also reported to analytics through subscriptions made
 * in performCreate.
 */
package com.norroria.welreza.client.android.ui.service.onboarding

import io.reactivex.Completable
import io.reactivex.Observable
import me.soldavio.rxpm.widget.checkControl
import ru.welreza.android.domain.model.ns.E22Status
import ru.welreza.android.domain.model.ns.PepStatus
import ru.welreza.android.domain.model.ns.Status
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.api.ParcelByPhoneApi
import ru.welreza.android.domain.provider.api.e22.E22Api
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.core.rx.throttleClicks
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.ud.BonusProgramState

class ServiceOnboardingPm(
    getCachedUser: GetCachedUser,
    private val profileRepository: ProfileRepository,
    private val parcelByPhoneApi: ParcelByPhoneApi,
    private val e22Api: E22Api,
    private val analyticsManager: AnalyticsManager
) : ScreenPresentationModel() {

    val showScreenAction = Action<Unit>()
    val closeAction = Action<Unit>().handledBy { bindCloseAction(it) }
    val connectLaterAction = Action<Unit>().handledBy { bindConnectLaterAction(it) }
    val connectAction = Action<Unit>().handledBy { bindConnectAction(it) }

    val bonusProgramCheck = checkControl(true)
    val sendingByPhoneCheck = checkControl(true)
    val e22Check = checkControl(true)

    /**
     * Holds the latest cached user; until it emits, uiState stays empty and connect taps are
     * dropped by the filter in bindConnectAction.
     */
    private val userInfoState = getCachedUser.createObservable().toState { userInfo -> userInfo }
    private val loadingState = State(false)

    val uiState = Observable.mergeArray(userInfoState.observable, loadingState.observable)
        .filter { userInfoState.hasValue() }
        .toState { _ ->
            val userInfo = userInfoState.value
            // Each flag is rebuilt from the current values of both states, not from the emitted
            // item; a null bonusProgram makes both bonus comparisons false, while state ZOMBIE
            // shows the option.
            StateUi(
                // Offered only while the bonus program is not active for the user
                isBonusProgramServiceDisplaying = userInfo.bonusProgram?.state == BonusProgramState.DISABLED ||
                    userInfo.bonusProgram?.state == BonusProgramState.ZOMBIE,
                isSendingByPhoneServiceDisplaying = userInfo.pepStatus == PepStatus.ACTIVE &&
                    userInfo.parcelByPhoneStatus == Status.None,
                isE22ServiceDisplaying = userInfo.pepStatus == PepStatus.ACTIVE &&
                    userInfo.e22Status == E22Status.NONE,
                isLoading = loadingState.value
            )
        }

    val cancelCommand = Command<Unit>()
    val successCommand = Command<Unit>()

    override fun performCreate() {
        super.performCreate()
        bindActions()
    }

    private fun bindActions() {
        // These tracking subscriptions sit alongside the handledBy handlers, so a connect or
        // connect-later tap both reports analytics and runs its handler; close taps are not
        // tracked.
        showScreenAction.observable.throttleClicks().untilDestroy { trackScreenOpened() }
        connectLaterAction.observable.throttleClicks().untilDestroy { trackConnectLaterTap() }
        connectAction.observable.throttleClicks().untilDestroy { trackConnectTap() }
    }

    private fun bindCloseAction(observable: Observable<Unit>) =
        observable
            .throttleClicks()
            .subscribe {
                acceptUnit(cancelCommand)
            }

    private fun bindConnectAction(observable: Observable<Unit>) =
        observable
            .throttleClicks()
            .filter { uiState.hasValue() }
            .flatMapCompletable {
                val uiState = uiState.value

                // Collects one Completable per service that is both shown and checked; a checked
                // box for a hidden service adds nothing.
                val checkRequests = mutableListOf<Completable>()
                if (uiState.isBonusProgramServiceDisplaying && bonusProgramCheck.checked.value) {
                    // ignoreElement drops the loaded settings, so only completion or failure
                    // counts.
                    checkRequests += profileRepository.getSettings()
                        .ignoreElement()
                }
                if (uiState.isSendingByPhoneServiceDisplaying && sendingByPhoneCheck.checked.value) {
                    checkRequests += parcelByPhoneApi.clearParcelsByPhone()
                }

                if (uiState.isE22ServiceDisplaying && e22Check.checked.value) {
                    // A null result from clearE22Cache adds no request for this service.
                    e22Api.clearE22Cache()?.let { checkRequests += it }
                }

                if (checkRequests.isNotEmpty()) {
                    // merge runs all requests together, completes only when every one completes
                    // and fails on the first error; for example, two checked services give two
                    // requests and one success command.
                    Completable.merge(checkRequests)
                        .doOnSubscribe {
                            // Loading is raised on subscribe, before any request runs, so the
                            // screen disables its inputs while waiting.
                            acceptValue(loadingState, true)
                        }
                        .doOnComplete {
                            acceptUnit(successCommand)
                        }

                } else {
                    // With nothing shown or nothing checked, the screen is closed as cancelled
                    // without any request.
                    acceptUnit(cancelCommand)
                    Completable.complete()
                }
            }
            .subscribe(
                { },
                {
                    // Any failed request maps to cancel; the error also ends this subscription.
                    acceptUnit(cancelCommand)
                }
            )

    private fun bindConnectLaterAction(observable: Observable<Unit>) =
        observable
            .throttleClicks()
            .subscribe {
                acceptUnit(cancelCommand)
            }

    /**
     * Per-service visibility flags plus the shared loading flag, all rendered by the screen.
     */
    data class StateUi(
        val isBonusProgramServiceDisplaying: Boolean,
        val isSendingByPhoneServiceDisplaying: Boolean,
        val isE22ServiceDisplaying: Boolean,
        val isLoading: Boolean
    )

    companion object {
        private const val SCREEN_NAME = "Экран подключения сервисов"

        private const val SCREEN_SELF = "self"

        private const val SAMPLE_ACTION_OPENED = "открытие_экрана"

        private const val ACTION_CONNECT_LATER = "кнопка \"Подключу позже\""
        private const val ACTION_CONNECT = "кнопка \"Отлично\""

        private const val ACTION_TYPE = "тап"
    }

    private fun trackScreenOpened() {
        analyticsManager.reportTimedEvent(SCREEN_NAME, SCREEN_SELF, SAMPLE_ACTION_OPENED)
    }

    private fun trackConnectLaterTap() {
        analyticsManager.reportTimedEvent(SCREEN_NAME, ACTION_CONNECT_LATER, ACTION_TYPE)
    }

    private fun trackConnectTap() {
        analyticsManager.reportTimedEvent(SCREEN_NAME, ACTION_CONNECT, ACTION_TYPE)
    }
}
