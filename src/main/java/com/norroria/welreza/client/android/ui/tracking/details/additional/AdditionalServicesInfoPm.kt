/*
 * Drives the additional-services info screen: which service blocks are visible, the analytics for
 * opening and connecting, and the commands to open the profile or close. The service set is fixed
 * at construction. User info is reduced to whether the E22 status is ACTIVE, and every visibility
 * state is recomputed on each user-info emission. The E22 info block and activate button combine
 * the service flags with that status.
 */
package com.norroria.welreza.client.android.ui.tracking.details.additional

import com.norroria.welreza.client.android.ui.tracking.details.additional.AdditionalServicesInfoScreen.Service
import io.reactivex.Observable
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.domain.model.ns.E22Status
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel

class AdditionalServicesInfoPm(
    private val analyticsManager: AnalyticsManager,
    getUserInfo: GetUserInfo,
    private val services: Set<Service>
) : ScreenPresentationModel() {

    val screenOpenAction = PresentationModel.Action<Boolean>().handledBy {
        // The screen passes true only when it has no saved state, so a recreated screen does not
        // report the open event again.
        it.subscribe { isFirstOpen ->
            if (isFirstOpen) {
                analyticsManager.reportTimedEvent(
                    eventName = ANALYTICS_SCREEN_NAME,
                    eventProperties = "self",
                    action = "открытие_экрана"
                )
            }
        }
    }

    val connectAction = PresentationModel.Action<Unit>().handledBy {
        it
            .throttleUi()
            .subscribe {
                analyticsManager.reportTimedEvent(
                    eventName = ANALYTICS_SCREEN_NAME,
                    eventProperties = "Подключить электронные извещения",
                    action = "тап"
                )
            }
    }

    private val reloadAction = PresentationModel.Action<Unit>()

    /**
     * Emits true when the user's E22 status is ACTIVE.
     */
    private val userInfoState = getUserInfo.observeUserInfo().toState { userInfo ->
        userInfo.e22Status == E22Status.ACTIVE
    }

    /**
     * The user-info value is ignored here. This state only waits for user info before emitting,
     * and then re-emits on each change.
     */
    val shelfLifeState = userInfoState.observable.toState {
        services.contains(Service.SHELF_LIFE)
    }

    val blankGeneratorState = userInfoState.observable.toState {
        services.contains(Service.BLANK_GENERATOR)
    }

    private val e22ServiceState = userInfoState.observable.toState {
        services.contains(Service.E22)
    }

    // true only when the user's E22 status is known and not active
    private val userE22DisabledState = userInfoState.observable.toState {
        userInfoState.valueOrNull == false
    }

    /**
     * combineLatest emits nothing until all three sources have emitted at least once.
     */
    val e22InfoVisibleState = Observable.combineLatest(
        e22ServiceState.observable,
        userE22DisabledState.observable,
        blankGeneratorState.observable,
        ::e22InfoVisibility
    ).toState { it }

    val e22ActivateVisibleState = Observable.combineLatest(
        userE22DisabledState.observable,
        blankGeneratorState.observable,
        ::e22ActivateVisibility
    ).toState { it }

    /**
     * The same taps that report analytics in connectAction also open the profile through this
     * separately throttled command.
     */
    val openUserProfileCommand = connectAction.observable.throttleUi().toCommand()

    /**
     * defaultAction resolves to reloadAction, which is declared above and is therefore already
     * initialized at this point.
     */
    val closeCommand = defaultAction.observable.toCommand()

    override val defaultAction
        get() = reloadAction

    private fun e22InfoVisibility(
        hasE22ForRpo: Boolean,
        isUserE22Disable: Boolean,
        hasBlankGenerator: Boolean
    ): Boolean {
        // With the blank generator, the info shows only when E22 is disabled for the user.
        // Otherwise it follows the E22 service flag. For example, {E22} with an active user gives
        // true, but {E22, BLANK_GENERATOR} with an active user gives false.
        return when {
            hasBlankGenerator -> isUserE22Disable
            hasE22ForRpo -> true
            else -> false
        }
    }

    private fun e22ActivateVisibility(
        isUserE22Disable: Boolean,
        hasBlankGenerator: Boolean
    ): Boolean {
        return when {
            // The activate button appears only when the blank generator is present and the user's
            // E22 is not active.
            hasBlankGenerator -> isUserE22Disable
            else -> false
        }
    }

    companion object {
        private const val ANALYTICS_SCREEN_NAME = "Экран \"Дополнительные услуги\""
    }
}
