/*
 * State machine behind the sign-in and feature connect screen: actions take inputs from the
 * activity and emit commands that the activity carries out. A start flag picks sign-in or sign-up.
 * A successful auth with user info is stored; if QR-without-SMS is available it leads to the QR
 * step, otherwise straight to the onboarding check. Onboarding either runs or is skipped with
 * RESULT_CANCELED, and its outcome emits authResultCommand with the stored AuthData. Cancelling at
 * auth emits the same command, so both ends of the flow read authDataState.
 */
package com.norroria.welreza.client.android.ui.qr.without.sms

import android.app.Activity
import io.reactivex.Single
import java.util.Optional
import me.soldavio.rxpm.PresentationModel
import ru.welreza.android.data.qr.without.sms.QrWithoutSmsAvailabilityService
import ru.welreza.android.data.service.onboarding.ServiceOnboardingService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.core.rxpm.ScreenPresentationModel

class SignInAndFeatureConnectPm(
    private val qrWithoutSmsAvailabilityService: QrWithoutSmsAvailabilityService,
    private val serviceOnboardingService: ServiceOnboardingService,
) : ScreenPresentationModel() {

    data class AuthData(
        val userInfo: UserInfo?,
        val deeplink: String?,
    )

    // Chooses sign-in or sign-up by the scenario flag
    val startAction = handledBy(PresentationModel.Action<Boolean>()) { observable ->
        observable.subscribe { isSignInScenario ->
            if (isSignInScenario) {
                acceptUnit(qrAvailableCommand)
            } else {
                acceptUnit(qrUnavailableCommand)
            }
        }
    }

    // Receives data from auth
    val authDataAction = handledBy(PresentationModel.Action<AuthData>()) { observable ->
        observable.flatMapSingle { authData ->
            if (authData.userInfo != null) {
                // The availability result is paired with the auth data so the subscriber gets both
                // in one emission.
                qrWithoutSmsAvailabilityService.observeAvailability()
                    .map<Pair<Boolean, AuthData?>> { isQrWithoutSmsAvailable ->
                        isQrWithoutSmsAvailable to authData
                    }
            } else {
                // Without user info nothing is stored and QR counts as unavailable. The flow goes
                // on to the onboarding check and can finish with an empty Optional.
                Single.just<Pair<Boolean, AuthData?>>(false to null)
            }
        }.subscribe { (hasTrusted, authData) ->
            if (authData != null) {
                acceptValue(authDataState, authData)
            }
            // With QR available, the activity opens the QR screen, and that screen's return
            // re-enters qrConnectAction. Otherwise qrConnectAction is fired directly.
            if (hasTrusted) {
                acceptUnit(connectQrCommand)
            } else {
                acceptUnit(qrConnectAction)
            }
        }
    }

    // Cancels auth
    val cancelAction = PresentationModel.Action<Unit>()

    // Handles QR connection action
    val qrConnectAction = handledBy(PresentationModel.Action<Unit>()) { observable ->
        observable.flatMapSingle {
            serviceOnboardingService.isOnboardingRequired()
        }.subscribe {
            // When onboarding is not needed, RESULT_CANCELED is fed into onboardingAction so the
            // flow finishes without the connected toast.
            if (it) acceptUnit(connectServicesCommand)
            else acceptValue(onboardingAction, Activity.RESULT_CANCELED)
        }
    }

    // Handles service onboarding result
    val onboardingAction = handledBy(PresentationModel.Action<Int>()) { observable ->
        observable.subscribe { activityResult ->
            // Services were connected during onboarding
            if (activityResult == Activity.RESULT_OK) {
                // The toast is shown before the final result, because emitting authResultCommand
                // makes the activity finish.
                acceptUnit(servicesConnectedCommand)
            }
            // Result AuthData to finish activity
            acceptValue(
                authResultCommand,
                java.util.Optional.ofNullable(
                    authDataState.valueOrNull
                )
            )
        }
    }

    // Stores auth data
    private val authDataState = PresentationModel.State<AuthData>()

    // Auth finished
    val authResultCommand = cancelAction.observable.toCommand {
        // On cancel, this returns the auth data stored by an earlier successful auth, or an empty
        // Optional if none was stored.
        java.util.Optional.ofNullable(
            authDataState.valueOrNull
        )
    }

    // Shows QR connection
    val connectQrCommand = PresentationModel.Command<Unit>()

    // Service onboarding commands
    val connectServicesCommand = PresentationModel.Command<Unit>()
    val servicesConnectedCommand = PresentationModel.Command<Unit>()

    // Sign-in scenario
    val qrAvailableCommand = PresentationModel.Command<Unit>()

    // Sign-up scenario
    val qrUnavailableCommand = PresentationModel.Command<Unit>()
}
