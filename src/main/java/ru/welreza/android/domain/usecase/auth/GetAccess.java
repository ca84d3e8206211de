/*
 * Grants the app access to the mobile API by running two checks in order on the background
 * scheduler and reporting the outcome to a Callback on the main thread. The token check
 * authenticates the device once and then records that in the access preferences. The API version
 * check either passes on a stored flag, fails with ERROR_INVALID_API_VERSION, or updates the
 * device and stores both flags. These preference flags are the state shared by all three checks,
 * and on each run they decide which network calls are made. Only after both checks complete does a
 * further app version update start, and its outcome never reaches the callback.
 */
package ru.welreza.android.domain.usecase.auth;

import android.support.annotation.NonNull;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import ru.welreza.mobileapp.network.api.MobileApiException;
import ru.welreza.android.domain.exception.UseCaseException;
import ru.welreza.android.domain.provider.api.DeviceMobileApi;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Разрешение доступа на работу с API из приложения<br><br>
 * Проверка токена и версии АПИ<br>
 * Авторизация устройства при отсутствии токена
 */
public final class GetAccess extends MobileApiUseCase<Void, GetAccess.Callback> {

    /**
     * Error id attached to a UseCaseException when the API version is rejected; the observer
     * compares the resolved id against it to choose onErrorApiVersion over onErrorAccess.
     */
    private static final int ERROR_INVALID_API_VERSION = -1;

    @NonNull
    private final DeviceMobileApi mDeviceMobileApi;

    /**
     * The deps object is handed to the superclass, which provides getAccessPreferences, the
     * schedulers and the error handlers used below.
     */
    @Inject
    GetAccess(@NonNull MobileApiUseCaseDeps mobileApiUseCaseDeps,
              @NonNull DeviceMobileApi deviceMobileApi) {
        super(mobileApiUseCaseDeps);
        mDeviceMobileApi = deviceMobileApi;
    }

