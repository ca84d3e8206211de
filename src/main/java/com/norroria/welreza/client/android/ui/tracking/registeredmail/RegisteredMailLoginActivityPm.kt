/*
 * Drives the registered-mail login screen by loading user info, reducing it to one of four login
 * states, and routing each connection check to the command that matches the current state.
 * initAction feeds the user-info chain and connectionCheckAction feeds the routing chain. For
 * NEED_AUTH_ESIA the routing fires esiaLoginAction, which fetches an entry and emits it through
 * esiaStartCommand. Errors from all three chains go to handleAuthError, and retry() resubscribes
 * each chain so later events still flow. Text typed by the user is kept in loginText and passed
 * along when authentication completes.
 */
package com.norroria.welreza.client.android.ui.tracking.registeredmail

import android.content.res.Resources
import com.norroria.welreza.client.android.R
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivityPm.Companion.LoginState
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivityPm.Companion.LoginState.AUTH_COMPLETE
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivityPm.Companion.LoginState.EZP_ACTIVE
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivityPm.Companion.LoginState.NEED_AUTH
import com.norroria.welreza.client.android.ui.tracking.registeredmail.RegisteredMailLoginActivityPm.Companion.LoginState.NEED_AUTH_ESIA
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import me.soldavio.rxpm.widget.DialogControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.NetworkHelper
import ru.welreza.android.domain.model.ud.EsiaLoginEntry
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.provider.api.AuthEsiaApi
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.domain.usecase.ud.GetEsiaActivationInfo
import ru.welreza.android.domain.usecase.ud.GetUserInfo
import ru.welreza.android.logger.Logger
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException
import java.util.concurrent.TimeUnit

/**
 * settingsRepository is not stored; it is only used to build esiaActivationInfo.
 */
