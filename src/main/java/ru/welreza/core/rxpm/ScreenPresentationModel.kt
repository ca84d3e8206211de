/*
 * Base presentation model for screens that turns failures into typed error commands and sends
 * navigation messages. A subclass passes a caught throwable to handleCommonError, which logs it,
 * classifies it via resolveErrorType and fires one error command for the view or for a parent
 * model linked with connectTo. Back handling is wired in onCreate, so it works only after that
 * call, and use-case subscriptions made through subscribeUseCase last until destroy.
 */
package ru.welreza.core.rxpm

import com.google.firebase.crashlytics.FirebaseCrashlytics
import me.soldavio.rxpm.SugaredPresentationModel
import me.soldavio.rxpm.navigation.NavigationMessage
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.logger.Logger
import ru.welreza.mobileapp.network.api.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

abstract class ScreenPresentationModel : SugaredPresentationModel() {

    val firstDialog = dialogControl<String, Unit>()
    val secondDialog = dialogControl<Pair<String, String>, Unit>()

    val messageCommand = Command<EventInMetrica>()
    val unknownErrorCommand = Command<Boolean>()
    val connectionCommand = Command<Boolean>()
    val invalidTokenCommand = Command<Unit>()
    val invalidDeviceTokenCommand = Command<Unit>()
    val invalidApiCommand = Command<Unit>()

    enum class ERROR {
        CONNECTION, UNKNOWN, INVALID_TOKEN, INVALID_DEVICE_TOKEN, INVALID_API, NO_ERROR
    }

    private val backAction = Action<Unit>()
    /**
     * Only emissions to backAction send BackMessage, so a subclass that overrides defaultAction takes
     * over that handling.
     */
    open val defaultAction: Action<Unit> = backAction

    // Forwards this model's error commands to the given model.
    fun connectTo(pm: ScreenPresentationModel) {
        // Commands without a payload are re-emitted with Unit, connection and unknown-error
        // commands keep their Boolean flag, and messageCommand is not forwarded.
        subscribe(invalidDeviceTokenCommand.observable) {
            pm.invalidDeviceTokenCommand.accept()
        }
        subscribe(invalidTokenCommand.observable) {
            pm.invalidTokenCommand.accept()
        }
        subscribe(invalidApiCommand.observable) {
            pm.invalidApiCommand.accept()
        }
        subscribe(connectionCommand.observable) {
            pm.connectionCommand.accept(it)
        }
        subscribe(unknownErrorCommand.observable) {
            pm.unknownErrorCommand.accept(it)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Tied to untilDestroy, so each back emission sends one BackMessage until the model is
        // destroyed.
        backAction.observable.subscribe {
            sendNavigation(BackMessage())
        }.untilDestroy()
    }

    protected fun resolveErrorType(
        throwable: Throwable,
        screenToSwitch: Boolean = false
    ): ERROR =
        if (screenToSwitch) {
            // In switch mode only the token and API checks apply, so connection failures and every
            // other throwable give NO_ERROR and handleCommonError only logs them.
            when {
                MobileApiException.isCode1005Or1020(throwable) ->
                    ERROR.INVALID_TOKEN
                MobileApiException.isCode1009(throwable) ->
                    ERROR.INVALID_API
                else -> ERROR.NO_ERROR
            }
        } else {
            when {
                throwable is MobileApiException -> when {
                    // The 1005 check must come before the combined 1005-or-1020 check; otherwise a
                    // 1005 code would become INVALID_TOKEN, as it does in switch mode.
                    MobileApiException.isCode1005(throwable) ->
                        ERROR.INVALID_DEVICE_TOKEN
                    MobileApiException.isCode1005Or1020(throwable) ->
                        ERROR.INVALID_TOKEN
                    MobileApiException.isCode1009(throwable) ->
                        ERROR.INVALID_API
                    else -> {
                        ERROR.UNKNOWN
                    }
                }
                throwable is ConnectionException -> {
                    ERROR.CONNECTION
                }
                else -> {
                    ERROR.UNKNOWN
                }
            }
        }

    protected fun handleCommonError(
        throwable: Throwable,
        closeTheApp: Boolean = true,
        screenToSwitch: Boolean = false
    ) {
        // Logging happens for every throwable, including those that resolve to NO_ERROR.
        Logger.error({ "Exception! Please copy the text below" }, throwable)
        when (resolveErrorType(throwable, screenToSwitch)) {
            ERROR.NO_ERROR -> Unit
            ERROR.INVALID_TOKEN -> invalidTokenCommand.consumer.accept(Unit)
            ERROR.INVALID_DEVICE_TOKEN -> invalidDeviceTokenCommand.consumer.accept(Unit)
            ERROR.INVALID_API -> invalidApiCommand.consumer.accept(Unit)
            // closeTheApp reaches the view only for CONNECTION and UNKNOWN; for example, a
            // ConnectionException with closeTheApp=false emits false on connectionCommand.
            ERROR.CONNECTION -> connectionCommand.consumer.accept(closeTheApp)
            ERROR.UNKNOWN -> {
                // Only UNKNOWN errors are recorded in Crashlytics; classified API and connection
                // errors are not.
                FirebaseCrashlytics.getInstance().recordException(throwable)
                unknownErrorCommand.consumer.accept(closeTheApp)
            }
        }
    }

    /**
     * Always passes screenToSwitch=false, so the full classification applies.
     */
    protected fun handleCommonErrorWithDefaults(throwable: Throwable, closeTheApp: Boolean = true) =
        handleCommonError(throwable, closeTheApp)

    protected fun sendNavigation(message: NavigationMessage) =
        navigationMessages.consumer.accept(message)

    /**
     * Through subscribeTo, each emitted action is also written into the use case's state before
     * the callback runs.
     */
    protected fun UseCase<*, *>.subscribeUseCase(action: (Any?) -> Unit) =
        subscribeTo(action).untilDestroy()

    data class EventInMetrica(val target: Int, val event: Int)
}
