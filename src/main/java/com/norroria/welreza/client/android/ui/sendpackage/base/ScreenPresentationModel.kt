package com.norroria.welreza.client.android.ui.sendpackage.base

import ad.BackMessage
import bf.DisposableFactory
import bf.Mapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norroria.welreza.client.android.base.helper.BasePresentationModel
import gp.Analytics
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import me.soldavio.rxpm.PresentationModel.Action
import me.soldavio.rxpm.PresentationModel.Command
import me.soldavio.rxpm.PresentationModel.State
import me.soldavio.rxpm.widget.dialogControl
import of.Message
import ru.welreza.android.domain.exception.ConnectionException
import ru.welreza.mobileapp.network.api.MobileApiException

/**
 * Базовая PM для экранов. Помимо действия [backAction] содержит команды для обработки стандартных ошибок([handleCommonError]).
 */
abstract class ScreenPresentationModel : BasePresentationModel() {

    val stringWidget = dialogControl<String, Unit>()

    val pairWidget = dialogControl<Pair<String, String>, Unit>()


    enum class ERROR { CONNECTION, UNKNOWN, INVALID_TOKEN, INVALID_DEVICE_TOKEN, INVALID_API, NO_ERROR }


    val targetEventCommand = Command<EventInMetrica>()

    val genericErrorCommand = Command<Boolean>()

    val connectionErrorCommand = Command<Boolean>()

    val invalidTokenCommand = Command<Unit>()

    val invalidDeviceTokenCommand = Command<Unit>()

    val invalidApiCommand = Command<Unit>()

    private val backActionDefault = Action<Unit>()
    open val backAction: Action<Unit>
        get() = backActionDefault

    data class EventInMetrica(val target: Int, val event: Int)

    //здесь храним фабрики для создания подписок при bind и при unbind
    private val bindFactories = ArrayList<DisposableFactory<Disposable>>()
    private val unbindFactories = ArrayList<DisposableFactory<Disposable>>()

    /**
     * Время жизни механизма подписки
     */
    enum class SubscribeLifeScope {
        /**
         * Default scope for all the mapTo* helpers.
         */
        UNTIL_DESTROY, //работает до destroy, по умолчанию
        UNTIL_UNBIND //работает до unbind экрана
    }

    protected fun sendMessage(message: Message) {
        K(N()).accept(message)
    }

    /**
     * Прикрепляет подписку к [act], которая будет отсоединена в соответствии с [scope].
     * @param act слушаемый объект.
     * @param scope время прикрепления.
     */
    protected fun <T : Any> mapToAction(act: Observable<T>,
                                        scope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY): Action<T> {
        val action = Action<T>()

        addSubscription(scope) { act.subscribe { l0(action, it) } }
        return action
    }

    /**
     * Прикрепляет подписку к [observable] и передает каждое значение в команду. Подписка отсоединяется в
     * соответствии с [scope].
     * @param observable слушаемый объект.
     * @param scope время прикрепления.
     */
    protected fun <T : Any> mapToCommand(observable: Observable<T>,
                                         scope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY): Command<T> {
        val command = Command<T>()

        addSubscription(scope) { observable.subscribe { n0(command, it) } }
        return command
    }

    /**
     * Прикрепляет подписку к [observable] на все эмиты, которые будет отсоединена в соответствии с [scope].
     * @param observable слушаемый объект.
     * @param scope время прикрепления.
     * @param mapFunc функция для преобразования объекта [T] в результат, [S]. Если вернет null, то не будет никакого
     * события!
     */
    protected fun <T : Any, S : Any> mapToCommand(observable: Observable<T>,
                                                  scope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY,
                                                  mapFunc: Mapper<in T, out S>): Command<S> {
        val command = Command<S>()

        addSubscription(scope) {
            observable.subscribe {
                // A null from mapFunc drops the value, so the command skips that emission.
                mapFunc.invoke(it)?.also { value -> n0(command, value) }
            }
        }

        return command
    }

    /**
     * Прикрепляет подписку к [observable] чтобы передать событие, для которого [mapFunc] вернет true, превращая в
     * команду без значения. Реализация отсоединяется в соответствии с [scope].
     * @param [observable] слушаемый объект.
     * @param [scope] время прикрепления.
     * @param [mapFunc] условие отправки команды.
     */
    protected fun <T : Any> mapToUnitCommand(observable: Observable<T>,
                                             scope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY,
                                             mapFunc: Mapper<in T, Boolean>): Command<Unit> =
        mapToCommand(observable, scope) { if (mapFunc.invoke(it)) Unit else null }

    /**
     * Прикрепляет подписку к [observable] на все эмиты чтобы передать любое событие. Реализация отсоединяется в
     * соответствии с [scope]. Создает состояние с параметром типа [S].
     * @param [observable] слушаемый объект.
     * @param [initialValue] начальное состояние.
     * @param [scope] время отсоединения подписки от [observable].
     * @param [mapFunc] функция преобразующая исходные данные в данные для состояния.
     */
    protected fun <T : Any, S : Any> mapToState(observable: Observable<T>,
                                                initialValue: S? = null,
                                                scope: SubscribeLifeScope = SubscribeLifeScope.UNTIL_DESTROY,
                                                mapFunc: Mapper<in T, out S>): State<S> {
        val state = State<S>(initialValue)
        addSubscription(scope) {
            observable.subscribe {
                // A State is updated on every emission, with no filtering of repeated values here.
                o0(state, mapFunc.invoke(it))
            }
        }

        return state
    }

