/*
 * Keeps the push token and a token-invalid flag in the gcm_preferences preferences through
 * BasePreferences helpers. Every method is synchronized on the singleton instance, so none of
 * these reads, writes or clears overlaps another on a different thread.
 */
package ru.welreza.android.data.storage.impl;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.data.sp.BasePreferences;
import ru.welreza.android.data.storage.PushTokenDiskStorage;

@Singleton
public class PushTokenDiskStorageImpl extends BasePreferences implements PushTokenDiskStorage {

    /**
     * Same key string and preferences name as GcmPreferencesManagerImpl uses for its registration
     * id.
     */
    private static final String KEY_GCM_REG_ID = "KEY_GCM_REG_ID";
    private static final String KEY_TOKEN_INVALID = "key_token_invalid";

    @Inject
    public PushTokenDiskStorageImpl(@NonNull Context mContext) {
        super(mContext);
    }

    @NonNull
    @Override
    protected String getPreferencesName() {
        return "gcm_preferences";
    }

    @Override
    @Nullable
    public synchronized String getPushToken() {
        return getString(KEY_GCM_REG_ID, null);
    }

    @Override
    public synchronized void savePushToken(@NonNull String id) {
        putString(KEY_GCM_REG_ID, id);
    }

    @Override
    public synchronized void invalidatePushToken(boolean isInvalid) {
        putBoolean(KEY_TOKEN_INVALID, isInvalid);
    }

    @Override
    public synchronized boolean isTokenInvalidated() {
        // Defaults to true, so a flag that was never set, as on a fresh install, reads as
        // invalidated.
        return getBoolean(KEY_TOKEN_INVALID, true);
    }

    @Override
    public synchronized void clearPushToken() {
        // clearAll() drops both keys, so isTokenInvalidated() falls back to its true default.
        clearAll();
    }
}
