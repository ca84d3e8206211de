/*
 * Decides which onboarding, if any, to start when the main screen receives its first launch
 * intent. Every intent pushed into intentAction also reaches the techbreak child as a plain
 * signal. performCreate zips that intent with the service-onboarding eligibility and the cached
 * user info. It then drops intents that carry extras and asks the suggests repository to pick one
 * key from a candidate set. The chosen key fires the start action of the matching child
 * presentation model, and all children are attached to this one, so they share its lifecycle.
 */
package com.norroria.welreza.client.android.ui.main

import android.content.Intent
import io.reactivex.Observable
import kotlin.jvm.optionals.getOrNull
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.data.service.onboarding.ServiceOnboardingService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.provider.cache.UserDeviceCache
import ru.welreza.android.domain.qr.QrCodeGenerationService
import ru.welreza.android.domain.repository.TechbreakRepository
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.android.repository.SuggestsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.feature.qrAuth.ui.QrFeatureActivator

class MainPm(
    private val suggestsRepository: SuggestsRepository,
    private val serviceOnboardingService: ServiceOnboardingService,
    userDeviceCache: UserDeviceCache,
    remoteConfigPreferences: RemoteConfigPreferences,
    networkStateManager: NetworkStateManager,
    getUserInfo: GetUserInfo,
    qrFeatureActivator: QrFeatureActivator,
    qrCodeGenerationService: QrCodeGenerationService,
    settingsRepository: SettingsRepository,
    techbreakRepository: TechbreakRepository,
    stringProvider: StringProvider,
) : ScreenPresentationModel() {

    /**
     * Kept as a property because performCreate reads it after construction, while most other
     * constructor parameters are used only by the child initializers below.
     */
    private val userDeviceCache = userDeviceCache

    /**
     * The view feeds received intents here. Both the techbreak child and the zip in performCreate
     * subscribe to it.
     */
    val intentAction = Action<Intent>()

    /**
     * map {} drops the Intent, so the child sees only that an intent arrived, whether or not it
     * has extras.
     */
    val techbreakDialogPm = createTechbreakDialogPm(
        techbreakRepository = techbreakRepository,
        onFirstOpenObservable = intentAction.observable.map {}, // every received intent is passed on as Unit
        stringProvider = stringProvider,
    )

    /**
     * These three children are driven from performCreate, which triggers connectQrAction,
     * checkOnboardingAction or startAction according to the key the repository returns.
     */
    val authQrOnboardingFeaturePm = createAuthQrOnboardingFeaturePm(
        suggestsRepository = suggestsRepository,
        remoteConfigPreferences = remoteConfigPreferences,
        networkStateManager = networkStateManager,
        getUserInfo = getUserInfo,
        qrFeatureActivator = qrFeatureActivator,
        qrCodeGenerationService = qrCodeGenerationService,
        settingsRepository = settingsRepository,
    )

    val c2cProfOnboardingFeaturePm = createC2CProfOnboardingFeaturePm(
        suggestsRepository = suggestsRepository,
        settingsRepository = settingsRepository,
        remoteConfigPreferences = remoteConfigPreferences,
    )

    val serviceOnboardingFeaturePm = createServiceOnboardingFeaturePm(
        suggestsRepository = suggestsRepository,
        remoteConfigPreferences = remoteConfigPreferences,
    )

    override fun performCreate() {
        super.performCreate()
        // The single-shot eligibility source and the first-user-info source each supply one item,
        // and zip pairs by index. So only the first intent ever yields a triple, and a later
        // intent produces nothing.
        untilDestroy(
            Observable.zip(
                intentAction.observable,
                serviceOnboardingService.checkOnboardingEligibility().toObservable(),
                userDeviceCache.getUserDevices().first(UserInfo()).toObservable(),
                { intent, showServiceOnboarding, userInfo ->
                    Triple(intent, showServiceOnboarding, userInfo)
                }
            )
                .filter { (intent, _, _) ->
                    // onboarding only for a plain launch without extras
                    intent.extras == null
                }
                .doOnSubscribe {
                    // Runs once, when untilDestroy subscribes in performCreate, before any intent
                    // is paired. The returned result is not kept.
                    suggestsRepository.deleteSuggest("StartApp").subscribe()
                }
                .switchMapSingle { (_, showServiceOnboarding, userInfo) ->
                    val forOnboardings: MutableSet<String> = mutableSetOf()
                    // "ConnectQR" and "C2C Prof" are always candidates. For example, with
                    // eligibility true but isRegistered false, the set is just these two keys.
                    forOnboardings.add("ConnectQR")
                    forOnboardings.add("C2C Prof")
                    if (showServiceOnboarding && userInfo.isRegistered) {
                        forOnboardings.add("connectServicesAppLaunch")
                    }
                    val appLaunchStepsSet: Set<String> = forOnboardings.toSet()
                    // The repository picks the key to show from this set. An empty Optional falls
                    // through to the else branch, and nothing is triggered.
                    suggestsRepository.getSuggests("StartApp", appLaunchStepsSet)
                }
        ) { screenSet ->
            when (screenSet.getOrNull()) {
                "ConnectQR" -> acceptUnit(authQrOnboardingFeaturePm.connectQrAction)
                "C2C Prof" -> acceptUnit(c2cProfOnboardingFeaturePm.checkOnboardingAction)
                "connectServicesAppLaunch" -> acceptUnit(serviceOnboardingFeaturePm.startAction)
                else -> Unit
            }
        }
    }
}
