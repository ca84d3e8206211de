/*
 * Returns whether the cached push token is valid, blocking the calling thread until the cache's
 * observable emits its first value.
 */
package ru.welreza.android.domain.usecase.ns;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.provider.cache.PushTokenCache;
import ru.welreza.android.domain.usecase.base.Executable;

public class IsTokenValid implements Executable<Boolean> {

    @NonNull
    private final PushTokenCache mPushTokenCache;

    @Inject
    public IsTokenValid(@NonNull final PushTokenCache pushTokenCache) {
        mPushTokenCache = pushTokenCache;
    }

    @Override
    public Boolean execute() {
        // first() throws NoSuchElementException if the observable completes without emitting, and
        // it waits indefinitely if the observable never emits.
        return mPushTokenCache.isTokenValid().toBlocking().first();
    }
}
