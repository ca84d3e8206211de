/*
 * Presentation model for a screen that lists service links. On create it fills featureItemsState
 * from remote config, and each tapped item goes through analyticsAction: the network is checked,
 * then the item's deeplink or external link is routed and the session count goes up. Deeplinks
 * that connect a service are checked against the cached user or the power-of-attorney repository.
 * If the service is already on, a dialog is shown; otherwise the link goes to linkCommand. Screen
 * opening is reported once per saved state, and each tap is reported separately.
 */
package com.norroria.welreza.client.android.ui.featurelinks

import com.norroria.welreza.client.android.R
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.core.rx.throttleUi
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.featurelinks.ExternalLink
import ru.welreza.entities.featurelinks.FeatureLinkItem
import ru.welreza.mobileapp.network.api.ConnectionException

class FeatureLinksPm(
    private val appPreferences: RemoteConfigPreferences,
    private val userExperiencePreferences: UserExperiencePreferences,
    private val cachedUser: GetCachedUser,
    private val powerOfAttorneyRepository: ElectronicPowerOfAttorneyRepository,
    private val stringProvider: StringProvider,
    private val analyticsManager: AnalyticsManager,
    private val networkStateManager: NetworkStateManager
) : ScreenPresentationModel() {

    private val initAction = Action<Unit>()

    // Диплинки подключения услуг передаются в соответствующие action, остальные открываются как есть
    private val deeplinkAction = handledBy(Action<String>()) {
        // Routing uses exact string equality, so any variation of a connect deeplink (extra query,
        // trailing slash) skips the activation check and goes straight to linkCommand.
        it.subscribe { featureDeeplink ->
            when(featureDeeplink) {
                "mobileapp://user/profile/pep/connect" -> acceptValue(pepConnectAction, featureDeeplink)
                "mobileapp://user/profile/e22/connect" -> acceptValue(e22ConnectAction, featureDeeplink)
                "mobileapp://user/profile/parcel_by_phone/connect" -> acceptValue(parcelByPhoneConnectAction, featureDeeplink)
                "mobileapp://user/profile/epoa/connect" -> acceptValue(epoaConnectAction, featureDeeplink)
                else -> acceptValue(linkCommand, featureDeeplink!!)
            }
        }
    }

    private val pepConnectAction = handledBy(Action<String>()) {
        // Each value from the cached-user observable is paired with the incoming deeplink, so the
        // subscriber can decide and still forward the original link.
        it.flatMap {
            cachedUser.createObservable().map { user -> user to it }
        }.subscribe { (user, deeplink) ->
                if (user.isPepActive) {
                    firstDialog.show(stringProvider.getString(R.string.feature_links_pep_already_activated))
                } else {
                    acceptValue(linkCommand, deeplink)
                }
            }
    }

    private val parcelByPhoneConnectAction = handledBy(Action<String>()) {
        it.flatMap {
            cachedUser.createObservable().map { user -> user to it }
        }.subscribe { (user, deeplink) ->
                if (user.isParcelByPhoneActive) {
                    firstDialog.show(stringProvider.getString(R.string.feature_links_parcel_by_phone_already_activated))
                } else {
                    acceptValue(linkCommand, deeplink)
                }
            }
    }

    private val e22ConnectAction = handledBy(Action<String>()) {
        it.flatMap {
            cachedUser.createObservable().map { user -> user to it }
        }.subscribe { (user, deeplink) ->
                if (user.isE22Active) {
                    firstDialog.show(stringProvider.getString(R.string.feature_links_e22_already_activated))
                } else {
                    acceptValue(linkCommand, deeplink)
                }
            }
    }

    private val epoaConnectAction = handledBy(Action<String>()) {
        it.flatMap {
            // take(1) uses only the first repository value, and a null counts as not enabled
            // because of the comparison with true.
            powerOfAttorneyRepository.isEnabled()!!.toObservable().take(1).map { isEnabled -> (isEnabled == true) to it }
        }.subscribe { (isEnabled, deeplink) ->
                if (isEnabled) {
                    firstDialog.show(stringProvider.getString(R.string.feature_links_epoa_already_activated))
                } else {
                    acceptValue(linkCommand, deeplink)
                }
            }
    }

    // Обрабатывает внешние ссылки
    private val externalLinkAction = handledBy(Action<ExternalLink>()) {
        it.subscribe { link ->
            acceptValue(externalLinkCommand, link)
            // Only external links set linkClickedState; deeplink taps leave it unchanged.
            acceptValue(linkClickedState, true)
        }
    }

    val featureItemsState = initAction.observable.toState {
        // A missing page or item list gives an empty list. Hidden items are dropped, and the list
        // is rebuilt on every initAction emission.
        appPreferences.getFeatureLinksPage()?.items.orEmpty().filter { it.isVisible }
    }


    val linkCommand = Command<String>()

    val externalLinkCommand = Command<ExternalLink>()

    private val defaultActionRelay: Action<Unit> = Action()

    override val defaultAction: Action<Unit>
        get() = defaultActionRelay

    /**
     * Repeated default-action taps are throttled before they reach the view as a command.
     */
    val defaultActionCommand = defaultAction.observable.throttleUi().toCommand()

    // Нажатие на элемент списка
    val analyticsAction = handledBy(Action<FeatureLinkItem>()) { source ->
        source.throttleUi()
            .doOnNext {
                // An offline tap shows the common connection error, and the filter below then
                // drops it. Network state is read separately in each place.
                if (!networkStateManager.isNetworkAvailable()) {
                    this.handleCommonErrorWithDefaults(ConnectionException())
                }
            }
            .filter { networkStateManager.isNetworkAvailable() }
            .subscribe { item ->
                if (!item.deeplink.isNullOrEmpty()) {
                    acceptValue(deeplinkAction, item.deeplink!!)
                } else item.externalLink?.let { acceptValue(externalLinkAction, it) }
                with(userExperiencePreferences) { setSessionCount(getSessionCount() + 1) }
            }
    }

    /**
     * The value is kept in saved state, so the screen-opening event is not reported again after
     * recreation.
     */
    private val isFirstScreenOpeningState: State<Boolean> by savedState(true)

    val linkClickedState = State(false)

    private fun handleScreenStart() {
        if (isFirstScreenOpeningState.value) {
            analyticsManager.reportTimedEvent(
                "Экран \"Онлайн-сервисы\"",
                "self",
                "открытие_экрана"
            )
            acceptValue(isFirstScreenOpeningState, false)
        }

        // This is a second subscription to the tap stream with its own throttle. It reports every
        // tap's analytics target and id, even taps that the offline filter drops.
        untilDestroy(analyticsAction.observable.throttleUi()) {
            analyticsManager.reportTimedEvent(
                "Экран \"Онлайн-сервисы\"",
                it.analytics.target,
                it.analytics.id
            )
        }
    }

    override fun performCreate() {
        super.performCreate()
        handleScreenStart()
        // initAction fires after the analytics subscription is set up, which triggers the first
        // load of featureItemsState.
        acceptUnit(initAction)
    }
}
