package ru.welreza.android.domain.provider.api;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Contract of data layer for push token subscribe and unsubscribe server side.
 */
public interface PushTokenApi {
    Observable<String> fetchPushToken();

    /**
     * Only signals completion or error and carries no value.
     */
    Completable unregisterPushToken();
}
