/*
 * Turns view actions into repository calls and exposes the results as states, read by subclasses,
 * and as one-off commands. Settings must be loaded through the protected settings action before
 * any of the three URL actions can succeed; until then each one emits a URL error instead. The
 * enabled state is written both by the enabled-check loader and by the submit chain, so whichever
 * finishes last wins. All chains are started in performCreate.
 */
package com.norroria.welreza.client.android.ui

import io.reactivex.Observable
import me.soldavio.rxpm.SugaredPresentationModel
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.repository.ElectronicPowerOfAttorneyRepository
import ru.welreza.entities.epoa.EpoaWebViewUrls

open class BasePowerOfAttorneyControl(
    private val userInfoObservable: Observable<UserInfo>,
    private val powerOfAttorneyRepository: ElectronicPowerOfAttorneyRepository,
    private val networkStateManager: NetworkStateManager
) : SugaredPresentationModel() {

    private val enabledAction = Action<Unit>()
    private val enabledState = State(false)

    private val accountState = State(false)

    private val listAction = Action<Unit>()
    private val listState = State(emptyList<String>())

    private val settingsAction = Action<Unit>()
    /**
     * Starts without a value, which is what the URL actions check before reading it.
     */
    private val settingsState = State<EpoaWebViewUrls>()

    private val checkNetworkAction = Action<Unit>()
    private val networkAvailableCommand = Command<Any>()
    private val networkUnavailableCommand  = Command<Any>()

    private val openPrimaryUrlAction = Action<Unit>()
    private val openSecondaryUrlAction = Action<Unit>()
    private val openTertiaryUrlAction = Action<Unit>()
    private val urlCommand = Command<Any>()
    private val urlErrorCommand = Command<Any>()

    private val submitAction = Action<Unit>()
    private val submitErrorCommand = Command<Any>()

    private val clearCacheAction = Action<Unit>()

    protected fun getEnabledAction(): Action<Unit> = enabledAction

    protected fun getEnabledState(): State<Boolean> = enabledState

    protected fun getAccountState(): State<Boolean> = accountState

    protected fun getListAction(): Action<Unit> = listAction

    protected fun getListState(): State<List<String>> = listState

    protected fun getSettingsState(): State<EpoaWebViewUrls> = settingsState

    protected fun getCheckNetworkAction(): Action<Unit> = checkNetworkAction

    fun getNetworkAvailableCommand(): Command<Any> = networkAvailableCommand

    fun getNetworkUnavailableCommand(): Command<Any> = networkUnavailableCommand

    /**
     * This returns the action that opens epoaStartUrl, not the one that loads settings, which is
     * exposed only through getSettingsActionProtected.
     */
    fun getSettingsAction(): Action<Unit> = openSecondaryUrlAction

    fun getOpenPrimaryUrlAction(): Action<Unit> = openPrimaryUrlAction

    protected fun getSettingsActionProtected(): Action<Unit> = settingsAction

    protected fun getOpenTertiaryUrlAction(): Action<Unit> = openTertiaryUrlAction

    fun getUrlCommand(): Command<Any> = urlCommand

    fun getSubmitAction(): Action<Unit> = submitAction

    fun getSubmitErrorCommand(): Command<Any> = submitErrorCommand

    fun getUrlErrorCommand(): Command<Any> = urlErrorCommand

    fun getClearCacheAction(): Action<Unit> = clearCacheAction

    override fun performCreate() {
        super.performCreate()
        // accountState follows each emitted UserInfo until the model is destroyed.
        untilDestroy(userInfoObservable) {
            acceptValue(accountState, it.isPepActive)
        }
        // On failure report the error, reset the state and keep listening
        submitAction.observable
                .flatMapCompletable {
                    // flatMapCompletable runs activations side by side, so a second submit neither
                    // waits for nor cancels the first.
                    powerOfAttorneyRepository.activatePowerOfAttorney()
                        .doOnComplete {
                            acceptValue(enabledState, true)
                        }
                }
                .doOnError {
                    // A failed activation emits the error command and sets the enabled state
                    // false, then retry resubscribes so later submits still reach the repository.
                    acceptValue(submitErrorCommand, Unit)
                    acceptValue(enabledState, false)
                }
                .retry()
            .untilDestroy { }
        // Loading errors are ignored and the chains resubscribed
        bindToState(
            settingsAction.observable
                .switchMap {
                    // switchMap drops an in-flight load when the action fires again, so only the
                    // latest request updates the state. Errors are swallowed and the chain
                    // resubscribed, which leaves the previous value in place.
                    powerOfAttorneyRepository.observePowerOfAttorney().toObservable()
                }
                .doOnError { }
                .retry(),
            settingsState
        )
        // The same pattern fills the status list, which stays an empty list until the first load
        // succeeds.
        bindToState(
            listAction.observable
                .switchMap {
                    powerOfAttorneyRepository.observePowerOfAttorneyStatus().toObservable()
                }
                .doOnError { }
                .retry(),
            listState
        )
        bindToState(
            enabledAction.observable
                .switchMap {
                    // The result of isEnabled replaces enabledState, including a value set earlier
                    // by a successful submit.
                    powerOfAttorneyRepository.isEnabled().toObservable()
                }
                .doOnError { }
                .retry(),
            enabledState
        )
        untilDestroy(checkNetworkAction.observable) {
            // The network check runs synchronously at the moment of each trigger and is not
            // re-evaluated later.
            if (networkStateManager.isNetworkAvailable()) {
                acceptValue(networkAvailableCommand, Unit)
            } else {
                acceptValue(networkUnavailableCommand, Unit)
            }
        }
        untilDestroy(openPrimaryUrlAction.observable) {
            // Reads the latest loaded settings. For example, after a settings load this emits
            // epoaEnableUrl, while before any load it emits an IllegalStateException through the
            // URL error command.
            if (settingsState.hasValue()) {
                acceptValue(
                    urlCommand,
                    settingsState.value.epoaEnableUrl
                )
            } else {
                acceptValue(
                    urlErrorCommand,
                    IllegalStateException("Required settings have not been loaded")
                )
            }
        }
        // Same check as above, but opens epoaStartUrl; this is the action returned by
        // getSettingsAction.
        untilDestroy(openSecondaryUrlAction.observable) {
            if (settingsState.hasValue()) {
                acceptValue(
                    urlCommand,
                    settingsState.value.epoaStartUrl
                )
            } else {
                acceptValue(
                    urlErrorCommand,
                    IllegalStateException("Required settings have not been loaded")
                )
            }
        }
        // Same check again, opening epoaManageUrl.
        untilDestroy(openTertiaryUrlAction.observable) {
            if (settingsState.hasValue()) {
                acceptValue(
                    urlCommand,
                    settingsState.value.epoaManageUrl
                )
            } else {
                acceptValue(
                    urlErrorCommand,
                    IllegalStateException("Required settings have not been loaded")
                )
            }
        }
        untilDestroy(clearCacheAction.observable) {
            // Each trigger calls clearPowerOfAttorney, and none of the states here are reset.
            powerOfAttorneyRepository.clearPowerOfAttorney()
        }
    }

}
