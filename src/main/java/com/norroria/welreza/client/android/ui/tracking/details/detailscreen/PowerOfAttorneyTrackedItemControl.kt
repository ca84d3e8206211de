/*
 * Drives the power-of-attorney block of a tracked item's detail screen. Settings and the latest
 * toggle value combine into epoaReady, and refreshes wait on that flag. PEP changes re-fetch user
 * info and publish an event. Three inherited states fold into one view state. onCreate wires every
 * subscription before it fires refreshAction itself, so the first refresh is held until epoaReady
 * turns true.
 */
package com.norroria.welreza.client.android.ui.tracking.details.detailscreen

import com.norroria.welreza.client.android.ui.BasePowerOfAttorneyControl
import com.norroria.welreza.client.android.ui.tracking.details.PowerOfAttorneyViewHelper
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import network.NetworkStateManager
import powerofattorney.PowerOfAttorneyRepository
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.usecase.ud.GetUserInfoUseCase
import settings.SettingsRepository
import settingsdata.Settings

class PowerOfAttorneyTrackedItemControl(
    private val userInfoState: PresentationModel.State<UserInfo>,
    powerOfAttorneyRepository: PowerOfAttorneyRepository,
    private val getUserInfo: GetUserInfoUseCase,
    private val settingsRepository: SettingsRepository,
    networkStateManager: NetworkStateManager
) : BasePowerOfAttorneyControl(
    userInfoState.observable,
    powerOfAttorneyRepository,
    networkStateManager
) {
    val toggleAction = Action<Boolean>()
    val refreshAction = Action<Unit>()
    val onPepChangeAction = Action<Unit>()

    val epoaReady = State(false)

    val viewState = State<PowerOfAttorneyViewHelper.PowerOfAttorneyViewData>()

    val pepChangeEvent = Command<Unit>()
    /**
     * Starts at false and is changed only by toggleAction, so EPOA counts as unavailable until the
     * first toggle value arrives.
     */
    private val epoaAvailable = State(false)

    override fun onCreate() {
        super.onCreate()
        // True only when settings enable EPOA and the latest toggle is true; enabled settings with
        // a false toggle give false.
        fun computeEpoaAvailable(settings: Settings, isEpoaAvailable: Boolean) =
            settings.isEpoaEnabled() && isEpoaAvailable

        toggleAction.observable.subscribeUntilDestroy {
            epoaAvailable.onNext(it)
        }

        // combineLatest emits only after both sources have emitted, so epoaReady keeps its initial
        // false until settings load.
        Observable.combineLatest(
            settingsRepository.getSettings().toObservable(),
            epoaAvailable.observable,
            ::computeEpoaAvailable
        ).subscribeUntilDestroy {
            epoaReady.onNext(it)
        }

        getUserInfo.observable.subscribeUntilDestroy {
            isPepActiveState.onNext(it.isPepActive)
        }

        // Each refresh waits until EPOA is ready before triggering the reloads
        refreshAction.observable.switchMapMaybe { epoaReady.observable.filter { it }.firstElement() }
            .subscribeUntilDestroy {
                // switchMapMaybe drops a refresh still waiting for readiness when a newer one
                // arrives, so these three reloads run once per ready refresh.
                retryAction()
                epoaPendingAction()
                pepPendingAction()
            }

        // switchMap drops an older fetch on a new change, every fetched user is stored, only
        // PEP-active users fire pepChangeEvent, and retry() resubscribes after errors.
        onPepChangeAction.observable.switchMap { getUserInfo.fetch() }
            .doOnNext { userInfoState.onNext(it) }
            .filter { it.isPepActive }
            .retry()
            .subscribeUntilDestroy { pepChangeEvent() }

        Observable.merge(
            isPepActiveState.observable,
            pepTypesState.observable,
            epoaActiveState.observable
        ).subscribeUntilDestroy {
            // Any of the three states rebuilds the whole view data; a missing PEP flag becomes
            // false and pepTypes may be null.
            viewState.onNext(
                PowerOfAttorneyViewHelper.PowerOfAttorneyViewData(
                    isPepActiveState.valueOrNull ?: false,
                    epoaActiveState.value,
                    pepTypesState.valueOrNull
                )
            )
        }

        refreshAction()
    }
}