class RegisteredMailLoginActivityPm(
    private val getUserInfo: GetUserInfo,
    private val authEsiaApi: AuthEsiaApi,
    settingsRepository: SettingsRepository,
    private val networkHelper: NetworkHelper,
    private val resources: Resources
) : ScreenPresentationModel() {

    companion object {
        enum class LoginState {
            NEED_AUTH,
            NEED_AUTH_ESIA,
            AUTH_COMPLETE,
            EZP_ACTIVE
        }
    }

    /**
     * Stays null until the first user info arrives, and routeByLoginState treats null as not
     * registered.
     */
    private var lastUserInfo: UserInfo? = null

    /**
     * Starts at NEED_AUTH, so a connection check before the first load emits authCommand.
     */
    val loginState = State(NEED_AUTH)
    val connectionCheckAction = Action<Unit>()
    /**
     * Only routeByLoginState fires this, when the state is NEED_AUTH_ESIA.
     */
    private val esiaLoginAction = Action<Unit>()

    val authCommand = Command<Boolean>()
    val authCompleteCommand = Command<String>()
    val esiaStartCommand = Command<EsiaLoginEntry>()
    val ezpActiveCommand = Command<Unit>()

    val initAction = Action<Unit>()

    private val loginText = State("")
    val loginChangedAction = Action<String>()
    /**
     * Cleared in onUserInfoLoaded after it is used, so a completion is sent only once per text
     * entry.
     */
    private val loginNotEmpty = State(false)

    private val esiaActivationInfo = GetEsiaActivationInfo(authEsiaApi, settingsRepository)

    val dialogControl: DialogControl<String, Unit> = dialogControl()

    override fun performCreate() {
        super.performCreate()

        // onUserInfoLoaded runs before the map feeds loginState, so it still sees the previous
        // state, which lets it detect the move out of NEED_AUTH_ESIA.
        val loginStateDisposable = initAction.observable
            .flatMap { requestUserInfo(it) }
            .doOnError { onUserInfoError(it) }
            .retry()
            .doOnNext { onUserInfoLoaded(it) }
            .map { mapUserInfoToLoginState(it) }
            .subscribe(loginState.consumer)
        loginStateDisposable.untilDestroy()

        // Fired after the chain above has subscribed, so this first load passes through it.
        initAction.consumer.accept(Unit)

        // An exception thrown in validateConnection skips routing for that event; the error is
        // handled and retry() resubscribes.
        val connectionAndInitLoginDisposable = connectionCheckAction
            .observable
            .doOnNext { validateConnection(it) }
            .doOnError { onConnectionError(it) }
            .retry()
            .subscribe { routeByLoginState(it) }
        connectionAndInitLoginDisposable.untilDestroy()

        val getEsiaInfoDisposable = esiaLoginAction
            .observable
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .flatMapSingle { requestActivationInfo(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onActivationInfoError(it) }
            .retry()
            .subscribe { onEsiaLoginEntry(it) }
        getEsiaInfoDisposable.untilDestroy()

        val loginChangedDisposable = loginChangedAction
            .observable
            .doOnNext { onLoginTextChanged(it) }
            .subscribe(loginText.consumer)
        loginChangedDisposable.untilDestroy()
    }

    // Without a network only an already active EZP state may proceed
    private fun validateConnection(unit: Unit) {
        if (networkHelper.isNetworkUnavailable() && loginState.value != EZP_ACTIVE) {
            throw ConnectionException()
        }
    }

    private fun requestUserInfo(unit: Unit): Observable<UserInfo> {
        return getUserInfo.createObservable()
    }

    private fun requestActivationInfo(unit: Unit): Single<EsiaLoginEntry> {
        return esiaActivationInfo.fetchEsiaInfo()
    }

    private fun onConnectionError(e: Throwable) {
        handleAuthError(e)
    }

    private fun onUserInfoError(throwable: Throwable) {
        handleAuthError(throwable)
    }

    private fun onActivationInfoError(e: Throwable) {
        handleAuthError(e)
    }

    /**
     * Codes 1114 and 2701 to 2703 share the same message, and 2714 and 2705 each have their own.
     * Code 2706 shows nothing and moves the state to AUTH_COMPLETE. Any other code, and any error
     * that is not a MobileApiException, goes to the common handler.
     */
    private fun handleAuthError(e: Throwable) {
        if (e is MobileApiException) {
            when (e.code) {
                1114 -> dialogControl.show(resources.getString(R.string.error_esia_profile_ezpired))
                2714 -> dialogControl.show(resources.getString(R.string.error_esia_another_user))
                2701, 2702, 2703 -> dialogControl.show(resources.getString(R.string.error_esia_profile_ezpired))
                2705 -> dialogControl.show(resources.getString(R.string.error_session_overflow))
                2706 -> loginState.consumer.accept(AUTH_COMPLETE)
                else -> handleCommonErrorWithDefaults(e)
            }
        } else {
            handleCommonErrorWithDefaults(e)
        }
    }

    private fun onUserInfoLoaded(it: UserInfo) {
        // Kept for routeByLoginState, which reads isRegistered from the latest load.
        lastUserInfo = it
        if (loginState.value == NEED_AUTH_ESIA && loginNotEmpty.value) {
            loginNotEmpty.consumer.accept(false)
            consumerOf(authCompleteCommand).accept(loginText.value)
        }
    }

    /**
     * The checks run in order, so the first match wins. A registered user without the link gets
     * NEED_AUTH_ESIA. A linked user with EZP active skips the second check and gets EZP_ACTIVE. A
     * user who is neither registered nor linked falls through to NEED_AUTH.
     */
    private fun mapUserInfoToLoginState(it: UserInfo): LoginState {
        if (it == GetCachedUser.emptyUser) {
            return NEED_AUTH
        }
        if (it.isRegistered && !it.isLinkedEsia) {
            return NEED_AUTH_ESIA
        }
        if (it.isLinkedEsia && !it.isEzpActive) {
            return AUTH_COMPLETE
        }
        if (it.isEzpActive) {
            return EZP_ACTIVE
        }
        return NEED_AUTH
    }

    private fun routeByLoginState(unit: Unit) {
        when (loginState.value) {
            // With lastUserInfo still null this sends false.
            NEED_AUTH -> acceptValue(authCommand, lastUserInfo?.isRegistered ?: false)
            NEED_AUTH_ESIA -> acceptUnit(esiaLoginAction)
            AUTH_COMPLETE -> acceptValue(authCompleteCommand, loginText.value)
            EZP_ACTIVE -> acceptUnit(ezpActiveCommand)
        }
    }

    private fun onEsiaLoginEntry(entry: EsiaLoginEntry) {
        Logger.debug { "esia login entry ${describeEsiaLoginEntry(entry)}" }
        consumerOf(esiaStartCommand).accept(entry)
    }

    private fun describeEsiaLoginEntry(entry: EsiaLoginEntry): String {
        return "startLoginUrl ${entry.startLoginUrl} " +
            "deniedClientUrl ${entry.deniedClientUrl} " +
            "successClientUrl ${entry.successClientUrl} " +
            "failClientUrl ${entry.failClientUrl}"
    }

    /**
     * Both null and "" give false.
     */
    private fun onLoginTextChanged(s: String?) {
        loginNotEmpty.consumer.accept(!s.isNullOrEmpty())
    }
}