    @NonNull
    @Override
    protected Observable<Void> getObservable() {
        // concat subscribes to checkApiVersion only after checkToken completes, so a failed token
        // step ends the chain before any version work. For example, with the token flag false and
        // authenticateDevice failing, updateDevice is never called. logAndResumeError logs the
        // error and re-emits the same one, so the observer still sees the failure.
        return Observable.concat(checkToken(), checkApiVersion())
                .onErrorResumeNext(logAndResumeError())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        // Runs only after both checks have completed successfully. Its
                        // subscription is not kept, so unsubscribing the returned Subscription
                        // does not cancel it, and both handlers are empty, so neither its result
                        // nor its error reaches the callback. Because doOnCompleted comes before
                        // observeOn, it starts on the thread that completed the chain, not on the
                        // main thread.
                        checkAppVersion().subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // The outcome of this step does not affect access.
                            }
                        });
                    }
                })
                .subscribeOn(getBackgroundScheduler())
                .observeOn(getMainThreadScheduler());
    }

    @NonNull
    @Override
    protected Observer<Void> getObserver(@NonNull final Callback callback) {
        // The stream emits no items, so success is judged by onCompleted alone.
        return new Observer<Void>() {
            @Override
            public void onCompleted() {
                callback.onSuccess();
                callback.onFinished();
            }

            @Override
            public void onError(Throwable e) {
                // Any error whose resolved id is not ERROR_INVALID_API_VERSION is reported as
                // onErrorAccess, for example a failure from authenticateDevice that
                // MobileApiException does not flag as an invalid API.
                if (UseCaseException.resolveId(e) == ERROR_INVALID_API_VERSION) {
                    callback.onErrorApiVersion();
                } else {
                    callback.onErrorAccess();
                }
                callback.onFinished();
            }

            @Override
            public void onNext(Void aVoid) {
            }
        };
    }

    /**
     * <li>Добавление токена устройства
     */
    private Observable<Void> checkToken() {
        // fromCallable defers the flag read to subscription time, so each execution sees the
        // current preference value rather than the one present when the observable was built.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return getAccessPreferences().isDeviceTokenGot();
            }
        }).flatMap(new Func1<Boolean, Observable<Void>>() {
            @Override
            public Observable<Void> call(Boolean tokenGot) {
                // When the flag is already stored, an empty observable completes at once;
                // otherwise the device is authenticated. Failures are rewrapped as
                // UseCaseException and tagged ERROR_INVALID_API_VERSION when MobileApiException
                // reports an invalid API, which lets the observer tell the two cases apart.
                return tokenGot
                        ? Observable.<Void>empty()
                        : mDeviceMobileApi.authenticateDevice()
                        .doOnError(handleApiVersionError())
                        .onErrorResumeNext(new Func1<Throwable, Observable<? extends Void>>() {
                            @Override
                            public Observable<? extends Void> call(Throwable throwable) {
                                return MobileApiException.isApiInvalid(throwable)
                                        ? Observable.error(new UseCaseException(ERROR_INVALID_API_VERSION, throwable))
                                        : Observable.error(new UseCaseException(throwable));
                            }
                        })
                        .doOnCompleted(new Action0() {
                            @Override
                            public void call() {
                                // The flag is set only after authenticateDevice completes without
                                // error, so a failed attempt is retried on the next execution;
                                // once it is set, later runs skip the network call.
                                getAccessPreferences().setDeviceTokenGot(true);
                            }
                        });
            }
        });
    }

    /**
     * <li>Проверка валидности версии api
     */
    private Observable<Void> checkApiVersion() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return getAccessPreferences().isApiVersionValid();
            }
        }).flatMap(new Func1<Boolean, Observable<Void>>() {
            @Override
            public Observable<Void> call(Boolean isApiVersionValid) {
                // Worked cases: if the API version is valid, the result is empty and nothing is
                // sent. If it is invalid and the app version is already updated, an immediate
                // ERROR_INVALID_API_VERSION error with no cause follows. If it is invalid and not
                // yet updated, updateDevice is called, and its errors are passed on unwrapped
                // after handleApiVersionError has seen them.
                return isApiVersionValid
                        ? Observable.<Void>empty()
                        : Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return getAccessPreferences().isAppVersionUpdated();
                    }
                }).flatMap(new Func1<Boolean, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Boolean isAppVersionUpdated) {
                        return isAppVersionUpdated
                                ? Observable.<Void>error(new UseCaseException(ERROR_INVALID_API_VERSION, null))
                                : mDeviceMobileApi.updateDevice()
                                .doOnError(handleApiVersionError())
                                .doOnCompleted(new Action0() {
                                    @Override
                                    public void call() {
                                        // Both flags are set together after a successful update,
                                        // so the next run passes checkApiVersion on the first flag
                                        // and checkAppVersion skips its own update.
                                        getAccessPreferences().setAppVersionUpdated(true);
                                        getAccessPreferences().setApiVersionValid(true);
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * <li>Обновление версии приложения на устройстве
     */
    private Observable<Void> checkAppVersion() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return getAccessPreferences().isAppVersionUpdated();
            }
        }).flatMap(new Func1<Boolean, Observable<Void>>() {
            @Override
            public Observable<Void> call(Boolean isAppVersionUpdated) {
                // Sends the same update as checkApiVersion, but is reached when the API version is
                // already valid and the app version flag is still false. If checkApiVersion has
                // just updated the device, the flag is already true and this completes empty.
                return isAppVersionUpdated
                        ? Observable.<Void>empty()
                        : mDeviceMobileApi.updateDevice()
                        .doOnError(handleApiVersionError())
                        .doOnCompleted(new Action0() {
                            @Override
                            public void call() {
                                getAccessPreferences().setAppVersionUpdated(true);
                                getAccessPreferences().setApiVersionValid(true);
                            }
                        })
                        .subscribeOn(getBackgroundScheduler());
            }
        });
    }

    /**
     * Each execution calls exactly one of onSuccess, onErrorApiVersion or onErrorAccess, then
     * calls onFinished last, on both the success and the error path.
     */
    public interface Callback {
        void onFinished();

        void onSuccess();

        void onErrorApiVersion();

        void onErrorAccess();
    }
}