    /**
     * Создает подписку на [action] до onDestroy.
     *
     * @param [action] слушаемое действие.
     * @param [func] функция, которая создает подписку.
     */
    protected fun <T> unsubscribeOnDestroy(action: Action<T>, func: Mapper<in Observable<T>, out Disposable>): Action<T> {
        // The same action is returned. func is reapplied to its stream on each T().
        addSubscription(SubscribeLifeScope.UNTIL_DESTROY) { func(action.b()) }
        return action
    }

    private fun addSubscription(scope: SubscribeLifeScope, factory: DisposableFactory<Disposable>) {
        when (scope) {
            // The scope only picks the list. Subscription happens later, when the factory is
            // invoked.
            SubscribeLifeScope.UNTIL_DESTROY -> bindFactories.add(factory)
            SubscribeLifeScope.UNTIL_UNBIND -> unbindFactories.add(factory)
        }
    }

    override fun T() {
        super.T()

        // This covers only backActionDefault. If a subclass overrides backAction, values from the
        // override do not send BackMessage here.
        W(
            backActionDefault.b()
                .subscribe { sendMessage(BackMessage()) }
        )

        // Factories rather than subscriptions are stored, so each T() builds fresh subscriptions.
        // A mapping registered after T() has run is only picked up on the next T().
        for (f in bindFactories) {
            W(f())
        }
    }

    override fun S() {
        super.S()

        // UNTIL_UNBIND factories are also invoked on every S(), each call creating a new
        // subscription handed to X.
        for (f in unbindFactories) {
            X(f())
        }
    }

    /**
     * Функция перенаправляет ошибки ([invalidDeviceTokenCommand], [invalidTokenCommand], [invalidApiCommand],
     * [connectionErrorCommand], [genericErrorCommand]) в соответствующие команды [pm].
     *
     * @param [pm] PM, в команды которой перенаправляются ошибки.
     */
    fun connectErrorHandler(pm: ScreenPresentationModel) {
        // Unit commands are forwarded through m0. The Boolean ones go through n0, which keeps the
        // canTryAgain flag for pm.
        invalidDeviceTokenCommand.a().t0 {
            m0(pm.invalidDeviceTokenCommand)
        }
        invalidTokenCommand.a().t0 {
            m0(pm.invalidTokenCommand)
        }
        invalidApiCommand.a().t0 {
            m0(pm.invalidApiCommand)
        }
        connectionErrorCommand.a().t0 {
            n0(pm.connectionErrorCommand, it)
        }
        genericErrorCommand.a().t0 {
            n0(pm.genericErrorCommand, it)
        }
    }

    /**
     * Вспомогательная реализация для классификации ошибки.
     *
     * @param [throwable] ошибка.
     * @param [isFirstRequest] признак первого запроса к моб.апи.
     */
    protected fun getErrorType(throwable: Throwable, isFirstRequest: Boolean = false): ERROR {
        return if (isFirstRequest) {
            when {
                // Every other error on a first request becomes NO_ERROR, so connection failures
                // produce no command here.
                MobileApiException.isCode1005Or1020(throwable) -> ERROR.INVALID_TOKEN
                MobileApiException.isCode1009(throwable) -> ERROR.INVALID_API
                else -> ERROR.NO_ERROR
            }
        } else {
            // The code checks apply only to MobileApiException; an unrecognised code falls to
            // UNKNOWN.
            when (throwable) {
                is MobileApiException -> {
                    when {
                        // Order matters: whatever isCode1005 matches is caught here first, so
                        // isCode1005Or1020 below only sees the remaining codes and yields
                        // INVALID_TOKEN. On a first request the same codes all become
                        // INVALID_TOKEN instead.
                        MobileApiException.isCode1005(throwable) -> ERROR.INVALID_DEVICE_TOKEN
                        MobileApiException.isCode1005Or1020(throwable) -> ERROR.INVALID_TOKEN
                        MobileApiException.isCode1009(throwable) -> ERROR.INVALID_API
                        else -> ERROR.UNKNOWN
                    }
                }
                is ConnectionException -> ERROR.CONNECTION
                else -> ERROR.UNKNOWN
            }
        }
    }

    /**
     * Горячий обработчик ошибок, работает с [getErrorType]. При ошибке [ERROR.UNKNOWN], происходит репорт в crashlytics.
     *
     * @param [throwable] ошибка.
     * @param [canTryAgain] признак того что операция может быть повторена.
     * @param [isFirstRequest] признак первого запроса к моб.апи.
     */
    protected fun handleCommonError(
        throwable: Throwable,
        canTryAgain: Boolean = true,
        isFirstRequest: Boolean = false
    ) {
        // Every error is logged before it is classified, including ones that end as NO_ERROR.
        Analytics.e(throwable, "Exception! Please copy the text below")
        when (getErrorType(throwable, isFirstRequest)) {
            ERROR.INVALID_DEVICE_TOKEN -> K(invalidDeviceTokenCommand).accept(Unit)
            ERROR.INVALID_TOKEN -> K(invalidTokenCommand).accept(Unit)
            ERROR.INVALID_API -> K(invalidApiCommand).accept(Unit)
            // canTryAgain is passed to the view unchanged so it can offer a retry.
            ERROR.CONNECTION -> K(connectionErrorCommand).accept(canTryAgain)
            ERROR.UNKNOWN -> {
                // Only UNKNOWN errors are recorded in Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(throwable)
                K(genericErrorCommand).accept(canTryAgain)
            }
            // NO_ERROR is dropped on purpose: no command fires and nothing goes to Crashlytics.
            ERROR.NO_ERROR -> Unit
        }
    }
}
