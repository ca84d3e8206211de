/*
 * Fetches PEP activation info from the user-device API and reports it through a Callback, on the
 * schedulers supplied by MobileApiUseCase. The getters turn a Callback into Rx handlers: each
 * emitted value goes to onSuccess, any error goes to onError, and completion does nothing.
 */
package ru.welreza.android.domain.usecase.ud

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import ru.welreza.android.domain.model.ud.PepActivationInfo
import ru.welreza.android.domain.provider.api.UserDeviceMobileApi
import ru.welreza.android.domain.usecase.base.MobileApiUseCase
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps

/**
 * Получение информации об активации ПЭП
 */
class GetPepActivationInfo(
    private val userDeviceMobileApi: UserDeviceMobileApi,
    mobileApiUseCaseDeps: MobileApiUseCaseDeps
) : MobileApiUseCase<PepActivationInfo, GetPepActivationInfo.Callback>(mobileApiUseCaseDeps) {

    override fun createObservable(): Observable<PepActivationInfo> {
        // doOnError runs the no-argument error consumer as a side effect and lets the error
        // continue downstream; it sits before observeOn, so it runs on the thread where the API
        // signals the error.
        return userDeviceMobileApi.getUserDevices()
            .doOnError(getErrorConsumer())
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
    }

    /**
     * Completion is a no-op; callers learn the result only through onSuccess.
     */
    override fun getCompleteAction(callback: Callback): Action {
        return object : Action {
            override fun run() {
            }
        }
    }

    override fun getNextConsumer(callback: Callback): Consumer<PepActivationInfo> {
        return object : Consumer<PepActivationInfo> {
            override fun accept(result: PepActivationInfo) = callback.onSuccess(result)
        }
    }

    override fun getErrorConsumer(callback: Callback): Consumer<Throwable> {
        return object : Consumer<Throwable> {
            /**
             * The throwable is dropped, so the callback cannot tell one failure from another.
             */
            override fun accept(throwable: Throwable) = callback.onError()
        }
    }

    interface Callback {

        fun onSuccess(pepActivationInfo: PepActivationInfo)

        fun onError()
    }
}
