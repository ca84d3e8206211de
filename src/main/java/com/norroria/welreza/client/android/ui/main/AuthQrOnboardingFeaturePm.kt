/*
 * Presentation model for the QR-login onboarding prompt, wired from reactive actions and commands.
 * Closing the prompt goes to the QR step: when the network is up and the QR feature is connected,
 * and user info has QR identity enabled, the private generate action runs and a successful
 * generation emits qrGeneratedCommand. The connect action checks settings and either saves the
 * suggestion or clears it and emits connectCommand. On create it logs the suggestion from the
 * remote-config onboarding entry.
 */
package com.norroria.welreza.client.android.ui.main

import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.repository.SuggestsRepository
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator

class AuthQrOnboardingFeaturePm(
    private val suggestsRepository: SuggestsRepository,
    private val remoteConfigPreferences: RemoteConfigPreferences,
    private val networkStateManager: NetworkStateManager,
    private val getUserInfo: GetUserInfo,
    private val qrFeatureActivator: QrFeatureActivator,
    private val qrCodeGenerationService: QrCodeGenerationService,
    private val settingsRepository: SettingsRepository,
) : SugaredPresentationModel() {

    /**
     * Only acts when settings enable post-auth QR identity: an already connected QR saves the
     * suggestion; otherwise the suggestion is cleared and the view is told to connect.
     */
    val connectQrAction = Action<Unit>().handledBy {
        it.flatMapSingle { settingsRepository.fetchSettings() }
            .filter { settings -> settings.isPostAuthQrIdentityEnabled }
            .subscribe { settings ->
                if (qrFeatureActivator.isQrConnected()) {
                    suggestsRepository.saveSuggest(AUTH_POSITION_START, AUTH_ID_CONNECT_QR)
                } else {
                    suggestsRepository.clearSuggests(AUTH_POSITION_START, AUTH_ID_CONNECT_QR)
                    connectCommand.acceptUnit()
                }
            }
    }

    val closeAction = Action<Unit>().handledBy {
        it.subscribe { showQrAction.acceptUnit() }
    }

    private val generateQrAction = Action<Unit>().handledBy {
        // Generation errors go to handleError and then fail the outer stream, and retry
        // resubscribes it, so later requests still reach the generator.
        it.flatMapCompletable {
            qrCodeGenerationService.generateQrCode()
                .doOnComplete { qrGeneratedCommand.acceptUnit() }
                .doOnError { handleError(it) }
        }.retry().subscribe()
    }

    private val showQrAction = Action<Unit>().handledBy {
        // Requests made while the network is unavailable are dropped before user info is observed.
        it.filter { networkStateManager.isNetworkAvailable() }
            .flatMap { getUserInfo.observeUserInfo() }
            .doOnError { handleError(it) }
            .retry()
            .filter { qrFeatureActivator.isQrConnected() && it.isQrIdentityEnabled }
            .subscribe { generateQrAction.acceptUnit() }
    }

    /**
     * Emitted each time a QR code generation completes.
     */
    val qrGeneratedCommand = Command<Unit>()
    val connectCommand = Command<Unit>()

    // Errors are ignored; the calling streams retry.
    private fun handleError(error: Throwable) {

    }

    override fun performCreate() {
        super.performCreate()

        // Without an onboarding config in remote preferences, no suggestion selection is logged.
        val onboarding = remoteConfigPreferences.getAuthQrConnectionOnboarding() ?: return

        suggestsRepository.logSuggestSelection(
            onboarding.promoСampaign,
            AUTH_POSITION_START,
            AUTH_ID_CONNECT_QR,
            onboarding.maxAppearingCount,
            1,
            0
        )
    }

    companion object {
        private const val AUTH_ID_CONNECT_QR = "ConnectQR"
        private const val AUTH_POSITION_START = "StartApp"
    }
}
