package ru.welreza.android.domain.provider.cache;

import android.support.annotation.NonNull;

import rx.Observable;

/**
 * Интерфейс для работы с push токеном
 */
public interface PushTokenCache {

    @NonNull
    Observable<String> putPushToken(@NonNull String pushToken);

    /**
     * Reads the token stored by putPushToken.
     */
    @NonNull
    Observable<String> getPushToken();

    /**
     * Clears the stored token.
     */
    @NonNull
    Observable<Void> removePushToken();

    /**
     * Проверить токен на валидность
     */
    @NonNull
    Observable<Boolean> isTokenValid();

}
