/*
 * Wraps PushTokenDiskStorage in RxJava observables for saving, reading, clearing and checking a
 * push token. Each operation runs its storage calls only when subscribed, and again on every later
 * subscription.
 */
package ru.welreza.android.data.provider.cache;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.storage.PushTokenDiskStorage;
import ru.welreza.android.domain.provider.cache.PushTokenCache;

import rx.Observable;
import rx.Subscriber;

@Singleton
public class PushTokenCacheImpl implements PushTokenCache {

    @NonNull
    private final PushTokenDiskStorage mPushTokenDiskStorage;

    @Inject
    public PushTokenCacheImpl(@NonNull PushTokenDiskStorage pushTokenDiskStorage) {
        mPushTokenDiskStorage = pushTokenDiskStorage;
    }

    @NonNull
    @Override
    public Observable<String> putPushToken(@NonNull final String pushToken) {
        // fromCallable routes any exception thrown by the storage calls to onError instead of
        // emitting the token.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                // The token is saved before the invalidate flag is set. The string passed in is
                // emitted only after both calls return.
                mPushTokenDiskStorage.savePushToken(pushToken);
                mPushTokenDiskStorage.invalidatePushToken(true);
                return pushToken;
            }
        });
    }

    @NonNull
    @Override
    public Observable<String> getPushToken() {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                String pushToken = mPushTokenDiskStorage.getPushToken();
                // TextUtils.isEmpty is true for both null and "", so a missing token completes
                // without emitting rather than emitting an empty value.
                if (!TextUtils.isEmpty(pushToken)) {
                    subscriber.onNext(pushToken);
                }
                subscriber.onCompleted();
            }
        });
    }

    @NonNull
    @Override
    public Observable<Void> removePushToken() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                mPushTokenDiskStorage.clearPushToken();
                // A Void observable emits no items; completion alone tells the caller that
                // clearing has finished.
                subscriber.onCompleted();
            }
        });
    }

    @NonNull
    @Override
    public Observable<Boolean> isTokenValid() {
        // return negation
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Emits exactly one Boolean per subscription.
                return !mPushTokenDiskStorage.isTokenInvalidated();
            }
        });
    }

}
