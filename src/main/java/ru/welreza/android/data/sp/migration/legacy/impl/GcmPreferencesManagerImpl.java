/*
 * Writes a push registration id into the gcm_preferences preferences through the inherited
 * putString helper; this class has no method to read it back.
 */
package ru.welreza.android.data.sp.migration.legacy.impl;

import android.content.Context;
import android.support.annotation.NonNull;

import ru.welreza.android.data.sp.migration.legacy.GcmPreferencesManager;

/**
 * Implementation which uses {@link android.content.SharedPreferences} to store data.
 */
class GcmPreferencesManagerImpl extends AbstractPreferencesManager implements GcmPreferencesManager {

    /**
     * Same key string and preferences name as PushTokenDiskStorageImpl uses for its push token.
     */
    private static final String KEY_GCM_REG_ID = "KEY_GCM_REG_ID";

    public GcmPreferencesManagerImpl(@NonNull Context context) {
        super(context);
    }

    @Override
    public String getPreferencesName() {
        return "gcm_preferences";
    }

    @Override
    public void saveRegistrationId(@NonNull String id) {
        putString(KEY_GCM_REG_ID, id);
    }
}
