package ru.welreza.android.data.sp.migration.legacy;

import android.support.annotation.NonNull;

/**
 * Manager for storing and retrieving data containing in GCM preferences.
 */
public interface GcmPreferencesManager extends PreferencesManager {

    /**
     * Stored under the same key and preferences name that PushTokenDiskStorageImpl reads.
     */
    void saveRegistrationId(@NonNull String id);

}
