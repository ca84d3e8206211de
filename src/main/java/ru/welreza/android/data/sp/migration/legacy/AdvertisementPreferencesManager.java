package ru.welreza.android.data.sp.migration.legacy;

import android.support.annotation.Nullable;

/**
 * Manager for storing and retrieving data containing in advertisement preferences.
 */
public interface AdvertisementPreferencesManager extends PreferencesManager {

    /**
     * Null when no URL has been stored yet.
     */
    @Nullable
    String getAdvUrl();

    void setAdvUrl(@Nullable String url);
}
