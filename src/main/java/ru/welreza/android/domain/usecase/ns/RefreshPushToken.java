/*
 * Clears the cached push token, fetches a token from the token API and registers it with the
 * notification API. Each value the registration returns goes to a callback on the main thread.
 * getObservable builds that chain and getObserver adapts the callback; both are overrides supplied
 * to MobileApiUseCase. Errors are routed to the base class's logErrorAndResumeEmpty handler, and
 * the observer's onError does nothing.
 */
package ru.welreza.android.domain.usecase.ns;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.provider.api.NotificationMobileApi;
import ru.welreza.android.domain.provider.api.PushTokenApi;
import ru.welreza.android.domain.provider.cache.PushTokenCache;
import ru.welreza.android.domain.usecase.base.MobileApiUseCase;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

import rx.Observable;
import rx.Observer;
import rx.functions.Func1;

public class RefreshPushToken extends MobileApiUseCase<String, RefreshPushToken.Callback> {

    /**
     * A callback that ignores the result, for callers that need no result.
     */
    public static final Callback EMPTY_CALLBACK = new Callback() {
        @Override
        public void onResult(@NonNull String pushToken) {
        }
    };

    @NonNull
    private final PushTokenApi mPushTokenApi;
    @NonNull
    private final PushTokenCache mPushTokenCache;
    @NonNull
    private final NotificationMobileApi mNotificationMobileApi;

    /**
     * Registers one token with the notification API. handleApiVersionError runs as a side effect
     * on failure, and the error still continues downstream.
     */
    private final Func1<String, Observable<String>> mPushEnable = new Func1<String, Observable<String>>() {
        @Override
        public Observable<String> call(final String pushToken) {
            return mNotificationMobileApi
                    .pushEnable(pushToken)
                    .doOnError(handleApiVersionError());
        }
    };

    @Inject
    public RefreshPushToken(@NonNull final PushTokenApi pushTokenApi,
                            @NonNull final PushTokenCache pushTokenCache,
                            @NonNull final NotificationMobileApi notificationMobileApi,
                            @NonNull final MobileApiUseCaseDeps mobileApiUseCaseDeps) {
        super(mobileApiUseCaseDeps);
        mPushTokenApi = pushTokenApi;
        mPushTokenCache = pushTokenCache;
        mNotificationMobileApi = notificationMobileApi;
    }

    @NonNull
    @Override
    protected Observable<String> getObservable() {
        // concat subscribes to the token API only after the cache removal completes, so the old
        // token is removed before a new one is fetched. ignoreElements and cast leave the removal
        // with no items, only its completion or error.
        return Observable.concat(
                mPushTokenCache.removePushToken().ignoreElements().cast(String.class),
                mPushTokenApi.getPushToken())
                .flatMap(mPushEnable)
                .onErrorResumeNext(logErrorAndResumeEmpty())
                .subscribeOn(getBackgroundScheduler())
                .observeOn(getMainThreadScheduler());
    }

    @NonNull
    @Override
    protected Observer<String> getObserver(@NonNull final Callback callback) {
        return new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String pushToken) {
                // The value passed on is what pushEnable emitted, which need not be the token
                // fetched from PushTokenApi.
                callback.onResult(pushToken);
            }
        };
    }

    public interface Callback {
        void onResult(@NonNull String pushToken);
    }
}
