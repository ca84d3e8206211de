package ru.welreza.android.data.storage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Interface which provides to get or save push token.
 */
public interface PushTokenDiskStorage {

    /**
     * Save push token.
     *
     * @param id push token
     */
    void savePushToken(@NonNull String id);

    /**
     * Get push token.
     *
     * @return push token
     */
    @Nullable
    String getPushToken();

    /**
     * clear push token.
     *
     */
    void clearPushToken();

    /**
     * mark push token is invalidated on server side.
     *
     */
    void invalidatePushToken(boolean isInvalid);

    /**
     * Returns the flag set by invalidatePushToken. PushTokenDiskStorageImpl reports true when the
     * flag was never saved.
     */
    boolean isTokenInvalidated();

}
