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
    val startAction = S1(PresentationModel.Action<Boolean>()) { observable ->
        observable.subscribe { isSignInScenario ->
            if (isSignInScenario) {
                U0(qrAvailableCommand)
            } else {
                U0(qrUnavailableCommand)
            }
        }
    }

    // Receives data from auth
    val authDataAction = S1(PresentationModel.Action<AuthData>()) { observable ->
        observable.flatMapSingle { authData ->
            if (authData.userInfo != null) {
                // The availability check runs only for a signed-in user; its answer picks QR
                // connection or the onboarding check.
                qrWithoutSmsAvailabilityService.observeAvailability()
                    .map<Pair<Boolean, AuthData?>> { isQrWithoutSmsAvailable ->
                        isQrWithoutSmsAvailable to authData
                    }
            } else {
                // Without a user, nothing is stored, so the final result is empty and the caller
                // gets RESULT_CANCELED.
                Single.just<Pair<Boolean, AuthData?>>(false to null)
            }
        }.subscribe { (hasTrusted, authData) ->
            if (authData != null) {
                // Stored before any command fires because authResultCommand reads this state when
                // the flow finishes.
                W0(authDataState, authData)
            }
            if (hasTrusted) {
                U0(connectQrCommand)
            } else {
                // Skips the QR screen and goes straight to the onboarding check.
                S0(qrConnectAction)
            }
        }
    }

    // Cancels auth
    val cancelAction = PresentationModel.Action<Unit>()

    // Handles QR connection action
    val qrConnectAction = S1(PresentationModel.Action<Unit>()) { observable ->
        observable.flatMapSingle {
            serviceOnboardingService.isOnboardingRequired()
        }.subscribe {
            // When onboarding is not needed, RESULT_CANCELED is fed in so the flow finishes
            // without the services-connected toast.
            if (it) U0(connectServicesCommand)
            else T0(onboardingAction, Activity.RESULT_CANCELED)
        }
    }

    // Handles service onboarding result
    val onboardingAction = S1(PresentationModel.Action<Int>()) { observable ->
        observable.subscribe { activityResult ->
            // Services were connected during onboarding
            if (activityResult == Activity.RESULT_OK) {
                // The toast is shown before the result command, which finishes the activity.
                U0(servicesConnectedCommand)
            }
            // Result AuthData to finish activity
            V0(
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
    val authResultCommand = cancelAction.observable.f1 {
        // On cancel this returns any auth data stored earlier, so a prior successful sign-in still
        // ends with RESULT_OK.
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
